/*
 * Shows the fragments on sale as a one-column list. The list reloads when this tab is resumed or
 * shown, or when the user pulls down. initView wires the swipe container and adapter over mList.
 * onRefresh sends a request with no parameters, and showResult, called back with the reply, clears
 * mList and refills it from the JSON array before repainting. The adapter was built over mList, so
 * rows change by editing that list in place and calling notifyDataSetChanged.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.FragmentTransactionAdapter;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.mvp.model.FragmentTransactionModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.BuyFragmentActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 碎片市场: the fragments on sale; a row opens BuyFragmentActivity. Reloads each time it is shown,
 * so the stock is current after a purchase.
 */
public class FragmentTransactionFragment extends BaseFragment implements IBaseView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private FragmentTransactionAdapter mAdapter;
    private List<FragmentTransactionModel> mList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        mSwipeContainer.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FragmentTransactionAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shows a loading layout until the first reply. showResult swaps in the no-data layout
        // when a successful reply leaves the list empty, and nothing here sets the loading layout
        // back afterwards.
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mList directly, which matches the adapter's rows because the
                // adapter holds this same list. putSerializable takes the row's model object
                // itself.
                bundle.putSerializable("item", mList.get(position));
                Common.openActivity(getActivity(), BuyFragmentActivity.class, bundle);
            }
        });
    }

    /**
     * Tab switches; returning from another screen goes through onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden keeps a hidden tab from reloading when its host activity resumes, so only the
        // visible tab fetches.
        if (!isHidden()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh builds a new presenter, and its reply comes back through showResult with
        // this path as url.
        new HttpsPresenter(this, (MainActivity) getActivity()).request(new HashMap<String, String>(), "app/trans/get/fragment/list", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        // The spinner stops for any reply, success or not. The null check covers a reply that
        // arrives after unbind has cleared the view fields.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }
        // Any other code, or any other path, leaves the current rows as they are.
        if (code.equals("0") && url.equals("app/trans/get/fragment/list")) {
            mList.clear();
            if (!Common.empty(result)) {
                mList.addAll(JSON.parseArray(result, FragmentTransactionModel.class));
            }
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
