/*
 * Configures a WebView built from a layout with JavaScript and DOM storage turned on. The plain
 * WebViewClient keeps link navigation inside this view instead of handing it to another app.
 */
package com.calvinex.kai.mywebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that opens pages and their links inside itself.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    public void loadWebUrl(String url) {
        loadUrl(url);
    }
}
