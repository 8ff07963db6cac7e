/*
 * Shows the tracking events for one order, fetched from the server for the orderId passed in the
 * intent. initBundleData creates the presenter and reads orderId, init sets up the list and
 * triggers the first load, and pull-to-refresh repeats the same request. showResult parses the
 * reply into mList and into a header line with the carrier and tracking number.
 */
package com.calvinex.kai.mvp.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.ViewLogisticsAdapter;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.ViewLogisticsModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Functions:查看物流
 */
public class ViewLogisticsActivity extends HeadActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mNumber)
    TextView mNumber;

    private HttpsPresenter mHttpsPresenter;
    private String orderId = "";
    /**
     * Shared with mAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<ViewLogisticsModel> mList = new ArrayList<>();
    private ViewLogisticsAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_view_logistics;
    }

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ViewLogisticsAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // A loading placeholder stays up until the first successful response picks either the list
        // or the no-data view.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        // Uses mHttpsPresenter and orderId, so initBundleData must have run before this call.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mHttpsPresenter = new HttpsPresenter(this, this);
        mSwipeContainer.setOnRefreshListener(this);

        mActionBar.setTitle("查看物流");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void showResult(String statusCode, String responseBody, String api) {
        // Stops the refresh spinner for every response, failures included, before the status is
        // checked.
        if (mSwipeContainer != null) mSwipeContainer.setRefreshing(false);

        if (statusCode.equals("0")) {
            // The list is emptied only on success, so a failed refresh keeps the previous entries.
            mList.clear();
            if (!Common.empty(responseBody)) {
                JSONObject jsonObject = JSON.parseObject(responseBody);
                // Traces must be a JSON array whose objects map onto ViewLogisticsModel; a missing
                // or empty key leaves the list empty.
                if (jsonObject.containsKey("Traces") && !Common.empty(jsonObject.getString("Traces"))) {
                    mList.addAll(JSON.parseArray(jsonObject.getString("Traces"), ViewLogisticsModel.class));
                }
                String shipperPrefix = "";
                // The carrier code becomes a prefix: ShipperCode "AB" with LogisticCode "123"
                // shows "AB：123". Without a carrier only "123" is shown, and without LogisticCode
                // mNumber keeps its old text.
                if (jsonObject.containsKey("ShipperCode") && !Common.empty(jsonObject.getString("ShipperCode")))
                    shipperPrefix = jsonObject.getString("ShipperCode") + "：";

                if (jsonObject.containsKey("LogisticCode") && !Common.empty(jsonObject.getString("LogisticCode")))
                    mNumber.setText(shipperPrefix + jsonObject.getString("LogisticCode"));

            }

            // With entries, the adapter's header views are removed; with none, the placeholder is
            // swapped for the no-data layout.
            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
            } else {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        Map<String, String> map;
        map = new HashMap<>();
        map.put("orderId", orderId);
        mHttpsPresenter.request(map, "app/center/get/order/kd", false);
    }
}
