/*
 * Binds SellFragmentActivity's annotated view fields to views found under a root view, routes the
 * add, reduce and confirm buttons to its onClick, and undoes all of this in unbind. Every lookup
 * is required and fails when the id is absent, so the constructor must run after the activity's
 * layout is set. Each button's View is kept so unbind can detach its listener later.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

public class SellFragmentActivity_ViewBinding implements Unbinder {
  private SellFragmentActivity target;

  private View btnBuyView;
  private View btnReduceView;
  private View btnAddView;

  public SellFragmentActivity_ViewBinding(SellFragmentActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, which contains
    // the content view.
    this(target, target.getWindow().getDecorView());
  }

  public SellFragmentActivity_ViewBinding(final SellFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mLayoutBuyNum = Utils.findRequiredViewAsType(source, R.id.mLayout_BuyNum, "field 'mLayoutBuyNum'", RelativeLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    // btnBuy is both a bound field and a click target, so the view is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // debounced, which limits double taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SellFragmentActivity target = this.target;
    // target is cleared first, so a second unbind call throws IllegalStateException instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mNum = null;
    target.mLayoutBuyNum = null;
    target.mPrice = null;
    target.mMoney = null;
    target.btnBuy = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnReduceView.setOnClickListener(null);
    btnReduceView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
