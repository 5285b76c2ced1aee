/*
 * Application class that inherits all behaviour from TYRApplication, adding nothing.
 */
package com.brinolix.brinolix.brinolix;

import android.annotation.SuppressLint;

import com.tygrm.sdk.TYRApplication;

@SuppressLint("Registered")
public class DemoApplication extends TYRApplication {

}
