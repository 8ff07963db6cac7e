/*
 * Binds BoxPreviewModel items to header rows showing a prize rank's icon, its name and its
 * percentage.
 */
package com.calvinex.kai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.BoxPreviewModel;
import com.calvinex.kai.utils.GlideUtil;

import java.util.List;

public class BoxPreviewAdapter_Head extends BaseQuickAdapter<BoxPreviewModel, BaseViewHolder> {
    public BoxPreviewAdapter_Head(List<BoxPreviewModel> data) {
        super(R.layout.item_box_preview_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxPreviewModel bean) {
        GlideUtil.displayImageView(helper.getView(R.id.mImage), bean.getPrizeRankIcon());
        helper.setText(R.id.mTitle, bean.getPrizeRank());
        // The percent value is shown as given with "%" appended, so a value of 12.5 displays as
        // 12.5%.
        helper.setText(R.id.mRate, bean.getPercent() + "%");
    }
}
