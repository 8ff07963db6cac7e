/*
 * Binds OpenTideBoxDialog's tip, image and title views and sends clicks on the open and close
 * buttons to onViewClicked through debouncing listeners. unbind clears the fields and removes both
 * listeners. The dialog's constructor calls ButterKnife.bind after setContentView, and that is how
 * this class is reached.
 */
package com.calvinex.kai.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class OpenTideBoxDialog_ViewBinding implements Unbinder {
  private OpenTideBoxDialog target;

  /**
   * Both button views are kept so that unbind can remove their click listeners; the close button
   * has no field in the dialog.
   */
  private View btnOpenView;
  private View btnCloseView;

  public OpenTideBoxDialog_ViewBinding(OpenTideBoxDialog target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OpenTideBoxDialog_ViewBinding(final OpenTideBoxDialog target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.mTip, "field 'mTip'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", ImageView.class);
    btnOpenView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // damps rapid repeat taps on open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button is bound only for the click, with no field, hence the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenTideBoxDialog target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mImage = null;
    target.mTitle = null;
    target.btnOpen = null;

    // Listeners are removed so the views no longer reference this binding or the dialog.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
