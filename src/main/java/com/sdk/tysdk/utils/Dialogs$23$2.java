package com.sdk.tysdk.utils;

/**
 * Dismisses the dialog, then calls access$100 with the activity and listener.
 */
class Dialogs$23$2 implements Runnable {
    final /* synthetic */ Dialogs$23 this$0;

    Dialogs$23$2(Dialogs$23 this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        this.this$0.val$commonDialog.dismiss();
        Dialogs.access$100(this.this$0.val$activity, this.this$0.val$loginlistener);
    }
}
