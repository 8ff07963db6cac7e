/*
 * Binds PayActivity's price text and sends taps on the pay button to its onClick through a
 * debouncing listener, so taps landing close together are passed on only once. The button view is
 * kept only so unbind can detach its listener. unbind clears mPrice and the listener, and a second
 * call throws.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View btnPayView;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    // The pay button has no field in the activity, so only its click method is wired.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrice = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
