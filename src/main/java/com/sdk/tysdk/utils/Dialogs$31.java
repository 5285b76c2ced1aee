package com.sdk.tysdk.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Button of the login welcome: 确定 runs Dialogs$31$1.
 */
class Dialogs$31 implements View.OnClickListener {
    final /* synthetic */ AlertDialog val$commonDialog;

    Dialogs$31(AlertDialog commonDialog) {
        this.val$commonDialog = commonDialog;
    }

    public void onClick(View v) {
        new Dialogs$31$1(this).run();
    }
}
