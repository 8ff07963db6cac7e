/*
 * Binds the category screen's RecyclerView to the activity's mRecyclerView field and clears it
 * again in unbind. The lookup throws with the field name if the layout lacks the id. No click
 * listeners are set here; item taps go through the adapter. A second unbind throws
 * IllegalStateException.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

/**
 * Binds the category grid of the all-categories screen.
 */
public class ProductKindListActivity_ViewBinding implements Unbinder {
  private ProductKindListActivity target;

  @UiThread
  public ProductKindListActivity_ViewBinding(ProductKindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductKindListActivity_ViewBinding(ProductKindListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductKindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
