package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sdk.tysdk.interfaces.OnLoginListener;

/**
 * Buttons of the register success: 去登录 runs Dialogs$25$2, 关闭 runs Dialogs$25$1.
 */
class Dialogs$25 implements View.OnClickListener {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ OnLoginListener val$loginlistener;
    final /* synthetic */ AlertDialog val$commonDialog;

    Dialogs$25(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog) {
        this.val$activity = activity;
        this.val$loginlistener = loginlistener;
        this.val$commonDialog = commonDialog;
    }

    public void onClick(View v) {
        if (v == this.val$commonDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
            new Dialogs$25$2(this).run();
        } else {
            new Dialogs$25$1(this).run();
        }
    }
}
