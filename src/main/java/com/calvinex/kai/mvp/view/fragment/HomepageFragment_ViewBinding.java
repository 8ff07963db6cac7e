/*
 * Connects a HomepageFragment to its inflated layout. The constructor looks up each required view
 * in the source view, casts it to the widget type the fragment declares, and stores it on the
 * fragment. Sixteen of those views also get a debouncing click listener, and every listener
 * forwards the click to the fragment's one onViewClicked handler. The clickable views are also
 * kept in this object's own fields. This lets unbind detach their listeners after it has nulled
 * the fragment's widget fields. unbind undoes the constructor and can succeed only once per
 * binding.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.widget.TipView;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HomepageFragment target;

  /**
   * Each clickable view is held here as well as on the fragment, because unbind has already nulled
   * the fragment's fields before it clears the listeners.
   */
  private View mImage1ClickView;

  private View mImage2ClickView;

  private View mImage3ClickView;

  private View mImage4ClickView;

  private View mImage5ClickView;

  private View mImage6ClickView;

  private View mImage7ClickView;

  private View mImage8ClickView;

  private View mImage9ClickView;

  private View mLayoutTideBoxClickView;

  private View mLayoutTideCoinClickView;

  private View mLayoutFragmentClickView;

  private View btnBuyTideboxClickView;

  private View btnOpenTideBoxClickView;

  private View btnPreviewClickView;

  private View btnLookRuleClickView;

  /**
   * Precondition: source must contain every id listed below with the matching widget type.
   * Otherwise the lookup or cast throws, and the quoted description string names the field in the
   * error.
   */
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable lookup, so each result must be copied
    // into its ClickView field before the next findRequiredView call overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.mImage1, "field 'mImage1' and method 'onViewClicked'");
    // castView fails when the view found under the id is not the given class. For example, it
    // fails if mImage1 in the layout were a TextView rather than a SimpleDraweeView.
    target.mImage1 = Utils.castView(view, R.id.mImage1, "field 'mImage1'", SimpleDraweeView.class);
    mImage1ClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same method with the clicked view, so the fragment must
        // tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage2, "field 'mImage2' and method 'onViewClicked'");
    target.mImage2 = Utils.castView(view, R.id.mImage2, "field 'mImage2'", SimpleDraweeView.class);
    mImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage3, "field 'mImage3' and method 'onViewClicked'");
    target.mImage3 = Utils.castView(view, R.id.mImage3, "field 'mImage3'", SimpleDraweeView.class);
    mImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage4, "field 'mImage4' and method 'onViewClicked'");
    target.mImage4 = Utils.castView(view, R.id.mImage4, "field 'mImage4'", SimpleDraweeView.class);
    mImage4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage5, "field 'mImage5' and method 'onViewClicked'");
    target.mImage5 = Utils.castView(view, R.id.mImage5, "field 'mImage5'", SimpleDraweeView.class);
    mImage5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage6, "field 'mImage6' and method 'onViewClicked'");
    target.mImage6 = Utils.castView(view, R.id.mImage6, "field 'mImage6'", SimpleDraweeView.class);
    mImage6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage7, "field 'mImage7' and method 'onViewClicked'");
    target.mImage7 = Utils.castView(view, R.id.mImage7, "field 'mImage7'", SimpleDraweeView.class);
    mImage7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage8, "field 'mImage8' and method 'onViewClicked'");
    target.mImage8 = Utils.castView(view, R.id.mImage8, "field 'mImage8'", SimpleDraweeView.class);
    mImage8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImage9, "field 'mImage9' and method 'onViewClicked'");
    target.mImage9 = Utils.castView(view, R.id.mImage9, "field 'mImage9'", SimpleDraweeView.class);
    mImage9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    // No reference is kept here, so unbind has no listener to clear for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_TideBox, "field 'mLayoutTideBox' and method 'onViewClicked'");
    target.mLayoutTideBox = Utils.castView(view, R.id.mLayout_TideBox, "field 'mLayoutTideBox'", LinearLayout.class);
    mLayoutTideBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TipView counters are bound without listeners; clicks are taken by the enclosing
    // LinearLayout rows instead.
    target.mNumTideBox = Utils.findRequiredViewAsType(source, R.id.mNumTideBox, "field 'mNumTideBox'", TipView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_TideCoin, "field 'mLayoutTideCoin' and method 'onViewClicked'");
    target.mLayoutTideCoin = Utils.castView(view, R.id.mLayout_TideCoin, "field 'mLayoutTideCoin'", LinearLayout.class);
    mLayoutTideCoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumTideCoin = Utils.findRequiredViewAsType(source, R.id.mNumTideCoin, "field 'mNumTideCoin'", TipView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_Fragment, "field 'mLayoutFragment' and method 'onViewClicked'");
    target.mLayoutFragment = Utils.castView(view, R.id.mLayout_Fragment, "field 'mLayoutFragment'", LinearLayout.class);
    mLayoutFragmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumFragment = Utils.findRequiredViewAsType(source, R.id.mNumFragment, "field 'mNumFragment'", TipView.class);
    view = Utils.findRequiredView(source, R.id.btnBuyTidebox, "field 'btnBuyTidebox' and method 'onViewClicked'");
    target.btnBuyTidebox = Utils.castView(view, R.id.btnBuyTidebox, "field 'btnBuyTidebox'", SimpleDraweeView.class);
    btnBuyTideboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenTideBox, "field 'btnOpenTideBox' and method 'onViewClicked'");
    target.btnOpenTideBox = Utils.castView(view, R.id.btnOpenTideBox, "field 'btnOpenTideBox'", ImageView.class);
    btnOpenTideBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price and unit labels and the price layout are display-only and are bound without
    // listeners.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", TextView.class);
    btnPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.mLayout_Price, "field 'mLayoutPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLookRule, "field 'btnLookRule' and method 'onViewClicked'");
    target.btnLookRule = Utils.castView(view, R.id.btnLookRule, "field 'btnLookRule'", LinearLayout.class);
    btnLookRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.mSwipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the fragment's widget fields, then removes and forgets each listener. The stored target
   * is cleared first, so the method can complete only once.
   */
  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // A second call finds this.target already null and throws here. Without this check it would
    // fail later on the cleared ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields lets the old view hierarchy be released while the fragment object
    // itself stays alive.
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mImage4 = null;
    target.mImage5 = null;
    target.mImage6 = null;
    target.mImage7 = null;
    target.mImage8 = null;
    target.mImage9 = null;
    target.mRecyclerView = null;
    target.mLayoutTideBox = null;
    target.mNumTideBox = null;
    target.mLayoutTideCoin = null;
    target.mNumTideCoin = null;
    target.mLayoutFragment = null;
    target.mNumFragment = null;
    target.btnBuyTidebox = null;
    target.btnOpenTideBox = null;
    target.mPrice = null;
    target.mUnit = null;
    target.btnPreview = null;
    target.mLayoutPrice = null;
    target.btnLookRule = null;
    target.mSwipeContainer = null;

    // Each listener captured the fragment, so removing it drops the view-to-fragment reference;
    // the stored view is then nulled as well.
    mImage1ClickView.setOnClickListener(null);
    mImage1ClickView = null;
    mImage2ClickView.setOnClickListener(null);
    mImage2ClickView = null;
    mImage3ClickView.setOnClickListener(null);
    mImage3ClickView = null;
    mImage4ClickView.setOnClickListener(null);
    mImage4ClickView = null;
    mImage5ClickView.setOnClickListener(null);
    mImage5ClickView = null;
    mImage6ClickView.setOnClickListener(null);
    mImage6ClickView = null;
    mImage7ClickView.setOnClickListener(null);
    mImage7ClickView = null;
    mImage8ClickView.setOnClickListener(null);
    mImage8ClickView = null;
    mImage9ClickView.setOnClickListener(null);
    mImage9ClickView = null;
    mLayoutTideBoxClickView.setOnClickListener(null);
    mLayoutTideBoxClickView = null;
    mLayoutTideCoinClickView.setOnClickListener(null);
    mLayoutTideCoinClickView = null;
    mLayoutFragmentClickView.setOnClickListener(null);
    mLayoutFragmentClickView = null;
    btnBuyTideboxClickView.setOnClickListener(null);
    btnBuyTideboxClickView = null;
    btnOpenTideBoxClickView.setOnClickListener(null);
    btnOpenTideBoxClickView = null;
    btnPreviewClickView.setOnClickListener(null);
    btnPreviewClickView = null;
    btnLookRuleClickView.setOnClickListener(null);
    btnLookRuleClickView = null;
  }
}
