/*
 * Shows question-and-answer rows that expand and collapse. The expanded flag lives on each
 * CommonProblemModel: a title click flips it and refreshes the list, and convert then redraws the
 * title's selected state and the answer's visibility from it.
 */
package com.calvinex.kai.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.CommonProblemModel;
import com.calvinex.kai.widget.NoDoubleClickListener;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemModel, BaseViewHolder> {

    public CommonProblemAdapter(List<CommonProblemModel> data) {
        super(R.layout.item_commonproblem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommonProblemModel bean) {
        helper.getView(R.id.mTitle).setSelected(bean.isExpand());
        if (bean.isExpand())
            helper.getView(R.id.mContent).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.mContent).setVisibility(View.GONE);
        helper.getView(R.id.mTitle).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Keeping the state in the model rather than in the view lets it survive row
                // recycling, and notifyDataSetChanged rebinds every row so the change shows.
                bean.setExpand(!bean.isExpand());
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.mTitle, bean.getProblem());
        helper.setText(R.id.mContent, bean.getAnswer());
    }
}
