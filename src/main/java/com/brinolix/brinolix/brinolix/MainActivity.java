/*
 * Demo screen that drives the TY SDK from buttons: initialise, log in, show the SDK main view, pay
 * an entered amount and upload role info, with each step written to an on-screen log.
 * Initialisation copies the app id from a text field into the shared mTyParam, which the
 * account-switch callback refills before re-initialising and logging in again. onCreate registers
 * that switch handler and then initialises once by itself. Pay and info upload run only from taps,
 * while login also runs after a switch. The float view follows the activity lifecycle, and the
 * back key is routed to TYRSDK's exit handling.
 */
package com.brinolix.brinolix.brinolix;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private static final String TAG = MainActivity.class.getSimpleName();
    private EditText mEt;
    private TextView mTvLog;
    private EditText mTY_appid;
    /**
     * Shared by initSDK and the switch callback, which both overwrite its id fields before each
     * init.
     */
    private TYParam mTyParam = new TYParam();
    private static final int MAX_LOG_COUNT = 30;


    /**
     * Counts every writeLog call and is never reset; once past MAX_LOG_COUNT, each call trims the
     * oldest text.
     */
    private int mLogCount = 0;
    private String mLogStr = "";


    /**
     * Starts at 1 and is raised before each upload, so the first tap on the version label reports
     * level 2.
     */
    int mRoleLevel = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        mTvLog = findViewById(R.id.tv_log);
        mTY_appid = findViewById(R.id.et2);

        /**
         * 初始化SDK
         */
        findViewById(R.id.b21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSDK();
            }
        });
        /**
         * 登录
         */
        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        /**
         * 显示SDK主界面
         */
        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeLog("显示主界面");
                TYFactory.getTYApi().showSDKMainView(MainActivity.this);
            }
        });
        // Pay button: reads the amount from mEt when tapped, so mEt only needs to be assigned by
        // the end of onCreate.
        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mEt.getText().toString().trim();
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    Toast.makeText(MainActivity.this, "请输入金额", Toast.LENGTH_LONG).show();
                } else {
                    // mEt's input type limits entries to decimal numbers; empty input and a lone
                    // point are rejected above.
                    newPay(Double.valueOf(money));
                }
            }
        });
        mEt = findViewById(R.id.et1);
        mEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Registers the account-switch handler before the first init below, so a switch reported
        // by the SDK re-inits and logs in again.
        switchUser();

        ((TextView) findViewById(R.id.sdkv)).setText(TYFactory.getTYApi().getSDKVer() + "   " + (TYFactory.getTYApi().isDebug() ? "当前为测试环境" : "当前为正式环境"));

        findViewById(R.id.sdkv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInfo();
            }
        });

        // Initialises right away with whatever text et2 holds from the layout, without waiting for
        // the init button.
        initSDK();


    }

    /**
     * 初始化SDK
     */
    void initSDK() {
        // The app id comes from the text field at call time, so editing et2 and tapping init
        // re-initialises with the new id.
        mTyParam.TY_APPID = mTY_appid.getText().toString().trim();
        mTyParam.TY_CLIENTID = "1";
        mTyParam.TY_CLIENTKEY = "YOUR_CLIENT_KEY";
        writeLog("开始初始化");
        // Uses the overload with an extra false flag; only success is handled, and it only writes
        // to the log.
        TYFactory.getTYApi().initSDK(MainActivity.this, mTyParam, false, new InitSDKListener() {
            @Override
            public void onSuccess() {
                writeLog("初始化成功");
            }
        });
    }


    /**
     * 游戏自己调用支付
     */
    void newPay(double money) {
        writeLog("调用游戏支付");

        TYPayParam p = new TYPayParam();
        p.roleid = "9527";                                //角色ID
        p.money = money;                                      //金额
        // Both serverid and attach are built from the current time in milliseconds, so each
        // payment carries different values.
        p.serverid = System.currentTimeMillis() + "";         //区服ID
        p.productname = "测试产品名称";                  //商品名称
        p.productdesc = "测试产品描述";                  //商品描述
        p.attach = System.currentTimeMillis() + "测试商品扩展参数";                          //扩展值
        p.remark = "测试备注";

        //支付结果回调
        TYFactory.getTYApi().Pay(MainActivity.this, p, new OnPaymentListener() {

            @Override
            public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
                writeLog("支付成功  msg: " + callbackInfo.msg + "   money: " + callbackInfo.money);

            }

            @Override
            public void paymentError(PaymentErrorMsg errorMsg) {
                writeLog("支付失败  money: " + errorMsg.money + "    msg: " + errorMsg.msg + "   code :" + errorMsg.code);

            }
        });

    }

    /**
     * 切换账号
     */
    void switchUser() {
        TYFactory.getTYApi().switchUser(this, new SwitchUserCallBack() {
            @Override
            public void onSwitch() {
                mTyParam.TY_APPID = mTY_appid.getText().toString().trim();
                mTyParam.TY_CLIENTID = "1";
                mTyParam.TY_CLIENTKEY = "YOUR_CLIENT_KEY";
                // Unlike initSDK, this uses the overload without the boolean flag, and login
                // starts only after init succeeds.
                TYFactory.getTYApi().initSDK(MainActivity.this, mTyParam, new InitSDKListener() {
                    @Override
                    public void onSuccess() {
                        login();
                    }
                });
            }
        });
    }

    /**
     * 每次都去显示浮标
     */
    @Override
    protected void onResume() {
        super.onResume();
        TYFactory.getTYApi().showFloatView(this);
    }

    /**
     * 每次隐藏浮标
     */
    @Override
    protected void onStop() {
        super.onStop();
        TYFactory.getTYApi().removeFloatView(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event is handled here; repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            writeLog("调用退出框");
            TYRSDK.getInstance().onKeyDown(this, new ITYRBackCallBack() {
                @Override
                public void onGameExcit() {
                    Log.e(TAG, "onGameExcit: ");
                    // The game side owns the exit here, so the SDK's common exit dialog is shown;
                    // the channel case below only logs.
                    TYRSDK.CommonExitDialog(MainActivity.this);
                }

                @Override
                public void onChannelExcit() {
                    Log.e(TAG, "onChannelExcit: ");
                }
            });
            // Returning true consumes the key, so the activity is not finished by the default back
            // behaviour.
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * 登录
     */
    private void login() {
        writeLog("调用登录");
        TYFactory.getTYApi().Login(this, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam logincallback, RealNameInfo realNameInfo) {
                // The float view is shown again after login, in addition to each onResume.
                TYFactory.getTYApi().showFloatView(MainActivity.this);
                writeLog("登录成功");
                writeLog("实名认证信息:" + realNameInfo.getRealName() + "   " + realNameInfo.getRealNameID());
                writeLog("token:" + logincallback.user_token + "            账户 mem_id: " + logincallback.mem_id);
                TYFactory.getTYApi().setServerID("");
            }

            @Override
            public void loginError(ErrorMsg errorMsg) {
                writeLog("登录失败 " + errorMsg.msg + "     " + errorMsg.code);
            }
        }, new NeedLogoutCallBack() {
            @Override
            public void onLoginOut() {
                    // When the SDK requires a logout, the demo exits through the SDK rather than
                    // returning to a login screen.
                    TYFactory.getTYApi().exit(MainActivity.this);
            }
        });
    }

    void setInfo() {
        mRoleLevel++;
        // Seconds since the epoch, sent as a string for both the role creation time and the
        // level-up time.
        long time = System.currentTimeMillis() / 1000;
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("roleid", "4545");

            jsonObject.put("rolename", "第三方");

            jsonObject.put("rolelevel", "" + mRoleLevel);

            jsonObject.put("zoneid", "1");

            jsonObject.put("zonename", "似懂非懂");

            jsonObject.put("balance", "0");

            jsonObject.put("vip", "1");

            jsonObject.put("partyname", "无帮派");

            jsonObject.put("rolectime", "" + time);

            jsonObject.put("rolelevelimtime", "" + time);
            writeLog("调用上传信息");

        } catch (JSONException e) {

            // A failed put is only printed, and setInfo below still sends whatever fields were
            // added before the failure.
            e.printStackTrace();
        }
        TYFactory.getTYApi().setInfo(MainActivity.this, jsonObject);
    }

    /**
     * 写入log
     */
    private void writeLog(String log) {
        // New entries go on top, so the newest line is shown first.
        mLogStr = log + "\n" + mLogStr;
        mLogCount++;
        if (mLogCount > MAX_LOG_COUNT) {
            // Cuts from the last newline to the end. On the 31st call this drops only the trailing
            // newline left by the first entry, and from the 32nd call on it drops the oldest
            // entry, so the view keeps 31 entries.
            mLogStr = mLogStr.substring(0, mLogStr.lastIndexOf("\n"));
        }
        mTvLog.setText(mLogStr);
    }

}
