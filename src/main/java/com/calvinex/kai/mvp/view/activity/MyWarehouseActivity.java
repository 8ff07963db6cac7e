/*
 * Shows the user's warehouse in three tabs that swap fragments in one container, and opens on the
 * tab named by the intent's index extra. init builds the fragments and the tab strip. Its final
 * select makes the first fragment change through the same listener that handles later taps.
 */
package com.calvinex.kai.mvp.view.activity;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.view.fragment.FragmentManagerOperator;
import com.calvinex.kai.mvp.view.fragment.MyWarehouseFragment;
import com.calvinex.kai.mvp.view.fragment.MyWarehouseFragment_TideBox;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的仓库：商品(0)、碎片(1)、盲盒(2)，打开时选中 extra "index" 对应的页
 */
public class MyWarehouseActivity extends HeadActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Indexed by tab position: 0 and 1 are MyWarehouseFragment built with 1 and 2, and 2 is
     * MyWarehouseFragment_TideBox.
     */
    private Fragment[] fragments;
    private FragmentManagerOperator mFragmentManagerOperator;
    /**
     * Starting tab. It must be 0, 1 or 2 to match one of the three tabs added in init.
     */
    private int index = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_warehouse;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("我的仓库");
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void init() {
        fragments = new Fragment[]{MyWarehouseFragment.newInstance(1), MyWarehouseFragment.newInstance(2),
                MyWarehouseFragment_TideBox.newInstance()};
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.mLayout_Container);

        // Tabs are added unselected so that selecting the start tab below always fires onTabSelected.
        mTabLayout.addTab(mTabLayout.newTab().setText("商品"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("碎片"), false);
        mTabLayout.addTab(mTabLayout.newTab().setText("盲盒"), false);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the index into fragments, so tabs and fragments must
                // be added in the same order.
                mFragmentManagerOperator.changeFragment(fragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Selecting the tab fires onTabSelected, which shows fragments[index].
        mTabLayout.getTabAt(index).select();
    }
}
