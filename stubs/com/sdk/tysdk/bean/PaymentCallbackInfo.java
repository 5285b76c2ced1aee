// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

public class PaymentCallbackInfo {
    public String msg;
    public double money;
}
