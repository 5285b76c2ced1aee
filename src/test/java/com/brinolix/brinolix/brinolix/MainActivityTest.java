package com.brinolix.brinolix.brinolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.TYFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives MainActivity as a user would: its buttons, the SDK's dialogs and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private String log() {
        return ((TextView) activity.findViewById(R.id.tv_log)).getText().toString();
    }

    @Test
    public void start() {
        assertEquals(TYFactory.getTYApi().getSDKVer() + "   当前为测试环境",
                ((TextView) activity.findViewById(R.id.sdkv)).getText().toString());
        assertTrue(log().startsWith("初始化成功\n开始初始化"));

        ((EditText) activity.findViewById(R.id.et2)).setText("2002");
        activity.findViewById(R.id.b21).performClick();
        assertTrue(log().startsWith("初始化成功\n开始初始化\n初始化成功\n开始初始化"));
    }
}
