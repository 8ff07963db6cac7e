/*
 * Lists the top-level goods categories in a four-column grid and opens the product list for the
 * tapped one. init sets up the grid and the adapter with a refreshing placeholder, then requests
 * the category list once. showResult replaces mList with the reply and switches to the no-data
 * layout when the list is empty. A tap passes the category id as typeId, which ProductListActivity
 * sends in place of a keyword.
 */
package com.calvinex.kai.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.KindAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.KindModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部分类
 */
public class ProductKindListActivity extends HeadActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private KindAdapter mAdapter;
    /**
     * Shared with the adapter and filled in place, so the adapter sees every change after
     * notifyDataSetChanged.
     */
    private List<KindModel> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview_white;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("全部分类");
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new KindAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // KindAdapter reports taps on its root view as child clicks.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is used directly as an index into mList.
                bundle.putString("typeId", mList.get(position).getId());
                Common.openActivity(ProductKindListActivity.this, ProductListActivity.class, bundle);
            }
        });
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "app/mall/get/one/type/list");
    }

    @Override
    public void showResult(String code, String data, String path) {
        if (code.equals("0") && path.equals("app/mall/get/one/type/list")) {
            // Clearing first means a repeated reply replaces the categories instead of duplicating
            // them.
            mList.clear();
            if (!Common.empty(data)) {
                mList.addAll(JSON.parseArray(data, KindModel.class));
            }
            // With no rows, the refreshing placeholder would otherwise stay, so it is swapped for
            // the no-data layout.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
