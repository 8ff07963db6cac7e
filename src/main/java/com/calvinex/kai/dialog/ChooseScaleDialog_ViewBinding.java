/*
 * Finds ChooseScaleDialog's ten annotated views in the dialog window and sends clicks on the close
 * area, coin and cash pay buttons, reduce and add buttons to the dialog's onClick.
 * ButterKnife.bind finds this class by the dialog's name when the dialog binds itself. The five
 * clicked views are kept here so that unbind can detach their listeners after nulling the dialog's
 * fields. The reduce and add buttons have no field on the dialog, so they are only looked up,
 * wired and later unwired, never assigned.
 */
package com.calvinex.kai.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

public class ChooseScaleDialog_ViewBinding implements Unbinder {
    /**
     * Set while bound. Its null value after unbind is what marks the bindings as cleared.
     */
    private ChooseScaleDialog target;

    /**
     * Kept only so that unbind can detach the listeners. They are not exposed to the dialog.
     */
    private View mLayoutCloseView;
    private View btnCoinPayView;
    private View btnCashPayView;
    private View btnReduceView;
    private View btnAddView;

    public ChooseScaleDialog_ViewBinding(ChooseScaleDialog target) {
        // Uses the dialog window's decor view as the search root, which needs the content view
        // already set, as init does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseScaleDialog_ViewBinding(final ChooseScaleDialog target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent or the view is not of the given type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mLayoutClose, "field 'mLayoutClose' and method 'onClick'");
        target.mLayoutClose = Utils.castView(view, R.id.mLayoutClose, "field 'mLayoutClose'", RelativeLayout.class);
        mLayoutCloseView = view;
        // ButterKnife's debouncing listener ignores a click that comes before it has re-enabled
        // itself after the last one, so a quick double tap on a pay button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCoinPay, "field 'btnCoinPay' and method 'onClick'");
        target.btnCoinPay = Utils.castView(view, R.id.btnCoinPay, "field 'btnCoinPay'", TextView.class);
        btnCoinPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.mUnit, "field 'mUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCashPay, "field 'btnCashPay' and method 'onClick'");
        // The cash pay control is bound as a LinearLayout, not a TextView, so the layout must
        // declare it with that type.
        target.btnCashPay = Utils.castView(view, R.id.btnCashPay, "field 'btnCashPay'", LinearLayout.class);
        btnCashPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the method is named in the description, because no dialog field receives this view.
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
        ChooseScaleDialog target = this.target;
        // Calling unbind a second time throws rather than failing on null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every view field that the constructor assigned. The reduce and add views have no
        // field to clear.
        target.mImage = null;
        target.mTitle = null;
        target.mPrice = null;
        target.mMoney = null;
        target.mLayoutClose = null;
        target.mRecyclerView = null;
        target.mNum = null;
        target.btnCoinPay = null;
        target.mUnit = null;
        target.btnCashPay = null;

        // Removing each listener breaks the link from the views back to the dialog, so clicks
        // after unbinding reach nothing.
        mLayoutCloseView.setOnClickListener(null);
        mLayoutCloseView = null;
        btnCoinPayView.setOnClickListener(null);
        btnCoinPayView = null;
        btnCashPayView.setOnClickListener(null);
        btnCashPayView = null;
        btnReduceView.setOnClickListener(null);
        btnReduceView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
