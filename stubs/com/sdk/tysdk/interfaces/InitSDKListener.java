// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk.interfaces;

public interface InitSDKListener {
    void onSuccess();
}
