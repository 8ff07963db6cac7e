/*
 * Assigns the seven views of the product details layout to the activity's fields and connects the
 * buy button to onClick; the UiThread marks require both to run on the main thread. The
 * one-argument constructor searches the activity's whole window. Each lookup throws with the
 * field's name when the id is missing or the view has the wrong type, so a layout change fails at
 * bind time. unbind clears every field and the button's listener once, and a second call throws
 * IllegalStateException.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

/**
 * Binds the product details views and routes the bottom button's clicks to onClick.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  private View btnBuyView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.mDetails, "field 'mDetails'", TextView.class);
    // btnBuy is both a field and a click target, so its view is looked up once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", TextView.class);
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
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mUnit = null;
    target.mMoney = null;
    target.mDetails = null;
    target.btnBuy = null;

    // Detaching the listener stops a later tap from calling onClick on an activity whose fields
    // are now null.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
