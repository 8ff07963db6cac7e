/*
 * Lists tide boxes with name, count and image. A tap on a row's open button is reported to an
 * optional OnOpenTideBoxClick callback as the row's position, and the caller does the opening.
 */
package com.calvinex.kai.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.widget.NoDoubleClickListener;

import java.util.List;

public class MyWarehouseAdapter_TideBox extends BaseQuickAdapter<TideboxListModel_HomePage, BaseViewHolder> {
    private OnOpenTideBoxClick mOnOpenTideBoxClick;

    public MyWarehouseAdapter_TideBox(List<TideboxListModel_HomePage> data) {
        super(R.layout.item_mywarehouse_tidebox, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TideboxListModel_HomePage bean) {
        helper.getView(R.id.btnOpen).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The null check lets the callback be set at any time or never; taps made before
                // it is set are ignored, and the position is taken at click time.
                if (mOnOpenTideBoxClick != null)
                    mOnOpenTideBoxClick.onOpenTideBoxClick(helper.getAdapterPosition());
            }
        });
        helper.setText(R.id.mTitle, bean.getName());
        helper.setText(R.id.mNum, "数量：" + bean.getCount());
        GlideUtil.displayImageView(helper.getView(R.id.mImage), bean.getIcon());
    }

    public interface OnOpenTideBoxClick {
        void onOpenTideBoxClick(int pos);
    }

    /**
     * Replaces any earlier callback, and passing null stops taps from being reported.
     */
    public void setOnOpenTideBoxClick(OnOpenTideBoxClick onOpenTideBoxClick) {
        mOnOpenTideBoxClick = onOpenTideBoxClick;
    }
}
