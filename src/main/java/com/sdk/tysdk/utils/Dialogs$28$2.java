package com.sdk.tysdk.utils;

/**
 * Dismisses the dialog, then calls access$200 with the listener placed before account and
 * password, unlike access$000.
 */
class Dialogs$28$2 implements Runnable {
    final /* synthetic */ Dialogs$28 this$0;
    final /* synthetic */ String val$account;
    final /* synthetic */ String val$password;

    Dialogs$28$2(Dialogs$28 this$0, String val, String str) {
        this.this$0 = this$0;
        this.val$account = val;
        this.val$password = str;
    }

    public void run() {
        this.this$0.val$commonDialog.dismiss();
        Dialogs.access$200(this.this$0.val$activity, this.this$0.val$loginlistener, this.val$account, this.val$password);
    }
}
