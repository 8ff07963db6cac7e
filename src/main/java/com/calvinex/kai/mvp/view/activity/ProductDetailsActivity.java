/*
 * Loads one goods item by the goodsId extra and shows its picture, name, prices and HTML details.
 * The bottom button buys the item, or extracts it from the warehouse when extractGoods is set.
 * init sends the detail request, and showResult stores the parsed model in details before
 * showDetails fills the views. The button does nothing until details has arrived. After that it
 * opens a ChooseScaleDialog. The dialog's price queries come back through the same showResult and
 * are pushed into it with notifyAttr. Its confirm step opens ConfirmOrderActivity with the count,
 * the pay type and the chosen attribute.
 */
package com.calvinex.kai.mvp.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.dialog.ChooseScaleDialog;
import com.calvinex.kai.mvp.model.ProductDetailsModel;
import com.calvinex.kai.mvp.model.ProductModel_Attr;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情；extractGoods 时底部按钮为提取仓库中的商品
 */
public class ProductDetailsActivity extends HeadActivity {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mUnit)
    TextView mUnit;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mDetails)
    TextView mDetails;
    @BindView(R.id.btnBuy)
    TextView btnBuy;

    /**
     * Sent as-is in the detail request.
     */
    private String goodsId = "";
    private boolean extractGoods = false;
    /**
     * Null until the detail reply parses; onClick uses this to ignore early taps.
     */
    private ProductDetailsModel details;
    /**
     * The dialog opened most recently, held so a price reply can update it.
     */
    private ChooseScaleDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("商品详情");
        goodsId = getIntent().getStringExtra("goodsId");
        extractGoods = getIntent().getBooleanExtra("extractGoods", false);
        // The button label follows the extractGoods mode.
        btnBuy.setText(extractGoods ? "立即提取" : "立即购买");
    }

    @Override
    protected void init() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        new HttpsPresenter(this, this).request(map, "app/mall/get/goods/detail");
    }

    private void showDetails() {
        mTitle.setText(details.getName());
        // Shows the first entry of the pictures list when there is one, else the icon.
        if (!Common.empty(details.getPictures())) {
            GlideUtil.display(mImage, details.getPictures().get(0));
        } else {
            GlideUtil.display(mImage, details.getIcon());
        }
        // Items without a coin price are paid in fragments, labelled with the fragment's name.
        if (Common.empty(details.getPriceFb())) {
            mPrice.setText(details.getPriceFragment());
            mUnit.setText(details.getFragmentIdName());
        } else {
            mPrice.setText(details.getPriceFb());
            mUnit.setText("芒币");
        }
        // The cash price is shown in both cases, next to the coin or fragment price.
        mMoney.setText("¥ " + details.getPriceCash());
        // details holds HTML and is rendered as styled text; an empty value leaves the view as it
        // is.
        if (!Common.empty(details.getDetails())) {
            mDetails.setText(Html.fromHtml(details.getDetails()));
        }
    }

    @OnClick(R.id.btnBuy)
    public void onClick(View v) {
        if (details == null) {
            return;
        }
        // The dialog asks for the price of its default choice itself, with this activity as host.
        dialog = new ChooseScaleDialog(this, details, extractGoods);
        // Each price query is a new request with this activity as host, so its reply lands in
        // showResult under the attr-price path.
        dialog.setOnGetCurPriceClick(new ChooseScaleDialog.OnGetCurPriceClick() {
            @Override
            public void onGetCurPriceClick(String attr) {
                Map<String, String> map = new HashMap<>();
                map.put("attr", attr);
                new HttpsPresenter(ProductDetailsActivity.this, ProductDetailsActivity.this).request(map, "app/mall/get/goods/attr/price");
            }
        });
        dialog.setOngetAttrClick(new ChooseScaleDialog.OngetAttrClick() {
            @Override
            public void ongetAttrClick(int num, int payType, ProductModel_Attr attr) {
                // Passes the count and pay type chosen in the dialog, and the chosen attribute as
                // a Serializable. This screen stays below the order screen.
                Bundle bundle = new Bundle();
                bundle.putInt("type", payType);
                bundle.putInt("count", num);
                bundle.putSerializable("item", attr);
                Common.openActivity(ProductDetailsActivity.this, ConfirmOrderActivity.class, bundle);
            }
        });
        dialog.show();
    }

    @Override
    public void showResult(String code, String data, String path) {
        // Both replies need code "0" and non-empty data; anything else is ignored and the current
        // views stay.
        if (code.equals("0") && !Common.empty(data)) {
            if (path.equals("app/mall/get/goods/detail")) {
                details = JSON.parseObject(data, ProductDetailsModel.class);
                showDetails();
            } else if (path.equals("app/mall/get/goods/attr/price")) {
                // A price reply that arrives when no dialog exists is dropped.
                if (dialog != null) {
                    dialog.notifyAttr(JSON.parseObject(data, ProductModel_Attr.class));
                }
            }
        }
    }
}
