package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.sdk.tysdk.interfaces.OnLoginListener;

/**
 * Button of the register refusal: 确定 runs Dialogs$26$1.
 */
class Dialogs$26 implements View.OnClickListener {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ OnLoginListener val$loginlistener;
    final /* synthetic */ AlertDialog val$commonDialog;

    Dialogs$26(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog) {
        this.val$activity = activity;
        this.val$loginlistener = loginlistener;
        this.val$commonDialog = commonDialog;
    }

    public void onClick(View v) {
        new Dialogs$26$1(this).run();
    }
}
