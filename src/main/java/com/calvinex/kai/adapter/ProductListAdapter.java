/*
 * Binds ProductModel items to shopping-mall cards showing an image, the name, a price with its
 * unit and a cash price.
 */
package com.calvinex.kai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductModel, BaseViewHolder> {

    public ProductListAdapter(List<ProductModel> data) {
        super(R.layout.item_shoppingmall_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductModel bean) {
        GlideUtil.display(helper.getView(R.id.mImage), bean.getIcon());
        helper.setText(R.id.mTitle, bean.getName());
        // When Common.empty reports the priceFb value empty, the card falls back to the fragment
        // price with the fragment's name as its unit; otherwise it shows priceFb with the fixed
        // "芒币" unit.
        if(Common.empty(bean.getPriceFb())){
            helper.setText(R.id.mPrice, bean.getPriceFragment());
            helper.setText(R.id.mUnit, bean.getFragmentIdName());
        }else{
            helper.setText(R.id.mPrice, bean.getPriceFb());
            helper.setText(R.id.mUnit, "芒币");
        }
        helper.setText(R.id.mMoney, "¥ " + bean.getPriceCash());
    }
}
