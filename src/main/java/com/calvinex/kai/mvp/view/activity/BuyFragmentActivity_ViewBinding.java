/*
 * Connects the fragment purchase screen to its layout. Seven display views are looked up from a
 * root view and stored into the activity. The reduce, add and buy buttons each forward clicks to
 * the activity's single onClick, which tells them apart by view id. Button views are kept here so
 * unbind can detach their listeners and null every field.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

public class BuyFragmentActivity_ViewBinding implements Unbinder {
  private BuyFragmentActivity target;

  private View btnReduceView;

  private View btnAddView;

  private View btnBuyView;

  @UiThread
  public BuyFragmentActivity_ViewBinding(BuyFragmentActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyFragmentActivity_ViewBinding(final BuyFragmentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view class, so layout mismatches fail
    // here rather than later.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    target.mLayoutBuyNum = Utils.findRequiredViewAsType(source, R.id.mLayout_BuyNum, "field 'mLayoutBuyNum'", RelativeLayout.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReduce, "method 'onClick'");
    btnReduceView = view;
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not fire twice.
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
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyFragmentActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mNum = null;
    target.mLayoutBuyNum = null;
    target.mPrice = null;
    target.mMoney = null;

    // Removing the listeners drops their references to the activity.
    btnReduceView.setOnClickListener(null);
    btnReduceView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
