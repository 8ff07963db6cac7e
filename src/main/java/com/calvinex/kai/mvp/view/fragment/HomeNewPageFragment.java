/*
 * Home tab that loads the list of boxes, builds one pager page and tab per box, and lets the user
 * preview or buy the box on the current page. Replies to the box-list, count and order requests
 * all come back through showResult, keyed by path. curPosition follows the pager and indexes
 * mList; the price label, the preview button and the buy dialog all read it. A successful order
 * reply opens PayActivity with the order details.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.FragmentPagerAdapter;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.dialog.BuyTideBoxDialog;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.BoxPreviewActivity;
import com.calvinex.kai.mvp.view.activity.MainActivity;
import com.calvinex.kai.mvp.view.activity.MyWarehouseActivity;
import com.calvinex.kai.mvp.view.activity.PayActivity;
import com.calvinex.kai.mvp.view.activity.WebViewActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.widget.TipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeNewPageFragment extends BaseFragment implements IBaseView {

  private LinearLayout mLayoutTideBox;
  private TipView mNumTideBox;
  private LinearLayout mLayoutTideCoin;
  private TipView mNumTideCoin;
  private LinearLayout mLayoutFragment;
  private TipView mNumFragment;
  private ImageView btnOpenTideBox;
  private LinearLayout mLayoutPrice;
  private TextView mPrice;
  private TextView mUnit;
  private TextView view;
  private LinearLayout btnLookRule;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  private ImageView imgHnYl;

  private FragmentPagerAdapter<BaseFragment> mPagerAdapter;
  /**
   * Filled from the box-list reply in the same order as the pager pages and tabs, so a page
   * position indexes it directly.
   */
  private List<TideboxListModel_HomePage> mList = new ArrayList<>();

  //当前选中的页面位置
  private int curPosition = 0;


  public static HomeNewPageFragment newInstance() {
    Bundle args = new Bundle();
    HomeNewPageFragment fragment = new HomeNewPageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_homepage_new;
  }

  @Override
  protected void initView() {
    mLayoutTideBox = rootView.findViewById(R.id.mLayout_TideBox);
    mNumTideBox = rootView.findViewById(R.id.mNumTideBox);
    mLayoutTideCoin = rootView.findViewById(R.id.mLayout_TideCoin);
    mNumTideCoin = rootView.findViewById(R.id.mNumTideCoin);
    mLayoutFragment = rootView.findViewById(R.id.mLayout_Fragment);
    mNumFragment = rootView.findViewById(R.id.mNumFragment);
    viewPager = rootView.findViewById(R.id.view_pager);
    btnOpenTideBox = rootView.findViewById(R.id.btnOpenTideBox);
    mLayoutPrice = rootView.findViewById(R.id.mLayout_Price);
    mPrice = rootView.findViewById(R.id.mPrice);
    mUnit = rootView.findViewById(R.id.mUnit);
    btnLookRule = rootView.findViewById(R.id.btnLookRule);
    tabLayout = rootView.findViewById(R.id.mTabLayout);
    imgHnYl = rootView.findViewById(R.id.img_hn_yl);

    // The reply arrives later in showResult, so until then mList is empty and the size guards in
    // the click handlers return early.
    getData();

    btnLookRule.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putString("title", "查看规则");
      bundle.putString("type", "lookRule");
      Common.openActivity(getActivity(), WebViewActivity.class, bundle);
    });

    mLayoutTideBox.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      // Each counter opens MyWarehouseActivity with a different "index" extra: 2 here, 0 for the
      // coin counter, 1 for the fragment counter.
      bundle.putInt("index", 2);
      Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
    });

    mLayoutTideCoin.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putInt("index", 0);
      Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
    });

    mLayoutFragment.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      bundle.putInt("index", 1);
      Common.openActivity(getActivity(), MyWarehouseActivity.class, bundle);
    });

    imgHnYl.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      // Nothing to preview before the box list arrives, or while it is empty.
      if (curPosition >= mList.size()) {
        return;
      }
      bundle.putString("boxId", mList.get(curPosition).getId());
      Common.openActivity(getActivity(), BoxPreviewActivity.class, bundle);
    });

    //启动GIF
    Glide.with(getContext()).asGif().load(R.mipmap.btn_open_tidebox).into(btnOpenTideBox);
    btnOpenTideBox.setOnClickListener(v -> {
      if (curPosition >= mList.size()) {
        return;
      }
      // The dialog receives the model of the box on the current page.
      BuyTideBoxDialog dialog = new BuyTideBoxDialog(getActivity(), mList.get(curPosition));
      dialog.setOnBuyTideboxClick(count -> {
        Map<String, String> map = new HashMap<>();
        // The box id is read again when the user confirms, using curPosition at that moment.
        map.put("boxId", mList.get(curPosition).getId());
        map.put("count", count);
        // The order reply arrives in showResult, which opens PayActivity. The cast requires the
        // host activity to be a MainActivity.
        new HttpsPresenter(HomeNewPageFragment.this, (MainActivity) getActivity()).request(map, "app/index/save/box/order");
      });
      dialog.show();
    });
  }

  private void getData() {
    //盲盒列表
    Map<String, String> map = new HashMap<>();
    // The cast to MainActivity fails with ClassCastException if another activity hosts this
    // fragment.
    new HttpsPresenter(HomeNewPageFragment.this, ((MainActivity) getActivity())).request(map, "app/index/get/box/list");
  }

  @Override
  public void showResult(String code, String result, String url) {
    if (code.equals("0")) {
      if (url.equals("app/index/get/box/list")) {
        // addAll appends to whatever mList already holds, and initTabView then builds pages from
        // the whole list.
        mList.addAll(JSON.parseArray(result, TideboxListModel_HomePage.class));
        initTabView();
      } else if (url.equals("app/index/get/count")) {
        if (!Common.empty(result)) {
          JSONObject data = JSON.parseObject(result);
          if (data.containsKey("boxCount")) {
            // Each count is set only when its key is present; getIntValue yields 0 for a null
            // value.
            mNumTideBox.setText(data.getIntValue("boxCount"));
          }
          if (data.containsKey("fbCount")) {
            mNumTideCoin.setText(data.getIntValue("fbCount"));
          }
          if (data.containsKey("fragmentCount")) {
            mNumFragment.setText(data.getIntValue("fragmentCount"));
          }
        }
      } else if (url.equals("app/index/save/box/order")) {
        if (!Common.empty(result)) {
          JSONObject data = JSON.parseObject(result);
          Bundle bundle = new Bundle();
          if (data.containsKey("id")) {
            bundle.putString("orderId", data.getString("id"));
          }
          if (data.containsKey("boxId")) {
            bundle.putString("boxId", data.getString("boxId"));
          }
          // orderType is always "1" for orders started here; orderId, boxId and orderPrice are
          // copied only when the reply has them.
          bundle.putString("orderType", "1");
          if (data.containsKey("orderPrice")) {
            bundle.putString("orderPrice", data.getString("orderPrice"));
          }
          Common.openActivity(getActivity(), PayActivity.class, bundle);
        }
      }
    }
  }

  //=========================================teb设置
  private void initTabView() {
    // Shows the first box's price because the pager starts at index 0; an empty list has none.
    if (!mList.isEmpty()) {
      mPrice.setText(mList.get(0).getPrice());
    }

    mPagerAdapter = new FragmentPagerAdapter<>(this);
    for (int i = 0; i < mList.size(); i++) {
      // Each page gets its index, icon, goods icons and box id, and its tab title is the box name.
      mPagerAdapter.addFragment(HomeNewPageChildFragment.getInstance(i, mList.get(i).getIcon(), mList.get(i).getGoodsIcons(), mList.get(i).getId()), mList.get(i).getName());
    }
    viewPager.setAdapter(mPagerAdapter);
    // setupWithViewPager creates one tab per page, titled from the adapter, so setTabLayout must
    // run after it to find the tabs.
    tabLayout.setupWithViewPager(viewPager);

    setTabLayout();
  }

  private void setTabLayout() {
    int size = tabLayout.getTabCount();
    for (int i = 0; i < size; i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      // Tab 0 gets the selected layout because the pager starts on page 0.
      if (i == 0) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_kind_homepage_select, null);
        ShapeTextView mTitle = view.findViewById(R.id.mTitle);
        mTitle.setText(Objects.requireNonNull(tab).getText());
        tab.setCustomView(view);
      } else {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_kind_homepage_unselect, null);
        ShapeTextView mTitle = view.findViewById(R.id.mTitle);
        mTitle.setText(Objects.requireNonNull(tab).getText());
        tab.setCustomView(view);
      }
    }

    // On selection and unselection, the tab's custom view is swapped between the two layouts and
    // its title is copied from the tab text again.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_kind_homepage_select, null);
        ShapeTextView mTitle = view.findViewById(R.id.mTitle);
        mTitle.setText(Objects.requireNonNull(tab).getText());
        tab.setCustomView(view);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_kind_homepage_unselect, null);
        ShapeTextView mTitle = view.findViewById(R.id.mTitle);
        mTitle.setText(Objects.requireNonNull(tab).getText());
        tab.setCustomView(view);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // The preview and buy buttons read curPosition. For example, swiping to page 2 makes them
        // act on mList.get(2) and shows that box's price.
        curPosition = position;
        mPrice.setText(mList.get(position).getPrice());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

}
