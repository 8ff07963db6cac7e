/*
 * Binds KindModel categories to home-page tiles showing a name and an icon.
 */
package com.calvinex.kai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.KindModel;
import com.calvinex.kai.utils.GlideUtil;

import java.util.List;

public class KindAdapter extends BaseQuickAdapter<KindModel, BaseViewHolder> {
    public KindAdapter(List<KindModel> data) {
        super(R.layout.item_homepage_kind_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KindModel bean) {
        // Registers the root view as a child-click target, so taps reach the owner through the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.mRootView);
        helper.setText(R.id.mTitle, bean.getName());
        GlideUtil.display(helper.getView(R.id.mImage), bean.getIcon());
    }
}
