// Stand-in for the TY channel SDK, outside code that can't be had here.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {
    void onGameExcit();

    void onChannelExcit();
}
