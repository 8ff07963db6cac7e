/*
 * Finds the four splash views by id under a root view, the window's decor view unless one is
 * passed, and assigns them to the activity's fields; unbind nulls them again.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not of
    // the named class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'imageView'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.splash_bn, "field 'button'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.splash_rl, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mTime = null;
    target.button = null;
    target.layout = null;
  }
}
