/*
 * Shows one warehouse item passed in the launching intent, lets the user pick a quantity to sell,
 * and submits the sale. initBundleData reads the intent's type and item, then fills in the unit
 * price and the total for num. The add and reduce buttons keep num between 1 and the held count
 * and show the total again. The confirm button posts the item id and num to one of two endpoints
 * chosen by type. A success response opens PaySuccessActivity with isSellSuccess set and then
 * closes this screen.
 */
package com.calvinex.kai.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SellFragmentActivity extends HeadActivity {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mLayout_BuyNum)
    RelativeLayout mLayoutBuyNum;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.btnBuy)
    TextView btnBuy;

    /**
     * Quantity chosen for sale. It starts at 1 and is both the number shown in mNum and the count
     * sent with the sale request.
     */
    private int num = 1;
    private int type = 1; //出售商品或者碎片的类型 默认为商品，其他为碎片
    /**
     * Replaced by the intent's "item" extra in initBundleData, so this empty instance only holds
     * until that runs.
     */
    private TideboxListModel_HomePage warehouseModel = new TideboxListModel_HomePage();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_fragment;
    }

    @Override
    protected void init() {
        GlideUtil.display(mImage, warehouseModel.getIcon());
        mTitle.setText(warehouseModel.getName());
        mNumber.setText("数量：" + warehouseModel.getCount());
    }

    @Override
    protected void initBundleData() {
        // A missing type extra falls back to 1, the goods path.
        type = getIntent().getIntExtra("type", 1);
        warehouseModel = (TideboxListModel_HomePage) getIntent().getSerializableExtra("item");
        btnBuy.setText("确认出售");

        if (type == 1) {
            mActionBar.setTitle("出售商品");
            mPrice.setText(warehouseModel.getCsFb());
        } else {
            mActionBar.setTitle("出售碎片");
            mPrice.setText(warehouseModel.getToFbNumber());
        }
        showTotal();
    }

    /**
     * The total is the unit price (getCsFb for goods, getToFbNumber for fragments) times num, the
     * count being sold. For price "2.5" and num 4 it is 2.5 × 4 = 10. If the price is empty the
     * total is 0, and a non-numeric string makes the parse throw NumberFormatException.
     */
    private void showTotal() {
        String price = type == 1 ? warehouseModel.getCsFb() : warehouseModel.getToFbNumber();
        double total = Common.empty(price) ? 0 : Float.parseFloat(price) * num;
        mMoney.setText("总价：" + Common.formatDouble2(total) + "芒币");
    }

    @OnClick({R.id.btnAdd, R.id.btnBuy, R.id.btnReduce})
    public void onClick(View v) {
        Map<String, String> map;
        switch (v.getId()) {
            // An empty held count skips the upper-limit check. Otherwise num stops at the held
            // count: with count 3 the button moves 1→2→3 and after that only shows the toast.
            case R.id.btnAdd: {
                //加
                if (Common.empty(warehouseModel.getCount())) {

                } else if (num >= Integer.parseInt(warehouseModel.getCount())) {
                    ToastUtil.showShort("出售数量不能大于持有数量");
                    return;
                }
                num = num + 1;
                mNum.setText("" + num);
                showTotal();
            }
            break;
            // num never goes below 1; at 1 a click only shows a toast.
            case R.id.btnReduce: {
                //减
                if (num == 1) {
                    ToastUtil.showShort("出售数量最少为1");
                    return;
                }
                num = num - 1;
                mNum.setText("" + num);
                showTotal();
            }
            break;
            // Both sale requests send the item id and the current num as a string. Only the id key
            // and the endpoint differ by type, and showResult matches on the same endpoint
            // strings.
            case R.id.btnBuy: {
                map = new HashMap<>();
                if (type == 1) {
                    map.put("goodsId", warehouseModel.getId());
                    map.put("count", "" + num);
                    new HttpsPresenter(this, this).request(map, "app/trans/save/goods/fb");
                } else {
                    map.put("fragmentId", warehouseModel.getId());
                    map.put("count", "" + num);
                    new HttpsPresenter(this, this).request(map, "app/trans/save/fragment/fb");
                }
            }

            break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String statusCode, String responseBody, String api) {
        // Only status "0" leads to any action; any other status leaves the screen open and shows
        // nothing from here.
        if (statusCode.equals("0")) {
            //表示成功
            if (api.equals("app/trans/save/fragment/fb")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSellSuccess", true);
                Common.openActivity(this, PaySuccessActivity.class, bundle);
            } else if (api.equals("app/trans/save/goods/fb")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSellSuccess", true);
                Common.openActivity(this, PaySuccessActivity.class, bundle);
            }
            // Runs for any successful response after PaySuccessActivity has been started, so the
            // user does not come back to this form.
            finish();
        }
    }

}
