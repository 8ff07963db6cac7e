/*
 * Fills each item_view_logistics row from a ViewLogisticsModel by copying its accept station and
 * accept time into two text views. Rows follow the order of the list the caller passes.
 */
package com.calvinex.kai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.ViewLogisticsModel;

import java.util.List;

/**
 * One row per logistics trace: where it is and when.
 */
public class ViewLogisticsAdapter extends BaseQuickAdapter<ViewLogisticsModel, BaseViewHolder> {

    public ViewLogisticsAdapter(List<ViewLogisticsModel> data) {
        super(R.layout.item_view_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewLogisticsModel bean) {
        helper.setText(R.id.mContent, bean.getAcceptStation());
        helper.setText(R.id.mTime, bean.getAcceptTime());
    }
}
