package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.sdk.tysdk.interfaces.OnLoginListener;

/**
 * Buttons of the login form: 登录 runs Dialogs$23$1 with the account and password as typed, 注册
 * runs Dialogs$23$2.
 */
class Dialogs$23 implements View.OnClickListener {
    final /* synthetic */ Activity val$activity;
    final /* synthetic */ OnLoginListener val$loginlistener;
    final /* synthetic */ AlertDialog val$commonDialog;
    final /* synthetic */ EditText val$account;
    final /* synthetic */ EditText val$password;

    Dialogs$23(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog, EditText account, EditText password) {
        this.val$activity = activity;
        this.val$loginlistener = loginlistener;
        this.val$commonDialog = commonDialog;
        this.val$account = account;
        this.val$password = password;
    }

    public void onClick(View v) {
        if (v == this.val$commonDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
            new Dialogs$23$1(this, this.val$account.getText().toString(), this.val$password.getText().toString()).run();
        } else {
            new Dialogs$23$2(this).run();
        }
    }
}
