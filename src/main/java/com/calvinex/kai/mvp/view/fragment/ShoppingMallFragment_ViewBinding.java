/*
 * Fills the search box, product grid and refresh container fields of the shopping fragment from
 * the inflated layout. Each view must be present with the expected id and type, or the lookup
 * fails with a message naming the field. unbind nulls those three fields and drops the fragment
 * reference.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
    this.target = target;

    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // The fragment reference is cleared below, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeContainer = null;
    target.mRecyclerView = null;
    target.etSearch = null;
  }
}
