// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;

public interface OnLoginListener {
    void loginSuccess(LoginSucParam logincallback, RealNameInfo realNameInfo);

    void loginError(ErrorMsg errorMsg);
}
