/*
 * Confirms a finished payment or a sale. The title and heading say which one, chosen by the
 * intent's isSellSuccess flag, and the one button opens MainActivity.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.utils.Common;

/**
 * 支付成功 / 出售成功
 */
public class PaySuccessActivity extends HeadActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initBundleData() {
        // SellFragmentActivity opens this screen after a sale with isSellSuccess.
        String text = getIntent().getBooleanExtra("isSellSuccess", false) ? "出售成功" : "支付成功";
        mActionBar.setTitle(text);
        mTitle.setText(text);
    }

    @OnClick({R.id.btnBackHome})
    public void onClick(View v) {
        Common.openActivity(this, MainActivity.class);
        // finish removes this screen, so going back from the home page does not return here.
        finish();
    }
}
