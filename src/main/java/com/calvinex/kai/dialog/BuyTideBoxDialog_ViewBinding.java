/*
 * Connects BuyTideBoxDialog's annotated fields to the views in its window and sends clicks on the
 * reduce, add and price buttons to onViewClicked. ButterKnife.bind finds this class by the
 * dialog's class name. It keeps each clicked view so that unbind can later detach the listeners
 * and clear the fields.
 */
package com.calvinex.kai.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;

public class BuyTideBoxDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that null marks the bindings as cleared.
     */
    private BuyTideBoxDialog target;

    private View btnReduceView;
    private View btnAddView;
    private View btnPriceView;

    public BuyTideBoxDialog_ViewBinding(BuyTideBoxDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BuyTideBoxDialog_ViewBinding(final BuyTideBoxDialog target, View source) {
        this.target = target;

        // Throws IllegalStateException, with the quoted description, if the id is missing or the
        // view has another type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnReduce, "field 'btnReduce' and method 'onViewClicked'");
        target.btnReduce = Utils.castView(view, R.id.btnReduce, "field 'btnReduce'", TextView.class);
        btnReduceView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before it has re-enabled
        // itself after the previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
        target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", TextView.class);
        btnPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyTideBoxDialog target = this.target;
        if (target == null) {
            // A second unbind call fails here rather than touching fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImage = null;
        target.btnReduce = null;
        target.mNum = null;
        target.btnAdd = null;
        target.btnPrice = null;

        // Removing each listener drops the views' references to the dialog, so the dialog is no
        // longer reachable through them.
        btnReduceView.setOnClickListener(null);
        btnReduceView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnPriceView.setOnClickListener(null);
        btnPriceView = null;
    }
}
