package com.sdk.tysdk.utils;

/**
 * Closes the dialog before reopening the login view through showlogin.
 */
class Dialogs$26$1 implements Runnable {
    final /* synthetic */ Dialogs$26 this$0;

    Dialogs$26$1(Dialogs$26 this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        this.this$0.val$commonDialog.dismiss();
        Dialogs.showlogin(this.this$0.val$activity, this.this$0.val$loginlistener);
    }
}
