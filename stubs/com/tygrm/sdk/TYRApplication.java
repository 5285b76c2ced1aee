// Stand-in for the TY channel SDK, outside code that can't be had here.
package com.tygrm.sdk;

import android.app.Application;

/**
 * The channel SDK's application class; the stand-in needs nothing set up at start.
 */
public class TYRApplication extends Application {
}
