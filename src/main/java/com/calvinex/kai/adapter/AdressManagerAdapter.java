/*
 * Binds each AddressModel to an item_address row showing the full address, contact, phone and a
 * default marker, plus an edit control that opens EditAddressActivity with the row's data. Each
 * bind re-sets every view and the click listener, so a recycled row never keeps another address's
 * state.
 */
package com.calvinex.kai.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.view.activity.EditAddressActivity;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.NoDoubleClickListener;

import java.util.List;

public class AdressManagerAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AdressManagerAdapter(List<AddressModel> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressModel bean) {
        // Province, city, area and street are joined in that order with no separator between them.
        helper.setText(R.id.mDetailAddress,bean.getProvinceName()+bean.getCityName()+bean.getAreaName()+bean.getAddress());
        helper.setText(R.id.mName, bean.getContacts());
        helper.setText(R.id.mPhone, bean.getPhone());
        // Only an isDefault of exactly 1 shows the marker; any other value hides it.
        if (bean.getIsDefault() == 1) {
            helper.getView(R.id.mDefaultFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mDefaultFlag).setVisibility(View.GONE);
        }
        helper.getView(R.id.mLayoutEdit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", bean);
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the list.
                bundle.putInt("curPosition", helper.getAdapterPosition());
                bundle.putString("id",bean.getId());
                Common.openActivity(mContext, EditAddressActivity.class, bundle, 2, R.anim.push_right_in, R.anim.push_left_out);
            }
        });
    }
}
