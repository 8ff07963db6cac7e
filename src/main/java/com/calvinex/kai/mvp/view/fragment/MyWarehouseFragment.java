/*
 * Shows a two-column, page-by-page grid of the user's stored items, either goods or fragments
 * depending on the type passed to newInstance. page holds the last requested page. A refresh
 * resets it to 1, load-more raises it before requesting, and a failed load-more rolls it back.
 * Every request goes through the one presenter created in initView. showResult either replaces
 * mList on page 1 or appends to it, then uses totalCount to decide whether more pages may load.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.MyWarehouseAdapter;
import com.calvinex.kai.base.BaseActivity;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的仓库--商品(type 1)/碎片(type 2)
 */
public class MyWarehouseFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    List<TideboxListModel_HomePage> mList = new ArrayList<>();
    private MyWarehouseAdapter mAdapter;

    private int page = 1;
    private int type = 1; //1商品 2碎片

    private HttpsPresenter mHttpsPresenter;

    public static MyWarehouseFragment newInstance(int type) {
        // The type is kept in the arguments, so it survives the fragment being recreated. initView
        // reads it back with 1 as the default.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyWarehouseFragment fragment = new MyWarehouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type", 1);
        // Created once here. request depends on it, so no request may go out before initView has
        // run.
        mHttpsPresenter = new HttpsPresenter(this, (BaseActivity) getActivity());

        mSwipeContainer.setOnRefreshListener(this);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration decoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_14_5)
                .setColorResource(R.color.actionBarColor)
                .setShowLastLine(true)
                .build();
        // Adds the decoration only when none is attached, so the spacing cannot stack if initView
        // runs again on the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }

        mAdapter = new MyWarehouseAdapter(mList, type);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);

        // The adapter calls this when the user reaches the end while load-more is enabled. page is
        // raised before request so the next page is the one asked for.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                request();
            }
        }, mRecyclerView);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull to refresh only while the list is at its top.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Child 0 is the topmost row on screen. A negative top means it is partly scrolled
                // off, so the swipe is turned off. With no children, the swipe stays on.
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so a sale, gift or extraction made on another screen shows.
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The tabs are shown and hidden, not resumed: reload when this tab is shown again, so a
        // good won by opening a box on the box tab shows.
        if (!hidden) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page tells showResult to clear the list instead of appending to it.
        page = 1;
        request();
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        // pageSize is fixed at 10, so with totalCount 23 the pages hold 10, 10 and 3 items.
        map.put("pageSize", "10");
        map.put("type", "" + type);
        mHttpsPresenter.request(map, "app/center/get/goods/page", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        if (code.equals("0") && url.equals("app/center/get/goods/page")) {
            // Page 1 replaces the rows. Later pages append, and the load-more spinner is finished
            // first.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }

            if (!Common.empty(result)) {
                JSONObject object = JSON.parseObject(result);
                int totalCount = object.getIntValue("totalCount");
                if (object.containsKey("data") && !Common.empty(object.getString("data"))) {
                    mList.addAll(JSON.parseArray(object.getString("data"), TideboxListModel_HomePage.class));
                }
                // Load-more stays on while fewer rows are held than the server reports. With
                // totalCount 23, holding 10 or 20 rows keeps it on, and holding 23 turns it off.
                mAdapter.setEnableLoadMore(mList.size() < totalCount);
            } else {
                // An empty or "null" result ends paging.
                mAdapter.setEnableLoadMore(false);
            }

            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }

            mAdapter.notifyDataSetChanged();
        } else if (url.equals("app/center/get/goods/page") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
