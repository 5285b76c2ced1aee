// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

public class TYParam {
    public String TY_APPID;
    public String TY_CLIENTID;
    public String TY_CLIENTKEY;
}
