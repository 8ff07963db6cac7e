/*
 * Lists the user's saved addresses and refreshes them by pull-down, at start and whenever a screen
 * opened from here returns RESULT_OK. onRefresh asks the server for the list without a dialog;
 * showResult stops the spinner, replaces the list contents and shows a no-data view when the list
 * is empty. Opened with isResultOk true, a tapped address is returned to the caller instead.
 */
package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.AdressManagerAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址
 */
public class AddressManageActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    /**
     * The adapter is built on this very list, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    private List<AddressModel> mList = new ArrayList<>();
    private AdressManagerAdapter mAdapter;
    /**
     * Pick mode (ConfirmOrderActivity): a tapped address goes back to the caller as "item".
     */
    private boolean isResultOk = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("收货地址");
        isResultOk = getIntent().getBooleanExtra("isResultOk", false);
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdressManagerAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A refreshing placeholder fills the list until the first reply arrives.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // Outside pick mode no item listener is set, so a tap does nothing on this screen.
        if (isResultOk) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("item", mList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        // Loads the list once on start, with no swipe gesture needed.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // No loading dialog, since the swipe spinner and the placeholder already show progress.
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "app/center/get/address/list", false);
    }

    @OnClick(R.id.btn_AddAddress)
    public void onViewClicked(View v) {
        // Request code 2, the same as the adapter's edit, so both come back to onActivityResult.
        Common.openActivity(this, EditAddressActivity.class, new Bundle(), 2, R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the list; a cancelled screen leaves it as it
        // was.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void showResult(String code, String data, String path) {
        // The spinner is stopped for every reply, failed ones too, so it never stays spinning.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // On failure the old list stays shown; the presenter has already toasted the message.
        if (code.equals("0") && path.equals("app/center/get/address/list")) {
            mList.clear();
            // When data is empty the list stays cleared; for example "[]" parses to no items and
            // the no-data layout is shown.
            if (!Common.empty(data)) {
                mList.addAll(JSON.parseArray(data, AddressModel.class));
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
