// Stand-in for the TY channel SDK, outside code that can't be had here.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tygrm.sdk.cb.ITYRBackCallBack;

public class TYRSDK {
    private static final TYRSDK instance = new TYRSDK();

    public static TYRSDK getInstance() {
        return instance;
    }

    // The stand-in channel has no exit screen of its own, so the game's always shows.
    public void onKeyDown(Activity activity, ITYRBackCallBack callBack) {
        callBack.onGameExcit();
    }

    public static void CommonExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
