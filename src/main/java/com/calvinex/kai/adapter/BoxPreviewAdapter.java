/*
 * Binds ProductModel items to preview rows showing an image, a rank icon, the name and a cash
 * price prefixed with the yuan sign.
 */
package com.calvinex.kai.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.utils.GlideUtil;

import java.util.List;

public class BoxPreviewAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {
    private String tagPic="";
    public BoxPreviewAdapter(List<ProductModel> data) {
        super(R.layout.item_box_preview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel bean) {
       // Integer division shows the top spacer for positions 0 and 1 only: 1/2 is 0, while 2/2 and
       // 3/2 give 1 and hide it.
       if(helper.getAdapterPosition()/2==0)
           helper.getView(R.id.mTopView).setVisibility(View.VISIBLE);
       else
           helper.getView(R.id.mTopView).setVisibility(View.GONE);
        GlideUtil.displayImageView(helper.getView(R.id.mImage), bean.getIcon());
        GlideUtil.displayImageView(helper.getView(R.id.mLevel), bean.getPrizeRankIcon());
        helper.setText(R.id.mTitle, bean.getName());
        helper.setText(R.id.mPrice, "￥" + bean.getPriceCash());
    }

    public void setTagImage(String tag){
        tagPic=tag;
    }
}
