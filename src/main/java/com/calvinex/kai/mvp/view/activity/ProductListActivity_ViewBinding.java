/*
 * Finds the recycler view and swipe container under the activity's window, or under a given root
 * view, and assigns them to the activity's fields; unbind nulls those fields again, and only one
 * unbind is allowed.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

/**
 * Binds the list and refresh container for the product list screen.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The decor view covers the whole window, so the content layout must already be set before
    // these required lookups run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
