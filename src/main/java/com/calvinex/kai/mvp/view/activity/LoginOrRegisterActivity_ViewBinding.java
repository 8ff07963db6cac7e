/*
 * Binds LoginOrRegisterActivity's phone and password inputs to its fields and routes all three
 * buttons to its one onClick method; unbind clears the fields and all three listeners.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  private View btnLoginView;

  private View btnRegisterView;

  private View btnForgetPasswordView;

  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Each button gets its own debouncing listener, yet all call the same onClick, which switches
    // on the view's id.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgetPassword, "method 'onClick'");
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // Each listener is removed, so no button keeps holding the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
  }
}
