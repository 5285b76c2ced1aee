package com.sdk.tysdk.utils;

/**
 * Only dismisses the dialog; nothing else runs once it closes.
 */
class Dialogs$25$1 implements Runnable {
    final /* synthetic */ Dialogs$25 this$0;

    Dialogs$25$1(Dialogs$25 this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        this.this$0.val$commonDialog.dismiss();
    }
}
