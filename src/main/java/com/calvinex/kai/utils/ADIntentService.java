package com.calvinex.kai.utils;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the splash ad image (extras "downUrl" and "name") into the app's files folder as
 * name.png; on success its path is stored through SPManager, on failure nothing is stored.
 */
public class ADIntentService extends IntentService {

    public ADIntentService() {
        super("ADIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String downUrl = intent.getStringExtra("downUrl");
        String name = intent.getStringExtra("name");
        if (TextUtils.isEmpty(downUrl) || TextUtils.isEmpty(name)) {
            return;
        }
        File file = new File(getFilesDir(), name + ".png");
        File temp = new File(getFilesDir(), name + ".png.tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(downUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            if ((!file.exists() || file.delete()) && temp.renameTo(file)) {
                SPManager.setADFilePath(this, file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            temp.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
