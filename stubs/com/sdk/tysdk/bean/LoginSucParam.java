// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

public class LoginSucParam {
    public String user_token;
    public String mem_id;

    public LoginSucParam(String user_token, String mem_id) {
        this.user_token = user_token;
        this.mem_id = mem_id;
    }
}
