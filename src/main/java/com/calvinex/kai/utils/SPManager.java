package com.calvinex.kai.utils;

import android.content.Context;

import java.io.File;

/**
 * Remembers where the downloaded splash ad image is stored.
 */
public class SPManager {

    private static final String KEY_AD_FILE_PATH = "adFilePath";

    /**
     * The stored ad image path, or "" when there is none or the file is gone.
     */
    public static String getADFilePath(Context context) {
        String path = SPUtil.getString(KEY_AD_FILE_PATH, "");
        return new File(path).exists() ? path : "";
    }

    public static void setADFilePath(Context context, String path) {
        SPUtil.putString(KEY_AD_FILE_PATH, path);
    }
}
