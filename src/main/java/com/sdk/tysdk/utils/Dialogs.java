package com.sdk.tysdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.interfaces.OnLoginListener;

/**
 * The SDK's login and register dialogs. Each dialog's buttons share one Dialogs$N listener, so the
 * dialog stays open until the Runnable that the listener runs dismisses it.
 */
public class Dialogs {

    /**
     * Login form; 登录 logs in through access$000, 注册 opens the register form.
     */
    public static void showlogin(Activity activity, OnLoginListener loginlistener) {
        EditText account = new EditText(activity);
        EditText password = new EditText(activity);
        AlertDialog commonDialog = commonDialog(activity, "登录", form(account, password), "登录", "注册");
        show(commonDialog, new Dialogs$23(activity, loginlistener, commonDialog, account, password));
    }

    /**
     * Logs in at the sign-in server, which answers loginlistener, then shows a welcome or the reason
     * for the refusal, which leads back to the login form.
     */
    static void access$000(Activity activity, String account, String password, OnLoginListener loginlistener) {
        ErrorMsg error = TYFactory.getTYApi().login(activity, account, password, loginlistener);
        if (error == null) {
            AlertDialog commonDialog = commonDialog(activity, "欢迎，" + account, null, "确定", null);
            show(commonDialog, new Dialogs$31(commonDialog));
        } else {
            AlertDialog commonDialog = commonDialog(activity, "登录失败：" + error.msg, null, "确定", null);
            show(commonDialog, new Dialogs$24(activity, loginlistener, commonDialog));
        }
    }

    /**
     * Register form; 注册 registers through access$200, 返回 goes back to the login form.
     */
    static void access$100(Activity activity, OnLoginListener loginlistener) {
        EditText account = new EditText(activity);
        EditText password = new EditText(activity);
        AlertDialog commonDialog = commonDialog(activity, "注册", form(account, password), "注册", "返回");
        show(commonDialog, new Dialogs$28(activity, loginlistener, commonDialog, account, password));
    }

    /**
     * Registers at the sign-in server; either way the next step is the login form or closing.
     */
    static void access$200(Activity activity, OnLoginListener loginlistener, String account, String password) {
        ErrorMsg error = TYFactory.getTYApi().register(activity, account, password);
        if (error == null) {
            AlertDialog commonDialog = commonDialog(activity, "注册成功", null, "去登录", "关闭");
            show(commonDialog, new Dialogs$25(activity, loginlistener, commonDialog));
        } else {
            AlertDialog commonDialog = commonDialog(activity, "注册失败：" + error.msg, null, "确定", null);
            show(commonDialog, new Dialogs$26(activity, loginlistener, commonDialog));
        }
    }

    private static LinearLayout form(EditText account, EditText password) {
        account.setHint("账号");
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(account.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(account);
        form.addView(password);
        return form;
    }

    /**
     * A dialog with a title, an optional form and up to two buttons; a null button is not shown.
     */
    private static AlertDialog commonDialog(Activity activity, String title, View form, String positive, String negative) {
        AlertDialog commonDialog = new AlertDialog.Builder(activity).setTitle(title).setView(form)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).create();
        commonDialog.setCancelable(false);
        return commonDialog;
    }

    /**
     * Shows the dialog and hands both buttons to listener, in place of the default that closes it.
     */
    private static void show(AlertDialog commonDialog, View.OnClickListener listener) {
        commonDialog.show();
        commonDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
        commonDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(listener);
    }
}
