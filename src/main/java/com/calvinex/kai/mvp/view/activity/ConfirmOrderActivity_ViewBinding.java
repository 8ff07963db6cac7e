/*
 * Binds ConfirmOrderActivity's annotated fields to the views with matching ids and routes clicks
 * on five views to its onClick; unbind reverses both. The lookups throw if a required id is
 * missing or has the wrong type, so binding must happen after the activity's layout is set. The
 * five clickable views are kept in fields so unbind can detach their listeners.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View layoutAddressView;
  private View layoutNoAddressView;
  private View btnConfirmView;
  private View btnReduceView;
  private View btnAddView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.mDetailAddress, "field 'mDetailAddress'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and takes a click
    // listener.
    view = Utils.findRequiredView(source, R.id.mLayoutAddress, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.mLayoutAddress, "field 'mLayoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutNoAddress, "field 'mLayoutNoAddress' and method 'onClick'");
    target.mLayoutNoAddress = Utils.castView(view, R.id.mLayoutNoAddress, "field 'mLayoutNoAddress'", RelativeLayout.class);
    layoutNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    // The layout id is mLayout_BuyNum, but the field it fills is named mLayoutBuyNum.
    target.mLayoutBuyNum = Utils.findRequiredViewAsType(source, R.id.mLayout_BuyNum, "field 'mLayoutBuyNum'", RelativeLayout.class);
    target.mPayType = Utils.findRequiredViewAsType(source, R.id.mPayType, "field 'mPayType'", TextView.class);
    target.mLogisticFee = Utils.findRequiredViewAsType(source, R.id.mLogisticFee, "field 'mLogisticFee'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);
    // btnReduce and btnAdd have no fields in the activity; they are bound only to forward clicks.
    view = Utils.findRequiredView(source, R.id.btnReduce, "method 'onClick'");
    btnReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailAddress = null;
    target.mName = null;
    target.mPhone = null;
    target.mLayoutAddress = null;
    target.mLayoutNoAddress = null;
    target.mRecyclerView = null;
    target.mNum = null;
    target.mLayoutBuyNum = null;
    target.mPayType = null;
    target.mLogisticFee = null;
    target.mScrollView = null;
    target.btnConfirm = null;
    target.mImage = null;
    target.mPrice = null;
    target.mTitle = null;
    target.mUnit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutNoAddressView.setOnClickListener(null);
    layoutNoAddressView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnReduceView.setOnClickListener(null);
    btnReduceView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
