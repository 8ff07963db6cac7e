/*
 * Bottom dialog where the user chooses a product's attribute values, a quantity and a payment
 * mode. On construction it selects the first value of every attribute key, joins the selected
 * value ids into an "attr" parameter and requests their price. It also lists the attributes
 * through ScaleAdapter, which forwards later attribute choices to the host through
 * OnGetCurPriceClick. A price reply reaches showResult, which parses it and passes it to
 * notifyAttr. notifyAttr stores that model as productModelAttr and redraws the image, unit, price
 * and cash total for the current quantity. The quantity buttons and pay buttons all read that
 * stored model, so stock limits and the chosen pay code follow the latest price reply.
 */
package com.calvinex.kai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.adapter.ScaleAdapter;
import com.calvinex.kai.mvp.model.ProductDetailsModel;
import com.calvinex.kai.mvp.model.ProductModel_Attr;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.activity.ProductDetailsActivity;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ChooseScaleDialog extends Dialog implements IBaseView {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.btnCoinPay)
    TextView btnCoinPay;
    @BindView(R.id.mUnit)
    TextView mUnit;
    @BindView(R.id.btnCashPay)
    LinearLayout btnCashPay;
    @BindView(R.id.mLayoutClose)
    RelativeLayout mLayoutClose;

    private Context mContext;
    /**
     * Receives the quantity, pay code and current attribute model when a pay button is pressed.
     */
    private OngetAttrClick mOngetAttrClick;
    private ProductDetailsModel detailsModel = new ProductDetailsModel();
    /**
     * The attribute model last priced. Until a reply replaces it, its stock count is read as 0
     * whenever Common.empty reports it empty, so the add button is refused.
     */
    private ProductModel_Attr productModelAttr = new ProductModel_Attr();
    private int num = 1;
    /**
     * When true, the dialog extracts an item rather than buying it: the quantity is fixed, cash
     * payment is hidden and the coin button reports code 1.
     */
    private boolean extractGoods = false;//判断是否是提取商品

    public ChooseScaleDialog(Context context, ProductDetailsModel detailsModel, boolean extractGoods) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        this.extractGoods = extractGoods;
        this.detailsModel = detailsModel;

        // Everything, including the first price request, runs during construction, so the
        // listeners set afterwards miss nothing from the initial layout apart from the adapter
        // forwarding, which reads the field at click time.
        init();
    }

    /**
     * 底部显示，宽度为屏幕宽度
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        Display d = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The window spans the full display width and sits at the bottom of the screen.
        lp.width = d.getWidth();
        win.setAttributes(lp);
    }

    private void init() {
        setContentView(R.layout.dialog_choose_scale);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        mTitle.setText(detailsModel.getName());
        // Only the first value of each attribute key is selected by default, so a price can be
        // requested at once; a choice left on the same model by an earlier dialog is cleared.
        if (detailsModel.getGoodsAttrKeyVos().size() > 0) {//默认第一个选中
            for (int i = 0; i < detailsModel.getGoodsAttrKeyVos().size(); i++) {
                for (int j = 0; j < detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().size(); j++){
                    detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().get(j).setCheck(j == 0);
                }
            }
        }
        {//查询价格
            // Takes the first checked value id under each key, in key order, and joins them with
            // commas. For example, key 0 checked on id 11 and key 1 on id 25 gives "11,25".
            int attrSize = detailsModel.getGoodsAttrKeyVos().size();
            StringBuilder sbAttr = new StringBuilder();
            for (int i = 0; i < attrSize; i++) {
                int valueCount = detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().size();
                for (int j = 0; j < valueCount; j++) {
                    if (detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().get(j).isCheck()){
                        // The comma is left off according to the key's position, so the last key's
                        // id closes the string.
                        if (i == (attrSize - 1)) {//最后一个就不要逗号
                            sbAttr.append(detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().get(j).getId());
                        } else {
                            sbAttr.append(detailsModel.getGoodsAttrKeyVos().get(i).getGoodsAttrValVos().get(j).getId() + ",");
                        }
                        // Only one value per key is used, even if several are flagged as checked.
                        break;
                    }
                }
            }
            // No request is sent when nothing was collected, for example when the product has no
            // attribute keys.
            if (!Common.empty(sbAttr.toString())) {
                Map<String, String> params = new HashMap<>();
                params.put("attr", sbAttr.toString());
                // mContext must be a ProductDetailsActivity, or this cast throws. The reply comes
                // back through showResult, which matches this same path string.
                new HttpsPresenter(this, (ProductDetailsActivity) mContext).request(params, "app/mall/get/goods/attr/price");
            }

        }

        //规格适配器
        {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // The adapter gets the key list whose check flags were set above, so it starts with
            // the first value of each key selected.
            ScaleAdapter mScaleAdapter = new ScaleAdapter(detailsModel.getGoodsAttrKeyVos());
            mScaleAdapter.setOnGetCurPriceClick(new ScaleAdapter.OnGetCurPriceClick() {
                @Override
                public void onGetCurPriceClick(String attr) {
                    // The dialog sends no price request itself for a later choice. Without a host
                    // listener, the new selection is not priced.
                    if (mOnGetCurPriceClick != null){
                        mOnGetCurPriceClick.onGetCurPriceClick(attr);
                    }
                }
            });//查询价格
            mRecyclerView.setAdapter(mScaleAdapter);
        }

        if (extractGoods){//提取商品时不显示现金支付
            // INVISIBLE, unlike GONE, keeps the cash button's space in the layout.
            btnCashPay.setVisibility(View.INVISIBLE);
            btnCoinPay.setVisibility(View.VISIBLE);
        }else {
            btnCashPay.setVisibility(View.VISIBLE);
            btnCoinPay.setVisibility(View.VISIBLE);
        }
    }

    public interface OnGetCurPriceClick{
        void onGetCurPriceClick(String attr);
    }
    private OnGetCurPriceClick mOnGetCurPriceClick;
    public void setOnGetCurPriceClick(OnGetCurPriceClick mOnGetCurPriceClick) {
        this.mOnGetCurPriceClick = mOnGetCurPriceClick;
    }

    @OnClick({R.id.mLayoutClose, R.id.btnReduce, R.id.btnAdd, R.id.btnCoinPay, R.id.btnCashPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLayoutClose:
                dismiss();
                break;
            case R.id.btnReduce:
                if (extractGoods){
                    ToastUtil.showShort("提取商品数量不可修改");
                    return;
                }
                if (num == 1) {
                    ToastUtil.showShort("购买数量最少为1");
                    return;
                }
                num--;
                mNum.setText(num + "");
                // Recomputes the shown totals for the new quantity from the stored attribute
                // model.
                notifyAttr(productModelAttr);
                break;
            case R.id.btnAdd:
                if (extractGoods){
                    ToastUtil.showShort("提取商品数量不可修改");
                    return;
                }

                int count = 0;//库存数量
                // The stock count must be an integer string if it is present, or parseInt throws
                // NumberFormatException.
                if (!Common.empty(productModelAttr.getCount())) {
                    count = Integer.parseInt(productModelAttr.getCount());
                }

                // With a stock of "5", a quantity of 4 may rise to 5, and at 5 further adds are
                // refused.
                if (num >= count) {
                    ToastUtil.showShort("购买数量不能超过库存");
                    return;
                }
                num++;
                mNum.setText(num + "");
                notifyAttr(productModelAttr);
                break;
            case R.id.btnCoinPay:
                if (mOngetAttrClick != null) {
                    // The code sent depends on the mode and on whether the current attribute has a
                    // coin price, using the values listed on OngetAttrClick.
                    if (extractGoods){
                        mOngetAttrClick.ongetAttrClick(num, 1, productModelAttr);
                    }else {
                        if (Common.empty(productModelAttr.getPriceFb())){//芒币价格不存在
                            mOngetAttrClick.ongetAttrClick(num, 2, productModelAttr);
                        }else {//芒币价格存在
                            mOngetAttrClick.ongetAttrClick(num, 4, productModelAttr);
                        }
                    }
                    // The dialog closes only when a listener is set, so without one the pay
                    // buttons do nothing.
                    dismiss();
                }
                break;
            case R.id.btnCashPay:
                if (mOngetAttrClick != null) {
                    mOngetAttrClick.ongetAttrClick(num, 3, productModelAttr);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Also writes the product name into the model it receives. The model then becomes the one that
     * later quantity changes and pay buttons use.
     */
    public void notifyAttr(ProductModel_Attr productModelAttr) {
        this.productModelAttr = productModelAttr;
        productModelAttr.setName(detailsModel.getName());
        GlideUtil.display(mImage, productModelAttr.getIcon());

        // Without a coin price the unit shows the product's fragment name and the total uses the
        // fragment price. Otherwise the unit is coins and the total uses the coin price.
        if (Common.empty(productModelAttr.getPriceFb())){
            mUnit.setText(detailsModel.getFragmentIdName());

            if (extractGoods){
                btnCoinPay.setText("立即提取");
            }else {
                btnCoinPay.setText("碎片支付");
            }

            if (!Common.empty(productModelAttr.getPriceFragment())){
                // For example, a quantity of 3 with a fragment price of "2.5" gives 7.5, which is
                // formatted by Common.formatDouble2.
                float coinFloat = num * (Float.parseFloat(productModelAttr.getPriceFragment()));
                mPrice.setText(Common.formatDouble2(coinFloat) + "");
            }else {
                mPrice.setText("0");
            }
        }else {
            mUnit.setText("芒币");

            if (extractGoods){
                btnCoinPay.setText("立即提取");
            }else {
                btnCoinPay.setText("芒币支付");
            }

            if (!Common.empty(productModelAttr.getPriceFb())){
                float coinFloat = num * (Float.parseFloat(productModelAttr.getPriceFb()));
                mPrice.setText(Common.formatDouble2(coinFloat) + "");
            }else {
                mPrice.setText("0");
            }
        }

        // The cash price is parsed without an emptiness check, so every model passed here must
        // carry a cash price that parses as a float.
        float cashFloat = num * (Float.parseFloat(productModelAttr.getPriceCash()));
        mMoney.setText("¥ " + Common.formatDouble2(cashFloat));
    }

    @Override
    public void showResult(String code, String response, String path) {
        // Only code "0" is handled. Any other code leaves the view and the stored model unchanged.
        switch (code) {
            case "0":
                // Replies for other paths, or with an empty body, are ignored.
                if (path.equals("app/mall/get/goods/attr/price") && !Common.empty(response)) {
                    ProductModel_Attr attrModel = JSON.parseObject(response, ProductModel_Attr.class);
                    notifyAttr(attrModel);
                }
                break;
        }
    }

    /**
     * payType gives the payment mode: 4 coin, 3 cash, 2 fragment, 1 extract.
     */
    public interface OngetAttrClick {//4：芒币支付 3：现金支付  2：碎片支付  1：提取商品
        void ongetAttrClick(int num, int payType, ProductModel_Attr attr);
    }

    public void setOngetAttrClick(OngetAttrClick mOngetAttrClick) {
        this.mOngetAttrClick = mOngetAttrClick;
    }
}
