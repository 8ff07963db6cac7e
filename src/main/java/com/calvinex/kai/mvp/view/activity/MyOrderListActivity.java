/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, filtered by one of
 * three status tabs. Every load goes through request, which sends the current page and status to
 * the order-page endpoint. The reply arrives in showResult: on page 1 it replaces the list, and on
 * later pages it appends to it. page and status are shared state. onRefresh resets page to 1, the
 * load-more listener raises it, and a failed later page lowers it back. onResume refreshes each
 * time the screen comes into view, and a tab click clears the rows before refreshing.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.MyOrderListAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.OrderListModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */
public class MyOrderListActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mTabAll)
    TextView mTabAll;
    @BindView(R.id.mTabWaitDeliver)
    TextView mTabWaitDeliver;
    @BindView(R.id.mTabShipped)
    TextView mTabShipped;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced with a new list object.
     */
    private List<OrderListModel> mList = new ArrayList<>();
    private MyOrderListAdapter mAdapter;

    /**
     * 1-based number of the page most recently requested; request reads it, showResult checks it.
     */
    private int page = 1;
    /**
     * Tab and request status: 0 all, 1 awaiting shipment, 2 shipped.
     */
    private int status = 0;
    /**
     * Read from the intent; decides what onBackPressed does.
     */
    private boolean isBackHomePage = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的订单");
        // ConfirmOrderActivity passes "index", the mine page "status", with the same meaning.
        status = getIntent().getIntExtra("index", getIntent().getIntExtra("status", 0));
        isBackHomePage = getIntent().getBooleanExtra("isBackHomePage", false);
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOrderListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding to the RecyclerView lets the adapter place its empty view and load-more footer
        // in that list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // Raises page before asking, so the request carries the next page; showResult lowers it
        // again if that request fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                request();
            }
        }, mRecyclerView);
        // Colours the tab that matches the status read from the intent.
        showTab();
        // The list loads in onResume, so an order paid meanwhile moves on return.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as on return, so each visit reloads page 1 of the current
        // tab.
        onRefresh();
    }

    @OnClick({R.id.mTabAll, R.id.mTabWaitDeliver, R.id.mTabShipped})
    public void onClick(View v) {
        // Only the three tab ids are bound to this method, so each click sets status to one of 0,
        // 1 or 2.
        switch (v.getId()) {
            case R.id.mTabAll:
                status = 0;
                break;
            case R.id.mTabWaitDeliver:
                status = 1;
                break;
            case R.id.mTabShipped:
                status = 2;
                break;
        }
        showTab();
        // The previous tab's rows go at once, the placeholder shows until the reply.
        mList.clear();
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.notifyDataSetChanged();
        onRefresh();
    }

    /**
     * Exactly one tab is main_red: the one whose number equals status.
     */
    private void showTab() {
        mTabAll.setTextColor(getResources().getColor(status == 0 ? R.color.main_red : R.color.text_main));
        mTabWaitDeliver.setTextColor(getResources().getColor(status == 1 ? R.color.main_red : R.color.text_main));
        mTabShipped.setTextColor(getResources().getColor(status == 2 ? R.color.main_red : R.color.text_main));
    }

    @Override
    public void onRefresh() {
        // Also called by the swipe layout. Starting over at page 1 makes showResult clear the list
        // before filling it.
        page = 1;
        request();
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "10");
        // Status 0 (all) is sent as an empty string rather than "0"; 1 and 2 are sent as "1" and
        // "2".
        map.put("status", status == 0 ? "" : "" + status);
        new HttpsPresenter(this, this).request(map, "app/center/get/order/page", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        // mSwipeContainer is null once the ButterKnife bindings are cleared, so the spinner is
        // stopped only while it is bound.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        if (code.equals("0") && url.equals("app/center/get/order/page")) {
            // The old rows go first on page 1, so a refresh or tab change does not leave stale
            // rows under the new ones.
            if (page == 1) {
                mList.clear();
            }
            mAdapter.loadMoreComplete();
            // A non-empty result is a page object holding totalCount and a data array of orders.
            if (!Common.empty(result)) {
                JSONObject object = JSON.parseObject(result);
                int totalCount = object.getIntValue("totalCount");
                if (object.containsKey("data") && !Common.empty(object.getString("data"))) {
                    mList.addAll(JSON.parseArray(object.getString("data"), OrderListModel.class));
                }
                // Load-more stays on until the list holds totalCount rows. For example, 10 rows of
                // totalCount 23 keep it on, and 23 of 23 turn it off.
                mAdapter.setEnableLoadMore(mList.size() < totalCount);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            // Swaps the refreshing placeholder for the no-data layout only when no rows came back.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        } else if (url.equals("app/center/get/order/page") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened after a settled order: back (and the action bar's up) goes to the home page.
        if (isBackHomePage) {
            // Opens MainActivity and closes this screen.
            Common.openActivity(this, MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
