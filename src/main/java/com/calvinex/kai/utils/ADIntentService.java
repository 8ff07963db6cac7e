package com.calvinex.kai.utils;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        File file = new File(getFilesDir(), intent.getStringExtra("name") + ".png");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(intent.getStringExtra("downUrl")).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
            } finally {
                connection.disconnect();
            }
            SPManager.setADFilePath(this, file.getAbsolutePath());
        } catch (IOException e) {
            LogUtils.i("ad download: " + e);
        }
    }
}
