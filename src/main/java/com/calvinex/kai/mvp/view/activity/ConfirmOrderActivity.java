/*
 * Runs the order confirmation screen for a single product: initBundleData reads the payment type,
 * quantity and product from the launching Intent and shows the price, while init requests user
 * info so an address can be shown. The user can change the address through AddressManageActivity,
 * whose result returns in onActivityResult. The user can also change the quantity, which
 * recalculates the price. On confirm, an order request is sent and its response arrives in
 * showResult, matched by request path. The fields num, type, productModelAttr and addressModel are
 * shared between the click handlers, notifyPrice and the order request.
 */
package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.model.ProductModel_Attr;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:  确认订单页面
 */
public class ConfirmOrderActivity extends HeadActivity {

    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mLayoutAddress)
    LinearLayout mLayoutAddress;
    @BindView(R.id.mLayoutNoAddress)
    RelativeLayout mLayoutNoAddress;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mPayType)
    TextView mPayType;
    @BindView(R.id.mLogisticFee)
    TextView mLogisticFee;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.mUnit)
    TextView mUnit;
    @BindView(R.id.mLayout_BuyNum)
    RelativeLayout mLayoutBuyNum;

    private HttpsPresenter mHttpsPresenter;

    /**
     * Starts as an empty model and is replaced by the parsed default address or by the address
     * picker's result; its id becomes addressId in the order request.
     */
    AddressModel addressModel = new AddressModel();
    private ProductModel_Attr productModelAttr = new ProductModel_Attr();
    /**
     * Kept within 1 and the product's stock count by the btnReduce and btnAdd branches of onClick.
     */
    private int num = 1;//购买商品数量
    private int type = 1;//1 盲盒提取   2碎片兑换   3现金支付    4芒币支付
    /**
     * Sent as boxId only when type is 1.
     */
    private String boxId = "";//  盲盒id

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void init() {
        // The response is handled by the user-info branch of showResult, which reads the address
        // from appConfig rather than from the response data.
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "app/login/get/user/info", false);
    }

    /**
     * 展示用户默认收货地址信息
     */
    private void showAddress() {
        mLayoutNoAddress.setVisibility(View.GONE);
        mLayoutAddress.setVisibility(View.VISIBLE);
        // Undoes the 0.3 alpha that the no-address branch of showResult puts on the confirm
        // button.
        btnConfirm.setAlpha(1f);
        // The parts are joined with no separator, so province, city, area and street run together
        // in one string.
        mDetailAddress.setText(addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAreaName() + addressModel.getAddress());
        mName.setText(addressModel.getContacts());
        mPhone.setText(addressModel.getPhone());
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("确认订单");
        // Falls back to 3 (cash) when no type extra is given; count falls back to 1.
        type = getIntent().getIntExtra("type", 3);//1 盲盒提取   2碎片兑换   3现金支付  4芒币支付
        num = getIntent().getIntExtra("count", 1);
        mNum.setText("" + num);
        // Without an "item" extra the empty default model stays in place, so the title and image
        // are left unset and notifyPrice takes its zero-price branches.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            productModelAttr = (ProductModel_Attr) getIntent().getSerializableExtra("item");
            GlideUtil.display(mImage, productModelAttr.getIcon());
            mTitle.setText(productModelAttr.getName());
        }

        // Must run after num, type and productModelAttr are read, because the price shown is the
        // unit price for type multiplied by num.
        notifyPrice();
        mHttpsPresenter = new HttpsPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here; the only launch with a result in this class uses
        // request code 1 for the address picker.
        if (resultCode == RESULT_OK && null != data) {
            addressModel = (AddressModel) data.getSerializableExtra("item");
            showAddress();
        }
    }

    @Override
    public void showResult(String code, String data, String path) {
        // Responses with any code other than "0" are dropped without feedback.
        if (code.equals("0")) {
            if (path.equals("app/mall/save/goods/order")) {
                if (!Common.empty(data)) {
                    JSONObject obj = JSON.parseObject(data);
                    // For cash orders the activity stays open and PayActivity gets orderType "2",
                    // plus orderId and orderPrice only if the response contains them; other types
                    // show a toast, open the order list at index 1 and close this screen.
                    if (type == 3) {//现金支付
                        Bundle bundle = new Bundle();
                        if (obj.containsKey("id")) {
                            bundle.putString("orderId", obj.getString("id"));
                        }
                        bundle.putString("orderType", "2");
                        if (obj.containsKey("orderPrice")) {
                            bundle.putString("orderPrice", obj.getString("orderPrice"));
                        }
                        Common.openActivity(this, PayActivity.class, bundle);
                    } else {
                        ToastUtil.showShort("提取成功");
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 1);
                        bundle.putBoolean("isBackHomePage", true);
                        Common.openActivity(this, MyOrderListActivity.class, bundle);
                        finish();
                    }
                }
            } else if (path.equals("app/login/get/user/info")) {//地址信息
                // An empty stored address shows the no-address layout, which btnConfirm's branch
                // of onClick checks to block ordering.
                if (Common.empty(appConfig.getUserAddressVo())) {
                    mLayoutNoAddress.setVisibility(View.VISIBLE);
                    mLayoutAddress.setVisibility(View.GONE);
                    btnConfirm.setAlpha(0.3f);
                } else {
                    addressModel = JSON.parseObject(appConfig.getUserAddressVo(), AddressModel.class);
                    showAddress();

                }
            } else if (path.equals("app/pay/order/pay")) {//支付信息
            }
        }
    }

    @OnClick({R.id.mLayoutNoAddress, R.id.mLayoutAddress, R.id.btnReduce, R.id.btnAdd, R.id.btnConfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLayoutAddress://添加收货地址
            // Both address layouts open the address manager with isResultOk set and request code
            // 1, so the chosen address returns through onActivityResult.
            case R.id.mLayoutNoAddress:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isResultOk", true);
                Common.openActivity(this, AddressManageActivity.class, bundle, 1, R.anim.push_right_in, R.anim.push_left_out);
                break;
            case R.id.btnReduce:
                // Stops at 1, so the quantity never drops below one.
                if (num == 1) {
                    ToastUtil.showShort("购买数量最少为1");
                    return;
                }
                num -= 1;
                mNum.setText(num + "");
                notifyPrice();
                break;
            case R.id.btnAdd:
                // Stays 0 when the product has no count, so every increase is rejected; with count
                // "3" and num 3 the check at 188 also rejects it. A non-numeric count makes
                // parseInt throw.
                int maxCount = 0;
                if (!Common.empty(productModelAttr.getCount())) {
                    maxCount = Integer.parseInt(productModelAttr.getCount());
                }
                if (num >= maxCount) {
                    ToastUtil.showShort("购买数量不能超过库存");
                    return;
                }
                num += 1;
                mNum.setText(num + "");
                notifyPrice();
                break;
            case R.id.btnConfirm:
                // The visibility of the no-address layout serves as the "no address chosen" flag;
                // showAddress and showResult keep it in step.
                if (mLayoutNoAddress.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShort("请选择收货地址");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("count", num + "");
                map.put("type", type + "");//1 盲盒提取   2碎片兑换   3现金支付  4芒币支付
                if (type == 1) map.put("boxId", boxId);
                map.put("skuId", productModelAttr.getId());
                map.put("addressId", addressModel.getId());
                new HttpsPresenter(this, this).request(map, "app/mall/save/goods/order");
                break;
        }
    }

    /**
     * 计算整体价格
     */
    private void notifyPrice() {
        // Each known type picks its own unit price and label; type 1 also hides the quantity row.
        // Example: type 3, priceCash "12.5", num 3 gives 37.5, which formatDouble2 formats after
        // the "¥ " prefix. A type outside 1 to 4 leaves the views untouched, and a non-numeric
        // price makes parseFloat throw.
        if (type == 1) {
            mLayoutBuyNum.setVisibility(View.GONE);
            mPayType.setText("盲盒提取");
            if (!Common.empty(productModelAttr.getPriceCash())) {
                float price = Float.parseFloat(productModelAttr.getPriceCash()) * num;
                mPrice.setText("¥ " + Common.formatDouble2(price));
            } else {
                mPrice.setText("¥ 0");
            }
        } else if (type == 2) {
            mLayoutBuyNum.setVisibility(View.VISIBLE);
            mPayType.setText("碎片兑换");
            if (!Common.empty(productModelAttr.getPriceFragment())) {
                float price = Float.parseFloat(productModelAttr.getPriceFragment()) * num;
                // The fragment name follows the number directly, with no space between them.
                mPrice.setText(Common.formatDouble2(price) + productModelAttr.getFragmentIdName());
            } else {
                mPrice.setText("0" + productModelAttr.getFragmentIdName());
            }
        } else if (type == 3) {
            mLayoutBuyNum.setVisibility(View.VISIBLE);
            mPayType.setText("现金支付");
            if (!Common.empty(productModelAttr.getPriceCash())) {
                float price = Float.parseFloat(productModelAttr.getPriceCash()) * num;
                mPrice.setText("¥ " + Common.formatDouble2(price));
            } else {
                mPrice.setText("¥ 0");
            }
        } else if (type == 4) {
            mLayoutBuyNum.setVisibility(View.VISIBLE);
            mPayType.setText("芒币支付");
            if (!Common.empty(productModelAttr.getPriceFb())) {
                float price = Float.parseFloat(productModelAttr.getPriceFb()) * num;
                mPrice.setText(Common.formatDouble2(price) + " 芒币");
            } else {
                mPrice.setText("0 芒币");
            }
        }
    }
}
