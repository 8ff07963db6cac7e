/*
 * Looks up the mine page's views under a given root and wires them to the fragment. Eleven views
 * are stored in the fragment's fields, and sixteen clickable views get a listener that forwards to
 * the fragment's onClick. Three views, the exit button and the bind and cancellation rows, are
 * both a field and a click target. The other thirteen click targets live only in this binding's
 * private fields, which exist so unbind can detach each listener and then drop the view.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

/**
 * Binds the mine page's views and routes clicks on its rows and buttons to onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private MineFragment target;

    /**
     * References kept only so unbind can remove each view's listener. Most of these views have no
     * field in the fragment.
     */
    private View mLayoutWaitDeliverGoodsView;
    private View mLayoutWaitReceivingGoodsView;
    private View mLayoutTideBoxView;
    private View mLayoutTideCoinView;
    private View btnAllOrderView;
    private View btnExitLoginView;
    private View mLayoutFragmentView;
    private View mLayoutProductView;
    private View mLayoutAddressView;
    private View mLayoutInfoView;
    private View mLayoutQuestionView;
    private View mLayoutPrivatePolicyView;
    private View mLayoutCustomerServiceView;
    private View mLayoutUserAgreementView;
    private View mLayoutBindSjView;
    private View mLayoutCancellationView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for every lookup that needs a listener, whether or not the fragment also gets a
        // field.
        View view;
        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a TextView. The quoted text names the field in that error.
        target.mLoginStatus = Utils.findRequiredViewAsType(source, R.id.mLoginStatus, "field 'mLoginStatus'", TextView.class);
        target.mNumTideCoin = Utils.findRequiredViewAsType(source, R.id.mNumTideCoin, "field 'mNumTideCoin'", TextView.class);
        target.mNumTideBox = Utils.findRequiredViewAsType(source, R.id.mNumTideBox, "field 'mNumTideBox'", TextView.class);
        target.mNumFragment = Utils.findRequiredViewAsType(source, R.id.mNumFragment, "field 'mNumFragment'", TextView.class);
        target.mNumProduct = Utils.findRequiredViewAsType(source, R.id.mNumProduct, "field 'mNumProduct'", TextView.class);
        // Looked up untyped first, so the same view can be cast into the fragment's field and also
        // kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btnExitLogin, "field 'btnExitLogin' and method 'onClick'");
        target.btnExitLogin = Utils.castView(view, R.id.btnExitLogin, "field 'btnExitLogin'", TextView.class);
        btnExitLoginView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled, until the main thread re-enables clicks on its next pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed, so one onClick on the fragment receives every
                // row bound in this constructor.
                target.onClick(p0);
            }
        });
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        // The bind row follows the same find, cast, keep and listen steps as the exit button.
        view = Utils.findRequiredView(source, R.id.mLayoutBindSj, "field 'mLayoutBindSj' and method 'onClick'");
        target.mLayoutBindSj = Utils.castView(view, R.id.mLayoutBindSj, "field 'mLayoutBindSj'", LinearLayout.class);
        mLayoutBindSjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutCancellation, "field 'mLayoutCancellation' and method 'onClick'");
        target.mLayoutCancellation = Utils.castView(view, R.id.mLayoutCancellation, "field 'mLayoutCancellation'", LinearLayout.class);
        mLayoutCancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Stored only; this view gets no listener.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
        // From here on the views are click targets only. The error text mentions just the method,
        // and the fragment gets no field for them.
        view = Utils.findRequiredView(source, R.id.mLayoutWaitDeliverGoods, "method 'onClick'");
        mLayoutWaitDeliverGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutWaitReceivingGoods, "method 'onClick'");
        mLayoutWaitReceivingGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutTideBox, "method 'onClick'");
        mLayoutTideBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutTideCoin, "method 'onClick'");
        mLayoutTideCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAllOrder, "method 'onClick'");
        btnAllOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutFragment, "method 'onClick'");
        mLayoutFragmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutProduct, "method 'onClick'");
        mLayoutProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutAddress, "method 'onClick'");
        mLayoutAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutInfo, "method 'onClick'");
        mLayoutInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutQuestion, "method 'onClick'");
        mLayoutQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutPrivatePolicy, "method 'onClick'");
        mLayoutPrivatePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutCustomerService, "method 'onClick'");
        mLayoutCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutUserAgreement, "method 'onClick'");
        mLayoutUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Clearing this.target first marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // First pass: the eleven fragment fields are nulled so the fragment stops holding its
        // views.
        target.mLoginStatus = null;
        target.mNumTideCoin = null;
        target.mNumTideBox = null;
        target.mNumFragment = null;
        target.mNumProduct = null;
        target.btnExitLogin = null;
        target.mName = null;
        target.mImage = null;
        target.mLayoutBindSj = null;
        target.mLayoutCancellation = null;
        target.actionbar = null;

        // Second pass: each listener captures the fragment, so removing it breaks the chain from
        // view to fragment, and a click posted later finds no listener. The view reference is
        // dropped after that.
        mLayoutWaitDeliverGoodsView.setOnClickListener(null);
        mLayoutWaitDeliverGoodsView = null;
        mLayoutWaitReceivingGoodsView.setOnClickListener(null);
        mLayoutWaitReceivingGoodsView = null;
        mLayoutTideBoxView.setOnClickListener(null);
        mLayoutTideBoxView = null;
        mLayoutTideCoinView.setOnClickListener(null);
        mLayoutTideCoinView = null;
        btnAllOrderView.setOnClickListener(null);
        btnAllOrderView = null;
        // The exit button is released with the click-only rows, even though its fragment field was
        // cleared in the first pass.
        btnExitLoginView.setOnClickListener(null);
        btnExitLoginView = null;
        mLayoutFragmentView.setOnClickListener(null);
        mLayoutFragmentView = null;
        mLayoutProductView.setOnClickListener(null);
        mLayoutProductView = null;
        mLayoutAddressView.setOnClickListener(null);
        mLayoutAddressView = null;
        mLayoutInfoView.setOnClickListener(null);
        mLayoutInfoView = null;
        mLayoutQuestionView.setOnClickListener(null);
        mLayoutQuestionView = null;
        mLayoutPrivatePolicyView.setOnClickListener(null);
        mLayoutPrivatePolicyView = null;
        mLayoutCustomerServiceView.setOnClickListener(null);
        mLayoutCustomerServiceView = null;
        mLayoutUserAgreementView.setOnClickListener(null);
        mLayoutUserAgreementView = null;
        // The bind and cancellation rows, also cleared from the fragment earlier, are released
        // last.
        mLayoutBindSjView.setOnClickListener(null);
        mLayoutBindSjView = null;
        mLayoutCancellationView.setOnClickListener(null);
        mLayoutCancellationView = null;
    }
}
