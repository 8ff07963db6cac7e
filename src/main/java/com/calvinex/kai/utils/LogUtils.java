/*
 * Writes info-level log messages, all under the fixed tag "kai".
 */
package com.calvinex.kai.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("kai", msg);
    }
}
