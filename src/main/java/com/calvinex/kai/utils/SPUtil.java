/*
 * Reads and writes strings in the app's private "kai" preferences file, reached through
 * MyApplication.mContext, which must be set before any call here.
 */
package com.calvinex.kai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvinex.kai.MyApplication;

public class SPUtil {
    private static SharedPreferences sp() {
        return MyApplication.mContext.getSharedPreferences("kai", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
