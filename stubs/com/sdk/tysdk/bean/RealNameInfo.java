// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

/**
 * The stand-in verifies nobody, so the real name and its id stay empty.
 */
public class RealNameInfo {
    private String realName = "";
    private String realNameID = "";

    public String getRealName() {
        return realName;
    }

    public String getRealNameID() {
        return realNameID;
    }
}
