/*
 * Shows short toasts from a string or a string resource id, always using the application context
 * in MyApplication.mContext.
 */
package com.calvinex.kai.utils;

import android.widget.Toast;

import com.calvinex.kai.MyApplication;

public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(MyApplication.mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
