/*
 * Shows the contents of one box: a header grid with one cell per prize group and, below it, a
 * two-column grid of the goods from every group. Each refresh posts the box id to the box-detail
 * endpoint. showResult parses the group array, rebuilds the header adapter, flattens the groups'
 * goods into the shared product list and redraws it. Tapping a product opens its detail page only
 * when that product allows it.
 */
package com.calvinex.kai.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.BoxPreviewAdapter;
import com.calvinex.kai.adapter.BoxPreviewAdapter_Head;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.BoxPreviewModel;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxPreviewActivity extends HeadActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    @BindView(R.id.mRecyclerViewHead)
    RecyclerView mRecyclerViewHead;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private BoxPreviewAdapter mAdapter;
    private List<ProductModel> mList=new ArrayList<>();
    private List<BoxPreviewModel> mListHead=new ArrayList<>();
    private BoxPreviewAdapter_Head mAdapterHead;
    /**
     * Read from the intent extra "boxId" and sent with every refresh.
     */
    private String boxId="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_box_preview;
    }

    @Override
    protected void init() {
        mSwipeContainer.setOnRefreshListener(this);

        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setColorResource(R.color.actionBarColor)
                .setHorizontalSpan(R.dimen.dp_14_5)
                .setVerticalSpan(R.dimen.dp_14_5)
                .setShowLastLine(true)
                .build();
        // Adds the divider only once, so running init again does not stack spacing.
        if(mRecyclerView.getItemDecorationCount() == 0 ){
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = new BoxPreviewAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding before setEmptyView lets the adapter inflate the placeholder into this
        // RecyclerView; the loading layout shows until the first reply.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only products with detailsType 1 open a detail page, passing their id as
                // "goodsId"; other products ignore the tap.
                if (mList.get(position).getDetailsType()==1){
                    Bundle bundle=new Bundle();
                    bundle.putString("goodsId",mList.get(position).getId());
                    Common.openActivity(BoxPreviewActivity.this, ProductDetailsActivity.class,bundle);
                }
            }
        });
        // Triggers the first load without waiting for a pull gesture.
        onRefresh();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("盒内预览");
        boxId = getIntent().getStringExtra("boxId");
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("boxId",boxId);
        new HttpsPresenter(this, this).request(map, "app/index/get/box/detail",false);
    }

    @Override
    public void showResult(String resultCode, String data, String Api) {
        // The spinner stops on every reply, including failures, which leave the previous lists
        // untouched.
        if(mSwipeContainer != null){
            mSwipeContainer.setRefreshing(false);
        }
        if(resultCode.equals("0") && Api.equals("app/index/get/box/detail")){
            // Both lists are emptied before refilling, so a refresh replaces rather than appends.
            mListHead.clear();
            mList.clear();
            if (!Common.empty(data)){
                  mListHead.addAll(JSON.parseArray(data, BoxPreviewModel.class));
                  // One header column per group, so every group fits in a single row; three groups
                  // give three columns. An empty array still gets one column, as GridLayoutManager
                  // needs at least one.
                  GridLayoutManager manager = new GridLayoutManager(BoxPreviewActivity.this,Math.max(1, mListHead.size()));
                  mRecyclerViewHead.setLayoutManager(manager);
                  mAdapterHead = new BoxPreviewAdapter_Head(mListHead);
                  mRecyclerViewHead.setAdapter(mAdapterHead);
                for (BoxPreviewModel model :mListHead) {
                    // Each product is stamped with its group's rank icon before the groups are
                    // merged; groups of 3 and 2 goods give a five-item list, kept in group order.
                    for (ProductModel goods : model.getGoodsVos()) {
                        goods.setPrizeRankIcon(model.getPrizeRankIcon());
                    }
                    mList.addAll(model.getGoodsVos());
                }
            }
            // With no goods, the loading placeholder is swapped for the no-data layout.
            if (mList.size() == 0) {
                mAdapter.setEmptyView(R.layout.not_has_data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
