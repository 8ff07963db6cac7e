/*
 * Lists the user's boxes from the box-page endpoint in a two-column grid, with pull-to-refresh,
 * paged load-more and a dialog for opening a chosen box. onRefresh and the load-more listener send
 * the same request through one HttpsPresenter and differ only in pageNo. showResult tells the two
 * replies apart by the shared page field: page 1 replaces mList and later pages append to it. The
 * adapter holds mList by reference, so each change to the list is followed by
 * notifyDataSetChanged. Dismissing the box dialog reloads the list from page 1.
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
import com.calvinex.kai.adapter.MyWarehouseAdapter_TideBox;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.dialog.OpenTideBoxDialog;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.MyWarehouseActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的仓库--潮盒
 *
 */
public class MyWarehouseFragment_TideBox extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    /**
     * Shared with the adapter by reference; showResult clears or extends it and then notifies the
     * adapter.
     */
    List<TideboxListModel_HomePage> mList = new ArrayList<>();
    private MyWarehouseAdapter_TideBox mAdapter;

    /**
     * Page of the last request: reset to 1 by onRefresh, raised by load-more, and stepped back
     * when a later page fails, so showResult knows whether a reply replaces or appends.
     */
    private int page = 1;
    private int curPosition = -1;

    private HttpsPresenter mHttpsPresenter;

    /**
     * Arguments are an empty bundle; nothing is read from them here.
     */
    public static MyWarehouseFragment_TideBox newInstance() {
        Bundle bundle = new Bundle();
        MyWarehouseFragment_TideBox fragment = new MyWarehouseFragment_TideBox();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {
        // The host is cast to MyWarehouseActivity, so attaching this fragment to any other
        // activity throws ClassCastException here.
        mHttpsPresenter = new HttpsPresenter(this, (MyWarehouseActivity) getActivity());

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

        // Only the first call adds the divider, so running initView again on the same RecyclerView
        // does not stack a second decoration and double the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }


        mAdapter = new MyWarehouseAdapter_TideBox(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout stays as the empty view until the first reply either fills the list
        // or swaps in not_has_data.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so showResult sees page > 1 and appends; if the reply
                // fails, showResult lowers it again.
                page++;

                Map map = new HashMap();
                map.put("pageNo", "" + page);
                map.put("pageSize", "10");

                mHttpsPresenter.request(map, "app/center/get/box/page", false);
            }
        }, mRecyclerView);


        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first laid-out child, or 0 when nothing is laid out; refresh is
                // enabled only while that top is not above the list edge, so a downward swipe in
                // mid-list scrolls instead of refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mAdapter.setOnOpenTideBoxClick(new MyWarehouseAdapter_TideBox.OnOpenTideBoxClick() {
            @Override
            public void onOpenTideBoxClick(int position) {
                OpenTideBoxDialog dialog = new OpenTideBoxDialog(getActivity(), mList.get(position), 3);
                dialog.setOnDismissDialogClick(new OpenTideBoxDialog.OnDismissDialogClick() {
                    @Override
                    public void onDismissDialogClick() {
                        // Any dismissal of the dialog reloads the whole list from page 1.
                        onRefresh();
                    }
                });
                dialog.show();
            }
        });

        // The first load starts as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With page back at 1, showResult clears mList before adding the reply instead of
        // appending to it.
        page = 1;

        Map map = new HashMap();
        map.put("pageNo", "" + page);
        map.put("pageSize", "10");

        mHttpsPresenter.request(map, "app/center/get/box/page", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        // The binding's unbind nulls this field, so a reply arriving after the views are released
        // must not touch it.
        if (mSwipeContainer != null) {
            mSwipeContainer.setRefreshing(false);
        }

        // Only a success code for the box-page URL touches the list; a failed later page ends the
        // load-more spinner as failed and steps the page back, so the next load asks for it again.
        if (code.equals("0") && url.equals("app/center/get/box/page")) {
            // Page 1 starts the list over; any later page only closes the running load-more
            // spinner before its rows are appended.
            if (page == 1) {
                mList.clear();
            } else {
                mAdapter.loadMoreComplete();
            }

            if (!Common.empty(result)) {
                JSONObject object = JSON.parseObject(result);
                // getIntValue gives 0 when totalCount is absent. Example with pages of 10 and
                // totalCount 25: after page 2 mList holds 20 < 25, so load-more stays on; page 3
                // brings it to 25 and load-more is turned off.
                int totalCount = object.getIntValue("totalCount");
                if (object.containsKey("data") && !Common.empty(object.getString("data"))) {
                    mList.addAll(JSON.parseArray(object.getString("data"), TideboxListModel_HomePage.class));
                }

                if (mList.size() < totalCount) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
            } else {
                // An empty body ends paging even if earlier pages were loaded.
                mAdapter.setEnableLoadMore(false);
            }

            if (mList.size() > 0) {
                mAdapter.removeAllHeaderView();
            } else {
                // With no rows at all, the loading layout is replaced by the no-data layout.
                mAdapter.setEmptyView(R.layout.not_has_data);
            }

            mAdapter.notifyDataSetChanged();
        } else if (url.equals("app/center/get/box/page") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
