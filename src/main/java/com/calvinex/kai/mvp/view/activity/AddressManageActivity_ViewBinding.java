/*
 * Looks up the address screen's list and swipe container from a root view and stores them into the
 * activity's fields. It also wires the add-address button to the activity's click handler, and
 * unbind later reverses all of it.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View btnAddAddressView;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class, so a layout change
    // surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_AddAddress, "method 'onViewClicked'");
    btnAddAddressView = view;
    // The listener captures the activity, so unbind must clear it to drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeContainer = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
