/*
 * Binds EditAddressActivity's seven input views to its fields and routes the save button's clicks
 * to its onClick method; unbind clears those fields and the listener again.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View btnSaveView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails here at once.
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'etContacts'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.etProvince, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    btnSaveView = view;
    // The debouncing listener drops a quick second click, so a double tap on save sends one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the check above fails on any later call.
    this.target = null;

    target.etContacts = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // class.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
