package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付订单
 */
public class PayActivity extends HeadActivity {

    @BindView(R.id.mPrice)
    TextView mPrice;

    private String orderId = "";
    /**
     * "1" box order, "2" goods order; empty when opened from the order list.
     */
    private String orderType = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("支付订单");
        if (!Common.empty(getIntent().getStringExtra("orderId")))
            orderId = getIntent().getStringExtra("orderId");
        if (!Common.empty(getIntent().getStringExtra("orderType")))
            orderType = getIntent().getStringExtra("orderType");
        // The order list passes no price, so the price line stays hidden then.
        String orderPrice = getIntent().getStringExtra("orderPrice");
        if (Common.empty(orderPrice)) {
            mPrice.setVisibility(View.GONE);
        } else {
            mPrice.setText("¥ " + orderPrice);
        }
    }

    @OnClick({R.id.btnPay})
    public void onClick(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        new HttpsPresenter(this, this).request(map, "app/pay/order/pay");
    }

    @Override
    public void showResult(String code, String data, String path) {
        // An unpaid answer is toasted by the presenter and the screen stays for another try.
        if (code.equals("0") && path.equals("app/pay/order/pay")) {
            Common.openActivity(this, PaySuccessActivity.class);
            finish();
        }
    }
}
