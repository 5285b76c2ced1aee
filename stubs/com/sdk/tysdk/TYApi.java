// Stand-in for the TY SDK, outside code that can't be had here; its sign-in server keeps accounts in
// the app's SharedPreferences, its billing never takes a payment.
package com.sdk.tysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.utils.Dialogs;

import org.json.JSONObject;

import java.util.UUID;

public class TYApi {
    private static final String TAG = "TYApi";
    // An activity's content holds at most one view with this tag.
    private static final String FLOAT_VIEW = "ty_float_view";

    private TYParam mParam;
    private String mServerID;
    private NeedLogoutCallBack mNeedLogout;
    private SwitchUserCallBack mSwitchUser;
    // Null while nobody is logged in.
    private LoginSucParam mUser;

    public void initSDK(Activity activity, TYParam param, boolean flag, InitSDKListener listener) {
        mParam = param;
        listener.onSuccess();
    }

    public void initSDK(Activity activity, TYParam param, InitSDKListener listener) {
        initSDK(activity, param, false, listener);
    }

    public boolean isDebug() {
        return true;
    }

    public String getSDKVer() {
        return "TYSDK 1.0";
    }

    public void Login(Activity activity, OnLoginListener listener, NeedLogoutCallBack needLogout) {
        mNeedLogout = needLogout;
        Dialogs.showlogin(activity, listener);
    }

    /**
     * Sign-in server: keeps a new account and its password; returns why it refused, or null.
     */
    public ErrorMsg register(Context context, String account, String password) {
        SharedPreferences users = context.getSharedPreferences("ty_users", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return new ErrorMsg(1, "账号和密码不能为空");
        }
        if (users.contains(account)) {
            return new ErrorMsg(2, "账号已存在");
        }
        users.edit().putString(account, password).apply();
        return null;
    }

    /**
     * Sign-in server: checks the password and answers the listener; returns why it refused, or
     * null once the account is logged in.
     */
    public ErrorMsg login(Context context, String account, String password, OnLoginListener listener) {
        String known = context.getSharedPreferences("ty_users", Context.MODE_PRIVATE).getString(account, null);
        if (TextUtils.isEmpty(account) || !password.equals(known)) {
            ErrorMsg error = new ErrorMsg(3, "账号或密码错误");
            listener.loginError(error);
            return error;
        }
        mUser = new LoginSucParam(UUID.randomUUID().toString(), account);
        listener.loginSuccess(mUser, new RealNameInfo());
        return null;
    }

    public void Pay(Activity activity, TYPayParam payParam, OnPaymentListener listener) {
        listener.paymentError(new PaymentErrorMsg(payParam.money, "未支付", 1));
    }

    public void setInfo(Activity activity, JSONObject json) {
        Log.i(TAG, "setInfo: " + json);
    }

    public void setServerID(String serverID) {
        mServerID = serverID;
    }

    public void switchUser(Activity activity, SwitchUserCallBack callBack) {
        mSwitchUser = callBack;
    }

    /**
     * The user centre: the logged-in account, with 切换账号 and 注销.
     */
    public void showSDKMainView(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("用户中心");
        if (mUser == null) {
            builder.setMessage("未登录").setNegativeButton("关闭", null);
        } else {
            builder.setMessage("当前账号：" + mUser.mem_id)
                    .setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUser = null;
                            mSwitchUser.onSwitch();
                        }
                    })
                    .setNegativeButton("注销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mUser = null;
                            mNeedLogout.onLoginOut();
                        }
                    });
        }
        builder.show();
    }

    public void showFloatView(final Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(FLOAT_VIEW) != null) {
            return;
        }
        TextView floatView = new TextView(activity);
        floatView.setTag(FLOAT_VIEW);
        floatView.setText("TY");
        floatView.setBackgroundColor(Color.rgb(230, 110, 0));
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSDKMainView(activity);
            }
        });
        content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void removeFloatView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.removeView(content.findViewWithTag(FLOAT_VIEW));
    }

    public void exit(Activity activity) {
        activity.finish();
    }
}
