/*
 * Hosts the four bottom tabs of the main screen and asks the server for a home-page advert. init
 * builds one FragmentManagerOperator over the mContainer view and creates four fragments. It then
 * wires each tab TextView to selectTab with its own index and selects tab 0 before the advert
 * request goes out. selectTab recolours every tab and hands the fragment at the same index to the
 * operator, so TAB_IDS, mTabs and mFragments must keep the same order and length. The advert reply
 * comes back through showResult, which opens a dialog that closes on touch, but only when the
 * reply carries a picture.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.calvinex.kai.R;
import com.calvinex.kai.base.BaseActivity;
import com.calvinex.kai.dialog.HomepageAdvertiseDialog;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.fragment.FragmentManagerOperator;
import com.calvinex.kai.mvp.view.fragment.FragmentTransactionFragment;
import com.calvinex.kai.mvp.view.fragment.HomepageFragment;
import com.calvinex.kai.mvp.view.fragment.MineFragment;
import com.calvinex.kai.mvp.view.fragment.ShoppingMallFragment;
import com.calvinex.kai.utils.Common;

import java.util.HashMap;

/**
 * Main screen: the four bottom tabs (home, mall, fragment market, mine) and the home ad.
 */
public class MainActivity extends BaseActivity {
    /**
     * Order matters: position i here is the tab whose click selects mFragments[i].
     */
    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabMall, R.id.tabMarket, R.id.tabMine};

    /**
     * Sized from TAB_IDS so the two arrays have the same length; the views are looked up in init.
     */
    private TextView[] mTabs = new TextView[TAB_IDS.length];
    private Fragment[] mFragments;
    private FragmentManagerOperator mFragmentManagerOperator;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mFragmentManagerOperator = new FragmentManagerOperator(getSupportFragmentManager(), R.id.mContainer);
        // Built once per init, so every later tab click passes the same instance to the operator.
        mFragments = new Fragment[]{HomepageFragment.newInstance(), ShoppingMallFragment.newInstance(),
                new FragmentTransactionFragment(), MineFragment.newInstance()};
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied into a final local so each anonymous listener captures its own tab index
            // rather than the loop counter.
            final int index = i;
            mTabs[i] = findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Shows the home tab's fragment at start, before any tab has been clicked.
        selectTab(0);

        //首页广告
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "app/index/get/advert", false);
    }

    /**
     * Colours the chosen tab main_red and all others text_gray, then switches the container to the
     * fragment at the same index; index must be 0 to 3.
     */
    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main_red : R.color.text_gray));
        }
        mFragmentManagerOperator.changeFragment(mFragments[index]);
    }

    /**
     * Receives every reply of a HttpsPresenter hosted by this activity. Only success code "0" on
     * the advert path, with data that is a JSON object, is acted on; errors and other paths are
     * ignored.
     */
    @Override
    public void showResult(String code, String data, String path) {
        // Without an ad the reply has no data, and data is then the message text.
        if (code.equals("0") && path.equals("app/index/get/advert") && JSON.isValidObject(data)) {
            String picture = JSON.parseObject(data).getString("picture");
            // An object with no picture key, or an empty one, opens no dialog.
            if (!Common.empty(picture)) {
                final HomepageAdvertiseDialog dialog = new HomepageAdvertiseDialog(this, picture);
                // The listener holds the final dialog so that touching the dialog dismisses it.
                dialog.setOnTouchDialogClick(new HomepageAdvertiseDialog.OnTouchDialogClick() {
                    @Override
                    public void onTouchDialogClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }
}
