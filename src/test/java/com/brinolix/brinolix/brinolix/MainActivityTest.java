/*
 * Robolectric tests that drive MainActivity as a user would: they tap its buttons, press buttons
 * of the SDK's dialogs and send the back key. They then check the activity's log view, the latest
 * dialog, toasts or whether the activity is finishing. Each test gets a new activity from the
 * field initializers. The helpers read the most recent AlertDialog through ShadowAlertDialog and
 * idle the main looper after each dialog click, so each test is a plain sequence of taps and
 * assertions.
 */
package com.brinolix.brinolix.brinolix;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.TYFactory;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives MainActivity as a user would: its buttons, the SDK's dialogs and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per test, so setup(), which creates, starts and resumes the
     * activity, runs fresh for every test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private String log() {
        // The log grows at the top: after the user centre and then 切换账号 it begins with 调用登录
        // followed by 显示主界面, which is why tests check it with startsWith.
        return ((TextView) activity.findViewById(R.id.tv_log)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private AlertDialog dialog() {
        // Returns the most recently shown dialog even after it is dismissed, which lets tests
        // assert that isShowing() is false.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private String title() {
        return shadowOf(dialog()).getTitle().toString();
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        // Idling runs anything the click posted to the main thread before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Types into the open login or register form and presses its first button.
     */
    private void submit(String account, String password) {
        // Depends on the form's order: account field first, password second.
        ViewGroup form = (ViewGroup) shadowOf(dialog()).getView();
        ((EditText) form.getChildAt(0)).setText(account);
        ((EditText) form.getChildAt(1)).setText(password);
        click(BUTTON_POSITIVE);
    }

    /**
     * b2 opens the login form and its 注册 the register form; submit registers, 去登录 opens a new
     * login form, and the second submit logs in.
     */
    private void registerAndLogin(String account) {
        tap(R.id.b2);
        click(BUTTON_NEGATIVE);
        submit(account, "pw");
        assertEquals("注册成功", title());
        click(BUTTON_POSITIVE);
        submit(account, "pw");
    }

    @Test
    public void start() {
        assertEquals(TYFactory.getTYApi().getSDKVer() + "   当前为测试环境",
                ((TextView) activity.findViewById(R.id.sdkv)).getText().toString());
        assertTrue(log().startsWith("初始化成功\n开始初始化"));

        ((EditText) activity.findViewById(R.id.et2)).setText("2002");
        tap(R.id.b21);
        assertTrue(log().startsWith("初始化成功\n开始初始化\n初始化成功\n开始初始化"));
    }

    @Test
    public void registerThenLogin() {
        registerAndLogin("alice");
        assertTrue(log().startsWith("token:"));
        // The real-name line ends in blanks because the RealNameInfo passed on login holds empty
        // strings.
        assertTrue(log().contains("账户 mem_id: alice\n实名认证信息:   \n登录成功\n调用登录"));
        assertEquals("欢迎，alice", title());
        click(BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void wrongPasswordLeadsBackToLogin() {
        tap(R.id.b2);
        click(BUTTON_NEGATIVE);
        submit("bob", "pw");
        // 关闭 on the register success dialog ends the chain with no dialog showing.
        click(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());

        tap(R.id.b2);
        submit("bob", "wrong");
        assertTrue(log().startsWith("登录失败 账号或密码错误     3"));
        click(BUTTON_POSITIVE);
        assertEquals("登录", title());
    }

    @Test
    public void registerRefusedLeadsBackToLogin() {
        tap(R.id.b2);
        // The first negative click opens the register form; the second is its 返回, back to login.
        click(BUTTON_NEGATIVE);
        click(BUTTON_NEGATIVE);
        assertEquals("登录", title());

        click(BUTTON_NEGATIVE);
        submit("carol", "pw");
        // 去登录 and then 注册 reopen the register form for a second try with the same account.
        click(BUTTON_POSITIVE);
        click(BUTTON_NEGATIVE);
        submit("carol", "other");
        assertEquals("注册失败：账号已存在", title());
        click(BUTTON_POSITIVE);
        assertEquals("登录", title());

        click(BUTTON_NEGATIVE);
        // An empty account is refused with its own message, before any duplicate check.
        submit("", "pw");
        assertEquals("注册失败：账号和密码不能为空", title());
    }

    @Test
    public void switchAccountOpensLoginAgain() {
        registerAndLogin("dave");
        // b4 opens the user centre, which shows the logged-in account.
        tap(R.id.b4);
        assertTrue(log().startsWith("显示主界面"));
        assertEquals("当前账号：dave", shadowOf(dialog()).getMessage().toString());
        // 切换账号 drops the user and reopens the login form, logging 调用登录.
        click(BUTTON_POSITIVE);
        assertTrue(log().startsWith("调用登录\n显示主界面"));
        assertEquals("登录", title());
    }

    @Test
    public void logoutFinishes() {
        registerAndLogin("erin");
        tap(R.id.b4);
        // 注销 finishes the activity, and afterwards the user centre has no account to show.
        click(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        tap(R.id.b4);
        assertEquals("未登录", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void floatViewWhileResumed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Pausing and resuming adds the float view beside the layout, and stopping removes it
        // again.
        controller.pause().resume();
        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        assertEquals("用户中心", title());
        controller.pause().stop();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void payIsRefusedByBilling() {
        tap(R.id.b3);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et1)).setText(".");
        tap(R.id.b3);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(log().contains("调用游戏支付"));

        ((EditText) activity.findViewById(R.id.et1)).setText("0.5");
        tap(R.id.b3);
        assertTrue(log().startsWith("支付失败  money: 0.5    msg: 未支付   code :1\n调用游戏支付"));
    }

    @Test
    public void roleInfoLevelRisesEachTap() {
        // Each tap uploads role info with rolelevel one higher than before: the first upload
        // carries 2, the second 3.
        tap(R.id.sdkv);
        tap(R.id.sdkv);
        assertTrue(log().startsWith("调用上传信息\n调用上传信息"));
        List<ShadowLog.LogItem> info = ShadowLog.getLogsForTag("TYApi");
        assertTrue(info.get(0).msg.contains("\"rolelevel\":\"2\""));
        assertTrue(info.get(1).msg.contains("\"rolelevel\":\"3\""));
    }

    @Test
    public void backKeyAsksToQuit() {
        // A single ACTION_DOWN back event brings up the exit prompt; 取消 closes it and leaves the
        // activity running, while 退出 finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertTrue(log().startsWith("调用退出框"));
        click(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
