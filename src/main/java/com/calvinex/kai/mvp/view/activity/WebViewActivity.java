/*
 * Shows a web page, a given HTML string or server-supplied rule text in a MyWebView, chosen by
 * intent extras. initBundleData sets the title and loads content, with url taking priority over
 * html_text. A type of lookRule also requests the rule detail, and showResult loads the returned
 * body as HTML.
 */
package com.calvinex.kai.mvp.view.activity;

import android.util.DisplayMetrics;

import butterknife.BindView;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mywebview.MyWebView;
import com.calvinex.kai.utils.Common;

import java.util.HashMap;

public class WebViewActivity extends HeadActivity {

    @BindView(R.id.webview)
    MyWebView webview;

    private String title = "标题";
    private String url = "https://www.baidu.com";
    private String type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        //获取分辨率：
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screens denser than 240 dpi get a default font size of 40.
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            webview.getSettings().setDefaultFontSize(40);
        }
        if (!Common.empty(getIntent().getStringExtra("title")))
            title = getIntent().getStringExtra("title");
        mActionBar.setTitle(title);
        if (!Common.empty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
            webview.loadWebUrl(url);
        }else if(!Common.empty(getIntent().getStringExtra("html_text"))){
            String htmlText = getIntent().getStringExtra("html_text");
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            webview.loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null);

        }
        // The rule request runs in addition to any url or html_text load, and its success replaces
        // whatever the web view is showing.
        if (!Common.empty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
            if (type.equals("lookRule")) {
                //规则详情
                new HttpsPresenter(this, this).request(new HashMap<String,String>(), "app/index/get/rule/detail");
            }
        }
    }

    @Override
    public void showResult(String statusCode, String responseBody, String api) {
        // A non-zero status or an empty body leaves the current page as it is.
        if (statusCode.equals("0")) {
            if (api.equals("app/index/get/rule/detail")) {
                if (!Common.empty(responseBody)) {
                    webview.loadDataWithBaseURL(null, responseBody, "text/html", "UTF-8", null);
                }

            }
        }

    }
}
