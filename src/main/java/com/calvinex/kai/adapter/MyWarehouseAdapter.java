/*
 * Lists warehouse items, each with an action button and a sell button bound per row. The type
 * given to the constructor fixes the action for the whole list: 1 labels it extract and opens
 * ProductDetailsActivity for the goods, and any other value labels it give and opens
 * FragmentGiveActivity for the fragment. Sell always opens SellFragmentActivity with the type and
 * the item.
 */
package com.calvinex.kai.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.view.activity.FragmentGiveActivity;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.mvp.view.activity.SellFragmentActivity;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.widget.NoDoubleClickListener;

import java.util.List;

public class MyWarehouseAdapter extends BaseQuickAdapter<TideboxListModel_HomePage, BaseViewHolder> {
    private int type = 1;//提取赠送类型 1提取 否则赠送

    /**
     * The field's initial 1 is always replaced here, so the constructor argument alone decides the
     * mode.
     */
    public MyWarehouseAdapter(List<TideboxListModel_HomePage> data, int type) {
        super(R.layout.item_mywarehouse, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TideboxListModel_HomePage item) {
        if (type == 1)
            helper.setText(R.id.btnExtract, "提取");
        else
            helper.setText(R.id.btnExtract, "赠送");//碎片就是赠送
        helper.getView(R.id.btnExtract).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (type == 1) {  //提取
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", item.getId());
                    // Passes the id under goodsId plus an extractGoods flag set to true; the give
                    // branch passes the same id under fragmentId instead.
                    bundle.putBoolean("extractGoods", true);
                    Common.openActivity(mContext, ProductDetailsActivity.class, bundle);
                } else {//赠送  碎片
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentId", item.getId());
                    Common.openActivity(mContext, FragmentGiveActivity.class, bundle);
                }
            }
        });
        helper.getView(R.id.btnSell).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The whole item goes into the bundle through putSerializable, alongside the type
                // from the constructor, so TideboxListModel_HomePage must be Serializable.
                bundle.putSerializable("item", item);
                Common.openActivity(mContext, SellFragmentActivity.class, bundle);
            }
        });
        helper.setText(R.id.mTitle, item.getName());
        helper.setText(R.id.mNum, "数量：" + item.getCount());
        GlideUtil.displayImageView(helper.getView(R.id.mImage), item.getIcon());
    }
}
