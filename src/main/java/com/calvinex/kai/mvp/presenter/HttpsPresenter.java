/*
 * Runs every server call in the app: request copies the caller's fields, adds the saved token,
 * optionally shows a loading dialog, and hands the work to a shared thread pool. On that thread
 * post sends the fields as a UTF-8 form body and returns the reply text, which is read as JSON
 * with code, msg and data. The result is posted back to the main thread, where the dialog is
 * closed, a non-"0" code is shown as a toast, the user-info reply also saves the address, and the
 * view's showResult is called. A static counter tracks requests between request and delivery.
 */
package com.calvinex.kai.mvp.presenter;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvinex.kai.base.BaseActivity;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.LogUtils;
import com.calvinex.kai.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts a request to the server and hands the reply to the view on the main thread.
 */
public class HttpsPresenter {
    /**
     * The server: this machine, where the server's stand-in listens.
     */
    public static final String BASE_URL = "http://127.0.0.1:18360/";

    /**
     * One pool for all presenters; a cached pool adds a thread when none is free, so calls made
     * together run at the same time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Static, so it counts the requests of every presenter, not just this one.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final IBaseView mView;
    private final BaseActivity mActivity;

    public HttpsPresenter(IBaseView view, BaseActivity activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    /**
     * Requests that have not reached their view yet.
     */
    public static int pendingRequests() {
        return PENDING.get();
    }

    public void request(Map<String, String> params, String path) {
        // The short form always shows the loading dialog.
        request(params, path, true);
    }

    public void request(Map<String, String> params, final String path, boolean showLoading) {
        // Working on a copy leaves the caller's map unchanged; the token is put last, so it
        // replaces any "token" key the caller passed.
        final Map<String, String> fields = new HashMap<>(params);
        fields.put("token", AppConfigManager.getInitedAppConfig().getToken());
        final ProgressDialog loading;
        // No dialog is attached to a missing or finishing activity; loading stays null then, and
        // the dismiss step below skips it.
        if (showLoading && mActivity != null && !mActivity.isFinishing()) {
            loading = ProgressDialog.show(mActivity, null, "加载中...");
        } else {
            loading = null;
        }
        // Counted before the task is queued, so pendingRequests already includes this call when
        // request returns.
        PENDING.incrementAndGet();
        EXECUTOR.execute(() -> {
            String code;
            String msg;
            String data;
            try {
                // A failed connection, a timeout, a body that is not JSON or a null reply object
                // all end in the catch below.
                JSONObject reply = JSON.parseObject(post(BASE_URL + path, fields));
                code = reply.getString("code");
                msg = reply.getString("msg");
                data = reply.getString("data");
            } catch (Exception e) {
                LogUtils.i(path + ": " + e);
                // "-1" never equals "0", so every view treats it as a failure and the user gets
                // the network toast.
                code = "-1";
                msg = "网络异常，请稍后重试";
                data = null;
            }
            final String fCode = code;
            final String fMsg = msg;
            // When data is null or empty the view gets msg in its place; for example
            // {"code":"1","msg":"x"} ends as a toast "x" and showResult("1", "x", path).
            final String fData = Common.empty(data) ? msg : data;
            final boolean hasData = !Common.empty(data);
            // UI work must run on the main thread, so the result is posted to a handler on the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Decremented before showResult, so a view reading pendingRequests there no longer
                // sees this request.
                PENDING.decrementAndGet();
                // The isShowing check skips a dialog that has already been closed.
                if (loading != null && loading.isShowing()) loading.dismiss();
                // A failure is toasted here but still falls through to showResult, so each view
                // must check the code itself.
                if (!"0".equals(fCode)) {
                    ToastUtil.showShort(fMsg);
                } else if (path.equals("app/login/get/user/info")) {
                    // The saved address becomes "" when the reply has no data or no userAddressVo.
                    String address = hasData ? JSON.parseObject(fData).getString("userAddressVo") : "";
                    AppConfigManager.getInitedAppConfig().setUserAddressVo(Common.empty(address) ? "" : address);
                }
                // Called once for every request, success or failure; the path lets one view tell
                // its different requests apart.
                mView.showResult(fCode, fData, path);
            });
        });
    }

    /**
     * Sends fields as a form-encoded POST and returns the whole reply body as text; any I/O error
     * is thrown to the caller.
     */
    private static String post(String url, Map<String, String> fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs follow HashMap order, not the order they were put; a null value is sent as an
        // empty one.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // '&' goes only between pairs, so an empty map gives an empty body.
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect and fifteen to read; a timeout throws out of this method.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // Codes of 400 and up are read from the error stream, so an error body such as a JSON
        // message on a 500 is still returned.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        } finally {
            // The finally block disconnects after a full read and after any failure alike.
            conn.disconnect();
        }
    }
}
