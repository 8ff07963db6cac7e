/*
 * Connects the two views of the box-list fragment: the constructor looks up each view by id,
 * checks its type and stores it in the fragment's field. unbind clears those fields and this
 * binding's own reference to the fragment.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class MyWarehouseFragment_TideBox_ViewBinding implements Unbinder {
  private MyWarehouseFragment_TideBox target;

  public MyWarehouseFragment_TideBox_ViewBinding(MyWarehouseFragment_TideBox target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWarehouseFragment_TideBox target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
