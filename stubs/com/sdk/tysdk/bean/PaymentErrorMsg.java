// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.bean;

public class PaymentErrorMsg {
    public double money;
    public String msg;
    public int code;

    public PaymentErrorMsg(double money, String msg, int code) {
        this.money = money;
        this.msg = msg;
        this.code = code;
    }
}
