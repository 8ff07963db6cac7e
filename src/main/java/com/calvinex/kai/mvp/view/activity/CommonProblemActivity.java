/*
 * Shows the common-problems list: the list endpoint is requested with no parameters, and
 * showResult replaces the shared list with the parsed entries and redraws the adapter. A loading
 * placeholder shows until the first reply and becomes a no-data layout if that reply is empty.
 */
package com.calvinex.kai.mvp.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.CommonProblemAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.CommonProblemModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActivity extends HeadActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private CommonProblemAdapter mAdapter;
    private List<CommonProblemModel> mList=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview_white;
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonProblemAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Bound before the placeholder is set, so the adapter can inflate it into this
        // RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // Loads on entry, and again on each pull-to-refresh.
        mSwipeContainer.setOnRefreshListener(() -> new HttpsPresenter(this,this).request(new HashMap(),"app/center/get/problem/list"));
        new HttpsPresenter(this,this).request(new HashMap(),"app/center/get/problem/list");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("常见问题");
    }

    @Override
    public void showResult(String resultCode, String data, String Api) {
        // The spinner stops on every reply, including failures, which keep the current entries.
        mSwipeContainer.setRefreshing(false);
        if (resultCode.equals("0")&&Api.equals("app/center/get/problem/list")){
            // The list is emptied first, so each successful reply replaces the old entries instead
            // of adding to them; an empty body leaves it empty.
            mList.clear();
            if (!Common.empty(data)){
                mList.addAll(JSON.parseArray(data,CommonProblemModel.class));
            }
            if (mList.size()==0){
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            // Redrawn after every successful reply, whether or not entries came back.
            mAdapter.notifyDataSetChanged();
        }
    }
}
