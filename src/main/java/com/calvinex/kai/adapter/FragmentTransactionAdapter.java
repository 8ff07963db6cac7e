/*
 * Binds FragmentTransactionModel items to rows with name, price and image, and adds a bottom
 * spacer under the final row.
 */
package com.calvinex.kai.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.FragmentTransactionModel;
import com.calvinex.kai.utils.GlideUtil;

import java.util.List;

public class FragmentTransactionAdapter extends BaseQuickAdapter<FragmentTransactionModel, BaseViewHolder> {
    public FragmentTransactionAdapter(List<FragmentTransactionModel> data) {
        super(R.layout.item_fragment_transaction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentTransactionModel bean) {
        // Only the row whose position equals the data size minus one shows the spacer, so with 5
        // items that is position 4; the else branch hides it on reused rows.
        if(helper.getAdapterPosition()==getData().size()-1)
            helper.getView(R.id.mBootomView).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.mBootomView).setVisibility(View.GONE);
        helper.setText(R.id.mTitle, bean.getName());
        helper.setText(R.id.mPrice, bean.getPriceFb());
        GlideUtil.display(helper.getView(R.id.mImage), bean.getIcon());
    }
}
