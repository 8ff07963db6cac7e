/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from the inflated layout: each
 * view must exist with its id and type, or the lookup fails with a message naming the field.
 * unbind releases both fields and can run only once.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class MyWarehouseFragment_ViewBinding implements Unbinder {
  private MyWarehouseFragment target;

  public MyWarehouseFragment_ViewBinding(MyWarehouseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWarehouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
