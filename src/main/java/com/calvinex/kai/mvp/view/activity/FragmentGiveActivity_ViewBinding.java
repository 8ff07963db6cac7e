/*
 * Binds FragmentGiveActivity's phone and count inputs to its fields and routes the give button's
 * clicks to its onClick method; unbind clears all three.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class FragmentGiveActivity_ViewBinding implements Unbinder {
  private FragmentGiveActivity target;

  private View btnGiveView;

  public FragmentGiveActivity_ViewBinding(FragmentGiveActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FragmentGiveActivity_ViewBinding(final FragmentGiveActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGive, "method 'onClick'");
    btnGiveView = view;
    // A quick second tap is dropped by the debouncing listener, so one gift request goes out per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentGiveActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCount = null;

    // Removing the listener stops the button from holding the activity.
    btnGiveView.setOnClickListener(null);
    btnGiveView = null;
  }
}
