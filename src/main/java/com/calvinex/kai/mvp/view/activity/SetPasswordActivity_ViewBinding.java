/*
 * Attaches SetPasswordActivity's etPassword, btnComplete and mTitle fields to views under a root
 * view, and sends btnComplete clicks to onClick through a debouncing listener. unbind clears those
 * fields and the listener. It may run only once, since a second call throws IllegalStateException.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View btnCompleteView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Looked up once because btnComplete is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", TextView.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.btnComplete = null;
    target.mTitle = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
