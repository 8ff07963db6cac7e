/*
 * Binds the activity's MyWebView field from a root view, the window's decor view by default, and
 * clears it on unbind; the lookup fails if the id is absent or the view has another type.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;
import com.calvinex.kai.mywebview.MyWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
