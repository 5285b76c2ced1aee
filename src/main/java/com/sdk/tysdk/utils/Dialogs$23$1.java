package com.sdk.tysdk.utils;

/**
 * Dismisses the dialog first, then calls access$000 with the captured account, password and login
 * listener.
 */
class Dialogs$23$1 implements Runnable {
    final /* synthetic */ Dialogs$23 this$0;
    final /* synthetic */ String val$account;
    final /* synthetic */ String val$password;

    Dialogs$23$1(Dialogs$23 this$0, String val, String str) {
        this.this$0 = this$0;
        this.val$account = val;
        this.val$password = str;
    }

    public void run() {
        this.this$0.val$commonDialog.dismiss();
        Dialogs.access$000(this.this$0.val$activity, this.val$account, this.val$password, this.this$0.val$loginlistener);
    }
}
