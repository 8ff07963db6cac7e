/*
 * Stores the application context in a static field and initializes Fresco once, when the process
 * starts.
 */
package com.calvinex.kai;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Fresco.initialize(this);
    }
}
