/*
 * Connects MyOrderListActivity's annotated fields and its onClick handler to the views of the
 * inflated layout, and undoes this in unbind. The one-argument constructor binds against the
 * activity's window decor view. The two-argument one looks up each id and throws, naming the
 * field, if a required view is missing. It keeps the three tab views so their listeners can be
 * removed later, and it sends their clicks through a debouncing listener to target.onClick. unbind
 * clears the target's fields and the stored listeners, and it may run only once.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyOrderListActivity target;

  /**
   * Kept only so unbind can remove this tab's click listener.
   */
  private View mTabAllView;

  private View mTabWaitDeliverView;

  private View mTabShippedView;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTabAll, "field 'mTabAll' and method 'onClick'");
    target.mTabAll = Utils.castView(view, R.id.mTabAll, "field 'mTabAll'", TextView.class);
    mTabAllView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on one it has
    // just passed on, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTabWaitDeliver, "field 'mTabWaitDeliver' and method 'onClick'");
    target.mTabWaitDeliver = Utils.castView(view, R.id.mTabWaitDeliver, "field 'mTabWaitDeliver'", TextView.class);
    mTabWaitDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTabShipped, "field 'mTabShipped' and method 'onClick'");
    target.mTabShipped = Utils.castView(view, R.id.mTabShipped, "field 'mTabShipped'", TextView.class);
    mTabShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second call fails loudly instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabAll = null;
    target.mTabWaitDeliver = null;
    target.mTabShipped = null;
    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    mTabAllView.setOnClickListener(null);
    mTabAllView = null;
    mTabWaitDeliverView.setOnClickListener(null);
    mTabWaitDeliverView = null;
    mTabShippedView.setOnClickListener(null);
    mTabShippedView = null;
  }
}
