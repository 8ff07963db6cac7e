/*
 * Builds the shopping screen: a search box plus a two-column product grid whose header holds a
 * banner and a five-column category grid. onRefresh sends three independent requests (banner,
 * categories, product page 1), each through a new HttpsPresenter. showResult routes each reply by
 * its URL, so the replies may arrive in any order and each branch redraws on its own. Product
 * paging works through the page field: page 1 replaces mList, later pages append, and a failed
 * later page steps page back. The header view is inflated once and reattached after each
 * successful reply, and the status bar style is reapplied whenever the fragment comes back into
 * view.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.KindAdapter;
import com.calvinex.kai.adapter.ProductListAdapter;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.mvp.model.BannerModel;
import com.calvinex.kai.mvp.model.KindModel;
import com.calvinex.kai.mvp.model.ProductModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.mvp.view.activity.ProductKindListActivity;
import com.calvinex.kai.mvp.view.activity.ProductListActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.LogUtils;
import com.calvinex.kai.widget.GridItemDecoration;
import com.calvinex.kai.widget.HeaderGridItemDecoration;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城-购物
 *
 */
public class ShoppingMallFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IBaseView {

    @BindView(R.id.mSwipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * These live in the separately inflated header layout, so they are found in headView in
     * initView rather than bound with the fragment's layout.
     */
    RecyclerView mRecyclerView_Kind;
    XBanner banner;
    RelativeLayout actionbar;

    private ProductListAdapter mAdapter;
    private List<ProductModel> mList = new ArrayList<>();

    private KindAdapter mAdapter_Kind;
    private List<KindModel> mList_Kind = new ArrayList<>();

    /**
     * Inflated once in initView and reused; it is given to the product adapter as its only header.
     */
    private View headView;

    /**
     * Product page of the last request; 1 after a refresh, raised by load-more, lowered again when
     * a later page fails.
     */
    private int page = 1;

    public static ShoppingMallFragment newInstance() {
        Bundle bundle = new Bundle();
        ShoppingMallFragment fragment = new ShoppingMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void initView() {
        setTransparentStatusAndTextColor(false);
        mSwipeContainer.setOnRefreshListener(this);

        // Inflated with no root, so it has no parent until the adapter adds it as a header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shoppingmall_header, null);
        mRecyclerView_Kind = headView.findViewById(R.id.mRecyclerView_Kind);
        banner = headView.findViewById(R.id.banner);


        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(manager);
        GridItemDecoration decoration = new HeaderGridItemDecoration.Builder(getActivity())
                .setColorResource(R.color.color_divider_recyclerview)
                .setHorizontalSpan(R.dimen.dp_3)
                .setVerticalSpan(R.dimen.dp_3)
                .setShowLastLine(true)
                .build();

        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new ProductListAdapter(mList);
        // Keeps the header visible together with the empty view, so the banner and categories stay
        // on screen when there are no products.
        mAdapter.setHeaderFooterEmpty(true, true);
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.include_refreshing);
        // Keeps load-more from firing while the rows do not yet fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fresco loads images only while the list is at rest and pauses them during
                    // drags and flings.
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while a refresh is running, so the grid
                // cannot be scrolled or tapped until the spinner stops.
                return mSwipeContainer != null && mSwipeContainer.isRefreshing();
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Refresh is allowed only at the very top: the first child is not above the edge
                // and the list cannot scroll further up; the null check keeps refresh off when no
                // RecyclerView is passed.
                mSwipeContainer.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position is used directly as an index into mList, and that product's id is
                // passed as goodsId.
                bundle.putString("goodsId", mList.get(position).getId());
                Common.openActivity(getActivity(), ProductDetailsActivity.class, bundle);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;

                Map map = new HashMap();
                map.put("pageNo", "" + page);
                map.put("pageSize", "10");

                // Each page request gets a new presenter; the host must be MainActivity or the
                // cast throws.
                new HttpsPresenter(ShoppingMallFragment.this, (MainActivity) getActivity()).request(map, "app/mall/get/hot/goods/list", false);
            }
        }, mRecyclerView);

        mRecyclerView_Kind.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerView_Kind.setItemAnimator(new DefaultItemAnimator());
        mAdapter_Kind = new KindAdapter(mList_Kind);
        mRecyclerView_Kind.setAdapter(mAdapter_Kind);

        mAdapter_Kind.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last category cell opens the full category list instead of one category.
                // Example with 10 categories: position 9 opens ProductKindListActivity, while
                // positions 0 to 8 open ProductListActivity filtered by their typeId.
                if (position == mList_Kind.size() - 1) {
                    Common.openActivity(getActivity(), ProductKindListActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId", mList_Kind.get(position).getId());
                    Common.openActivity(getActivity(), ProductListActivity.class, bundle);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按了搜索键之后打开商品列表
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Bundle bundle = new Bundle();
                    // The text is passed as typed, so an empty box still opens the list, with an
                    // empty keyword.
                    bundle.putString("keyWord", etSearch.getText().toString());
                    Common.openActivity(getActivity(), ProductListActivity.class, bundle);
                    return true;
                }
                return false;
            }
        });

        // The banner's click handler and image loader are set before the first request goes out.
        initBanner();

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Back at page 1, the product reply clears mList instead of appending to it.
        page = 1;

        // The three requests are independent; showResult stops the spinner on whichever reply
        // arrives first, not after all three.
        new HttpsPresenter(ShoppingMallFragment.this, (MainActivity) getActivity())
                .request(new HashMap(), "app/mall/get/banner/list", false);

        new HttpsPresenter(ShoppingMallFragment.this, (MainActivity) getActivity())
                .request(new HashMap(), "app/mall/get/one/type/list", false);

        Map map = new HashMap();
        map.put("pageNo", "" + page);
        map.put("pageSize", "10");

        new HttpsPresenter(ShoppingMallFragment.this, (MainActivity) getActivity())
                .request(map, "app/mall/get/hot/goods/list", false);
    }

    @Override
    public void showResult(String code, String result, String url) {
        if (mSwipeContainer != null) {
            // The binding's unbind nulls this field, so a late reply must not touch it.
            mSwipeContainer.setRefreshing(false);
        }

        // A non-zero code only stops the spinner, and for a later product page also fails the
        // load-more and steps the page back, so the next load asks for it again.
        if (code.equals("0")) {
            if (url.equals("app/mall/get/banner/list")) {
                if (!Common.empty(result)) {
                    // The body is a JSON array of picture strings; each is wrapped in a
                    // BannerModel, the type the banner's image loader casts to.
                    List<String> pictures = JSON.parseArray(result, String.class);
                    List<BannerModel> banners = new ArrayList<>();
                    for (String picture : pictures) {
                        BannerModel bannerModel = new BannerModel();
                        bannerModel.setPicture(picture);
                        banners.add(bannerModel);
                    }

                    if (banner != null) {
                        banner.setBannerData(R.layout.item_fresco, banners);
                    }
                    // Removing first keeps headView attached once, since Android refuses to add a
                    // view that already has a parent.
                    mAdapter.removeHeaderView(headView);
                    mAdapter.addHeaderView(headView);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (url.equals("app/mall/get/one/type/list")) {
                // Cleared before refilling, so an empty body leaves no categories; the banner
                // branch instead keeps its old pictures when the body is empty.
                mList_Kind.clear();
                if (!Common.empty(result)) {
                    mList_Kind.addAll(JSON.parseArray(result, KindModel.class));
                }

                mAdapter_Kind.notifyDataSetChanged();
                mAdapter.removeHeaderView(headView);
                mAdapter.addHeaderView(headView);
                mAdapter.notifyDataSetChanged();
            } else if (url.equals("app/mall/get/hot/goods/list")) {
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
                    // totalCount 25: after page 2 mList holds 20 < 25, so load-more stays on; page
                    // 3 brings it to 25 and load-more turns off.
                    int totalCount = object.getIntValue("totalCount");
                    if (object.containsKey("data") && !Common.empty(object.getString("data"))) {
                        mList.addAll(JSON.parseArray(object.getString("data"), ProductModel.class));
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

                // The loading layout becomes the no-data layout only when there are no products;
                // because of setHeaderFooterEmpty, the header still shows above it.
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }

                mAdapter.removeHeaderView(headView);
                mAdapter.addHeaderView(headView);
                mAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("app/mall/get/hot/goods/list") && page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Shows the indicator even for a single page and only logs clicks. Each page's image is drawn
     * by GlideUtil from the BannerModel's picture into R.id.mImage of the page view, and the
     * page-change callbacks do nothing.
     */
    private void initBanner() {
        banner.setShowIndicatorOnlyOne(false);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                LogUtils.i("click pos:" + position);
            }
        });
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is cast to BannerModel, so data given to setBannerData must be
                // BannerModel items, as showResult provides.
                GlideUtil.display(view.findViewById(R.id.mImage), ((BannerModel) model).getPicture());
            }
        });

        // 设置XBanner页面滑动监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the status bar style when the fragment is shown again after being hidden.
        if (!hidden) {
            setTransparentStatusAndTextColor(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes along with its activity, so the style is reapplied only
        // when this one is visible.
        if (!isHidden()) {
            setTransparentStatusAndTextColor(true);
        }
    }
}
