// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

public class TYPayParam {
    public String roleid;
    public double money;
    public String serverid;
    public String productname;
    public String productdesc;
    public String attach;
    public String remark;
}
