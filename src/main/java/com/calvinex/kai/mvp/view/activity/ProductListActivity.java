/*
 * Shows a two-column paged grid of goods for a category or a search keyword, with pull-to-refresh
 * and load-more. Tapping an item opens its detail screen. requestPage builds the query from page
 * and either typeId or keyWord and sends it to the goods-page endpoint. showResult then clears,
 * appends or turns load-more off. page is the shared counter: onRefresh sets it to 1, the
 * load-more listener raises it before asking, and a failed later page lowers it again. The first
 * load starts at the end of init.
 */
package com.calvinex.kai.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.ProductListAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.GridItemDecoration;
import com.calvinex.kai.widget.HeaderGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表：某个分类(typeId)或搜索关键字(keyWord)的商品
 */
public class ProductListActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private ProductListAdapter mAdapter;
    private List<ProductModel> mList = new ArrayList<>();

    /**
     * Category filter. When it is non-empty, requestPage sends it and leaves keyWord out.
     */
    private String typeId = "";
    /**
     * Search text, also used as the title. It is null when the extra is missing, and requestPage
     * then sends an empty string.
     */
    private String keyWord = "";
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.include_recyclerview_white;
    }

    @Override
    protected void initBundleData() {
        typeId = getIntent().getStringExtra("typeId");
        keyWord = getIntent().getStringExtra("keyWord");
        if (Common.empty(keyWord)) {
            mActionBar.setTitle("商品列表");
        } else {
            mActionBar.setTitle(keyWord);
        }
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing comes from the dp_3 dimension in both directions, and the last row also gets its
        // line.
        GridItemDecoration decoration = new HeaderGridItemDecoration.Builder(this)
                .setColorResource(R.color.color_divider_recyclerview)
                .setHorizontalSpan(R.dimen.dp_3)
                .setVerticalSpan(R.dimen.dp_3)
                .setShowLastLine(true)
                .build();
        // The count check keeps a single decoration if this setup runs again on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ProductListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item's id becomes goodsId. ProductDetailsActivity opens in buy mode
                // because extractGoods is not passed.
                bundle.putString("goodsId", mList.get(position).getId());
                Common.openActivity(ProductListActivity.this, ProductDetailsActivity.class, bundle);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page first; showResult steps page back if that request fails.
                page++;
                requestPage();
            }
        }, mRecyclerView);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Also called by the swipe layout; page 1 makes showResult replace the list.
        page = 1;
        requestPage();
    }

    private void requestPage() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "10");
        // A category request carries only typeId. Otherwise keyWord is sent, so a screen opened
        // with neither extra asks with an empty keyword.
        if (!Common.empty(typeId)) {
            map.put("typeId", typeId);
        } else {
            map.put("keyWord", keyWord == null ? "" : keyWord);
        }
        new HttpsPresenter(this, this).request(map, "app/mall/get/goods/page", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        if (code.equals("0") && url.equals("app/mall/get/goods/page")) {
            // Page 1 replaces the list; later pages end the load-more spinner and append.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }

            if (!Common.empty(result)) {
                JSONObject object = JSON.parseObject(result);
                // For example, with totalCount 25 and pages of 10, load-more stays on at 10 and 20
                // rows and turns off at 25.
                int totalCount = object.getIntValue("totalCount");
                if (object.containsKey("data") && !Common.empty(object.getString("data"))) {
                    mList.addAll(JSON.parseArray(object.getString("data"), ProductModel.class));
                }
                mAdapter.setEnableLoadMore(mList.size() < totalCount);
            } else {
                // An empty body turns load-more off, so the list stops asking for pages.
                mAdapter.setEnableLoadMore(false);
            }

            // Swaps the refreshing placeholder for the no-data layout only when no goods came
            // back.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("app/mall/get/goods/page") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
