/*
 * Draws each attribute key as a row of value chips that are built when the row is bound. Tapping a
 * chip makes it the only checked value of its key, redraws the list and reports the checked value
 * ids of all keys to the OnGetCurPriceClick listener. The selection lives in the check flags of
 * the GoodsAttrValVo objects themselves. mList is the same list reference that was passed in, so
 * getCheckedAttr reads the very objects the rows were drawn from.
 */
package com.calvinex.kai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.ProductDetailsModel.GoodsAttrKeyVo;
import com.calvinex.kai.mvp.model.ProductDetailsModel.GoodsAttrValVo;

import java.util.List;

/**
 * 规格选择：每行一个属性及其可选值，每个属性只选中一个值
 */
public class ScaleAdapter extends BaseQuickAdapter<GoodsAttrKeyVo, BaseViewHolder> {

    /**
     * Same reference as the adapter's data, kept so getCheckedAttr can walk every key.
     */
    private List<GoodsAttrKeyVo> mList;
    private OnGetCurPriceClick mOnGetCurPriceClick;

    public ScaleAdapter(List<GoodsAttrKeyVo> data) {
        super(R.layout.item_scale, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsAttrKeyVo bean) {
        helper.setText(R.id.mName, bean.getName());
        LinearLayout layoutValue = helper.getView(R.id.mLayoutValue);
        // Rows are recycled, so chips left from the previous key are removed before this key's
        // values are added.
        layoutValue.removeAllViews();
        // Padding and margin are given in dp and turned into pixels with density; for example, at
        // density 3 the 12dp side padding becomes 36px and the 10dp right margin becomes 30px.
        float density = layoutValue.getResources().getDisplayMetrics().density;
        for (final GoodsAttrValVo val : bean.getGoodsAttrValVos()) {
            TextView tv = new TextView(layoutValue.getContext());
            tv.setText(val.getName());
            tv.setTextSize(14);
            tv.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            // The checked value is red with white text.
            if (val.isCheck()) {
                tv.setBackgroundResource(R.drawable.bg_button);
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv.setTextColor(Color.parseColor("#333333"));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (10 * density);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (GoodsAttrValVo other : bean.getGoodsAttrValVos()) {
                        // This is a reference comparison, so exactly the tapped value becomes
                        // checked and every other value of this key is cleared. Each key therefore
                        // ends up with one checked value after any tap.
                        other.setCheck(other == val);
                    }
                    // Rebinds every row so that the chip colours match the new check flags.
                    notifyDataSetChanged();
                    // The listener is optional; with none set, a tap only changes the selection.
                    if (mOnGetCurPriceClick != null) {
                        mOnGetCurPriceClick.onGetCurPriceClick(getCheckedAttr());
                    }
                }
            });
            layoutValue.addView(tv, lp);
        }
    }

    /**
     * The checked value id of every key, joined by commas in key order, e.g. "12,34".
     */
    private String getCheckedAttr() {
        // A key with no checked value adds nothing, so the string can hold fewer ids than there
        // are keys. With nothing checked it is empty. For example, only the second of two keys
        // checked with id 34 gives "34".
        StringBuilder sb = new StringBuilder();
        for (GoodsAttrKeyVo key : mList) {
            for (GoodsAttrValVo val : key.getGoodsAttrValVos()) {
                if (val.isCheck()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(val.getId());
                    // Stops at the first checked value of a key, so only one id per key can ever
                    // be added.
                    break;
                }
            }
        }
        return sb.toString();
    }

    public interface OnGetCurPriceClick {
        void onGetCurPriceClick(String attr);
    }

    public void setOnGetCurPriceClick(OnGetCurPriceClick mOnGetCurPriceClick) {
        this.mOnGetCurPriceClick = mOnGetCurPriceClick;
    }
}
