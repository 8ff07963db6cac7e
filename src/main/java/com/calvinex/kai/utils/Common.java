/*
 * Static helpers shared across screens: an emptiness test used on server replies, overloads that
 * all funnel into one activity-starting method, number formatting, screen width, version code and
 * a click throttle. lastClickTime is the only state here, and every caller of isFastClick shares
 * it.
 */
package com.calvinex.kai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.calvinex.kai.MyApplication;

import java.text.DecimalFormat;
import java.util.Collection;

public class Common {
    /**
     * Starts at -1000 so the first call counts as slow: the current time minus -1000 is at least
     * 1000 ms.
     */
    private static long lastClickTime = -1000;

    /**
     * True for null, "", "null" and an empty collection.
     */
    public static boolean empty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        String text = obj.toString();
        // A blank string such as "  " also counts as empty. Any other object is tested through its
        // toString.
        return text.trim().length() == 0 || text.equals("null");
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        // A requestCode of -1 means a plain start, and two zero animations mean no custom
        // transition.
        openActivity(context, cls, bundle, -1, 0, 0);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        openActivity(context, cls, bundle, -1, enterAnim, exitAnim);
    }

    /**
     * With a requestCode of 0 or more, an activity context starts it for a result.
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (requestCode >= 0) activity.startActivityForResult(intent, requestCode);
            else activity.startActivity(intent);
            if (enterAnim != 0 || exitAnim != 0) activity.overridePendingTransition(enterAnim, exitAnim);
        } else {
            // Starting an activity from a non-activity context needs a new task, and requestCode
            // is ignored on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * At most two decimals, without trailing zeros: 29.7, 7.5, 10.
     */
    public static String formatDouble2(double value) {
        // Rounds to two places, so 3.14159 gives 3.14, and uses the default locale's decimal
        // separator.
        return new DecimalFormat("0.##").format(value);
    }

    public static int getScreenWidth() {
        return MyApplication.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string means the package info could not be found.
            return "";
        }
    }

    /**
     * True when this click comes within half a second of the previous one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Updated even on a fast click, so after the first tap, every tap in a series 400 ms apart
        // counts as fast.
        lastClickTime = now;
        return fast;
    }
}
