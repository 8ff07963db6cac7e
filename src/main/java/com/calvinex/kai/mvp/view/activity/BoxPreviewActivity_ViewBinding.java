/*
 * Fills the box preview's two grids and swipe container from a root view and nulls them again in
 * unbind. It attaches no listeners, so unbind only clears fields.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class BoxPreviewActivity_ViewBinding implements Unbinder {
  private BoxPreviewActivity target;

  @UiThread
  public BoxPreviewActivity_ViewBinding(BoxPreviewActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the screen are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxPreviewActivity_ViewBinding(BoxPreviewActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    target.mRecyclerViewHead = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewHead, "field 'mRecyclerViewHead'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoxPreviewActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;
    target.mRecyclerViewHead = null;
  }
}
