// Stand-in for the TY SDK, outside code that can't be had here.
package com.sdk.tysdk;

public class TYFactory {
    private static final TYApi api = new TYApi();

    public static TYApi getTYApi() {
        return api;
    }
}
