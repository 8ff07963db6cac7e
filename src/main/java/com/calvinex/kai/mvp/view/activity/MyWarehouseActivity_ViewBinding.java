/*
 * Finds the warehouse screen's TabLayout in the activity's view tree and assigns it to mTabLayout,
 * throwing with the field name if the id is missing. unbind clears the field once and throws on a
 * second call.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;
import com.google.android.material.tabs.TabLayout;

public class MyWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as used up.
   */
  private MyWarehouseActivity target;

  public MyWarehouseActivity_ViewBinding(MyWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWarehouseActivity_ViewBinding(MyWarehouseActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyWarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
