/*
 * Fills the fragment list screen's RecyclerView and SwipeRefreshLayout fields from a given root
 * view, and throws if either id is missing or has the wrong type. unbind nulls both fields so the
 * fragment no longer holds its views. Because the target is dropped, a second unbind throws.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class FragmentTransactionFragment_ViewBinding implements Unbinder {
  private FragmentTransactionFragment target;

  public FragmentTransactionFragment_ViewBinding(FragmentTransactionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
  }
}
