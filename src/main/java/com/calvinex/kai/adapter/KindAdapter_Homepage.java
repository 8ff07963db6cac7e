/*
 * Renders TideboxListModel_HomePage items as selectable titles for the home page.
 */
package com.calvinex.kai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;

import java.util.List;

public class KindAdapter_Homepage extends BaseQuickAdapter<TideboxListModel_HomePage, BaseViewHolder> {
    public KindAdapter_Homepage(List<TideboxListModel_HomePage> data) {
        super(R.layout.item_kind_homepage_select, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TideboxListModel_HomePage bean) {
        // Selection is read only from isCheck, so changing which title is selected means updating
        // the models' flags and rebinding the rows.
        helper.getView(R.id.mTitle).setSelected(bean.isCheck());
        helper.setText(R.id.mTitle, bean.getName());
    }
}
