/*
 * Runs the SDK's sign-in screens as a chain of non-cancelable AlertDialogs, where each screen
 * opens the next. showlogin and showRegister build a two-field form, while login and register call
 * the sign-in server and show its outcome. commonDialog builds a dialog, and show displays it and
 * gives both buttons one View.OnClickListener. That listener tells the buttons apart by comparing
 * the clicked view with the positive button, then runs a Runnable that dismisses the dialog and
 * calls the next step. The activity and loginlistener are handed along every hop, so a login
 * reached after registering still answers the caller's listener; no static state is kept.
 */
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
 * The SDK's login and register dialogs. Each dialog's buttons share one listener, so the dialog
 * stays open until the Runnable that the listener runs dismisses it.
 */
public class Dialogs {

    /**
     * Login form; 登录 logs in, 注册 opens the register form.
     */
    public static void showlogin(Activity activity, OnLoginListener loginlistener) {
        // The fields are made here and held both by the form and by the button listener, so the
        // listener reads what is typed at the moment of the click.
        EditText account = new EditText(activity);
        EditText password = new EditText(activity);
        // The second 登录 is the positive button and 注册 the negative one; LoginFormButtons relies on
        // that split to choose Login or OpenRegister.
        AlertDialog commonDialog = commonDialog(activity, "登录", form(account, password), "登录", "注册");
        show(commonDialog, new LoginFormButtons(activity, loginlistener, commonDialog, account, password));
    }

    /**
     * Logs in at the sign-in server, which answers loginlistener, then shows a welcome or the reason
     * for the refusal, which leads back to the login form.
     */
    static void login(Activity activity, String account, String password, OnLoginListener loginlistener) {
        // The call runs on the thread that delivered the click, and the next dialog appears only
        // after it returns; a null result is the only sign of success, and any ErrorMsg counts as
        // a refusal.
        ErrorMsg error = TYFactory.getTYApi().login(activity, account, password, loginlistener);
        if (error == null) {
            // With account alice the title reads 欢迎，alice; a null negative text leaves a single
            // button.
            AlertDialog commonDialog = commonDialog(activity, "欢迎，" + account, null, "确定", null);
            show(commonDialog, new WelcomeButtons(commonDialog));
        } else {
            // The server's message follows the prefix, e.g. 账号或密码错误 gives 登录失败：账号或密码错误.
            AlertDialog commonDialog = commonDialog(activity, "登录失败：" + error.msg, null, "确定", null);
            // Login and register refusals share RefusedButtons, so both lead to a fresh, empty
            // login form rather than the one just filled in.
            show(commonDialog, new RefusedButtons(activity, loginlistener, commonDialog));
        }
    }

    /**
     * Register form; 注册 registers, 返回 goes back to the login form.
     */
    static void showRegister(Activity activity, OnLoginListener loginlistener) {
        EditText account = new EditText(activity);
        EditText password = new EditText(activity);
        AlertDialog commonDialog = commonDialog(activity, "注册", form(account, password), "注册", "返回");
        show(commonDialog, new RegisterFormButtons(activity, loginlistener, commonDialog, account, password));
    }

    /**
     * Registers at the sign-in server; either way the next step is the login form or closing.
     */
    static void register(Activity activity, OnLoginListener loginlistener, String account, String password) {
        // Unlike login, the listener isn't passed to the server; it only travels on so the login
        // form opened afterwards can still use it.
        ErrorMsg error = TYFactory.getTYApi().register(activity, account, password);
        if (error == null) {
            // 去登录 (positive) leads to a new login form; 关闭 (negative) ends the chain with no
            // dialog open.
            AlertDialog commonDialog = commonDialog(activity, "注册成功", null, "去登录", "关闭");
            show(commonDialog, new RegisterDoneButtons(activity, loginlistener, commonDialog));
        } else {
            AlertDialog commonDialog = commonDialog(activity, "注册失败：" + error.msg, null, "确定", null);
            show(commonDialog, new RefusedButtons(activity, loginlistener, commonDialog));
        }
    }

    /**
     * Stacks the two given fields in a vertical column with the account always at child 0 and the
     * password at child 1, the order the tests rely on when typing into the form.
     */
    private static LinearLayout form(EditText account, EditText password) {
        account.setHint("账号");
        password.setHint("密码");
        // Combining the text class with the password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The layout takes its context from the account field, which was built with the activity,
        // so no separate context is needed.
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
        // A null form gives setView(null), a dialog with only a title and buttons; the button
        // listeners are null here because show replaces them once the dialog is up.
        AlertDialog commonDialog = new AlertDialog.Builder(activity).setTitle(title).setView(form)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).create();
        // The back key and outside taps can't close it, so a screen ends only through one of its
        // buttons and the Runnable behind it.
        commonDialog.setCancelable(false);
        return commonDialog;
    }

    /**
     * Shows the dialog and hands both buttons to listener, in place of the default that closes it.
     */
    private static void show(AlertDialog commonDialog, View.OnClickListener listener) {
        // Showing must come first: before that the dialog's buttons aren't created and getButton
        // returns null.
        commonDialog.show();
        commonDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(listener);
        commonDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(listener);
    }

    /**
     * Buttons of the login form: 登录 runs Login with the account and password as typed, 注册 runs
     * OpenRegister.
     */
    static class LoginFormButtons implements View.OnClickListener {
        final Activity activity;
        final OnLoginListener loginlistener;
        /**
         * Needed twice: to tell which button was clicked, and in the Runnables to dismiss this
         * form.
         */
        final AlertDialog commonDialog;
        final EditText account;
        final EditText password;

        LoginFormButtons(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog, EditText account, EditText password) {
            this.activity = activity;
            this.loginlistener = loginlistener;
            this.commonDialog = commonDialog;
            this.account = account;
            this.password = password;
        }

        public void onClick(View v) {
            // Compares by identity with the dialog's own positive button; every other click, i.e.
            // 注册, opens the register form.
            if (v == this.commonDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
                // The text is read now, e.g. alice and pw, and captured as Strings, so later edits
                // of the fields don't reach the Runnable.
                new Login(this, this.account.getText().toString(), this.password.getText().toString()).run();
            } else {
                new OpenRegister(this).run();
            }
        }

        /**
         * Dismisses the dialog first, then calls login with the captured account, password and login
         * listener.
         */
        static class Login implements Runnable {
            final LoginFormButtons buttons;
            final String account;
            final String password;

            Login(LoginFormButtons buttons, String account, String password) {
                this.buttons = buttons;
                this.account = account;
                this.password = password;
            }

            public void run() {
                // Without this the non-cancelable form would stay open underneath the welcome or
                // refusal dialog that login shows.
                this.buttons.commonDialog.dismiss();
                Dialogs.login(this.buttons.activity, this.account, this.password, this.buttons.loginlistener);
            }
        }

        /**
         * Dismisses the dialog, then calls showRegister with the activity and listener.
         */
        static class OpenRegister implements Runnable {
            final LoginFormButtons buttons;

            OpenRegister(LoginFormButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
                Dialogs.showRegister(this.buttons.activity, this.buttons.loginlistener);
            }
        }
    }

    /**
     * Button of the login or register refusal: 确定 runs BackToLogin.
     */
    static class RefusedButtons implements View.OnClickListener {
        final Activity activity;
        final OnLoginListener loginlistener;
        final AlertDialog commonDialog;

        RefusedButtons(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog) {
            this.activity = activity;
            this.loginlistener = loginlistener;
            this.commonDialog = commonDialog;
        }

        /**
         * No button check is needed: the refusal dialog has only 确定, so any click goes back to
         * login.
         */
        public void onClick(View v) {
            new BackToLogin(this).run();
        }

        /**
         * Closes the dialog before reopening the login view through showlogin.
         */
        static class BackToLogin implements Runnable {
            final RefusedButtons buttons;

            BackToLogin(RefusedButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
                Dialogs.showlogin(this.buttons.activity, this.buttons.loginlistener);
            }
        }
    }

    /**
     * Buttons of the register success: 去登录 runs BackToLogin, 关闭 runs Close.
     */
    static class RegisterDoneButtons implements View.OnClickListener {
        final Activity activity;
        final OnLoginListener loginlistener;
        final AlertDialog commonDialog;

        RegisterDoneButtons(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog) {
            this.activity = activity;
            this.loginlistener = loginlistener;
            this.commonDialog = commonDialog;
        }

        public void onClick(View v) {
            // Positive is 去登录 and negative is 关闭, as set in register.
            if (v == this.commonDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
                new BackToLogin(this).run();
            } else {
                new Close(this).run();
            }
        }

        /**
         * Only dismisses the dialog; nothing else runs once it closes.
         */
        static class Close implements Runnable {
            final RegisterDoneButtons buttons;

            Close(RegisterDoneButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
            }
        }

        /**
         * Closes the dialog before reopening the login view through showlogin.
         */
        static class BackToLogin implements Runnable {
            final RegisterDoneButtons buttons;

            BackToLogin(RegisterDoneButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
                Dialogs.showlogin(this.buttons.activity, this.buttons.loginlistener);
            }
        }
    }

    /**
     * Buttons of the register form: 注册 runs Register with the account and password as typed, 返回
     * runs BackToLogin.
     */
    static class RegisterFormButtons implements View.OnClickListener {
        final Activity activity;
        final OnLoginListener loginlistener;
        final AlertDialog commonDialog;
        final EditText account;
        final EditText password;

        RegisterFormButtons(Activity activity, OnLoginListener loginlistener, AlertDialog commonDialog, EditText account, EditText password) {
            this.activity = activity;
            this.loginlistener = loginlistener;
            this.commonDialog = commonDialog;
            this.account = account;
            this.password = password;
        }

        public void onClick(View v) {
            // Positive is 注册 and negative is 返回, as set in showRegister.
            if (v == this.commonDialog.getButton(AlertDialog.BUTTON_POSITIVE)) {
                // Nothing here checks for empty input; an empty field goes to the server as an
                // empty string, and whatever it refuses comes back as an ErrorMsg leading to the
                // login form.
                new Register(this, this.account.getText().toString(), this.password.getText().toString()).run();
            } else {
                new BackToLogin(this).run();
            }
        }

        /**
         * Closes the dialog before reopening the login view through showlogin.
         */
        static class BackToLogin implements Runnable {
            final RegisterFormButtons buttons;

            BackToLogin(RegisterFormButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
                Dialogs.showlogin(this.buttons.activity, this.buttons.loginlistener);
            }
        }

        /**
         * Dismisses the dialog, then calls register with the listener placed before account and
         * password, unlike login.
         */
        static class Register implements Runnable {
            final RegisterFormButtons buttons;
            final String account;
            final String password;

            Register(RegisterFormButtons buttons, String account, String password) {
                this.buttons = buttons;
                this.account = account;
                this.password = password;
            }

            public void run() {
                // Dismissed first so the register form isn't left under the success or refusal
                // dialog that register shows.
                this.buttons.commonDialog.dismiss();
                Dialogs.register(this.buttons.activity, this.buttons.loginlistener, this.account, this.password);
            }
        }
    }

    /**
     * Button of the login welcome: 确定 runs Close.
     */
    static class WelcomeButtons implements View.OnClickListener {
        /**
         * The welcome needs no activity or listener, since closing it ends the chain.
         */
        final AlertDialog commonDialog;

        WelcomeButtons(AlertDialog commonDialog) {
            this.commonDialog = commonDialog;
        }

        public void onClick(View v) {
            // Any click closes it, since the welcome shows only 确定.
            new Close(this).run();
        }

        /**
         * Only dismisses the dialog; nothing else runs once it closes.
         */
        static class Close implements Runnable {
            final WelcomeButtons buttons;

            Close(WelcomeButtons buttons) {
                this.buttons = buttons;
            }

            public void run() {
                this.buttons.commonDialog.dismiss();
            }
        }
    }
}
