/*
 * Purchase screen for one fragment listing passed in the intent as "item". It shows the name,
 * image and unit price, and lets the user pick a quantity between 1 and the listed stock while
 * keeping the total price in step. It posts the fragment id and quantity to the purchase endpoint,
 * and a successful reply asks whether to keep buying; declining closes the screen.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.dialog.MyAlertDialog;
import com.calvinex.kai.mvp.model.FragmentTransactionModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BuyFragmentActivity extends HeadActivity {
    @BindView(R.id.mMoney)
    TextView mMoney;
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
    /**
     * Replaced by the intent's item when present; otherwise this blank model is what the click
     * handlers below read from.
     */
    private FragmentTransactionModel fragmentTransactionModel = new FragmentTransactionModel();
    /**
     * Selected quantity; never drops below 1 and only rises while below stock.
     */
    private int num=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_fragment;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("购买碎片");
        // Without an "item" extra the views keep their layout defaults.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            fragmentTransactionModel = (FragmentTransactionModel) getIntent().getSerializableExtra("item");
            mTitle.setText(fragmentTransactionModel.getName());
            GlideUtil.display(mImage,fragmentTransactionModel.getIcon());
            mPrice.setText(fragmentTransactionModel.getPriceFb());
            // The opening total equals the unit price, since the quantity starts at 1.
            mMoney.setText("总价：" + fragmentTransactionModel.getPriceFb() + "芒币");
        }
    }

    @OnClick({R.id.btnReduce, R.id.btnAdd, R.id.btnBuy})
    public void onClick(View view) {
        int total=0;
        switch (view.getId()) {
            case R.id.btnBuy:
                Map<String,String> map=new HashMap<>();
                map.put("fragmentId",fragmentTransactionModel.getId());
                map.put("count", num + "");
                new HttpsPresenter(BuyFragmentActivity.this, BuyFragmentActivity.this).request(map, "app/trans/save/fb/fragment");
                break;
            case R.id.btnReduce:
                // Already at the minimum: shows a toast and keeps the quantity and total as they
                // are.
                if (num==1){
                    ToastUtil.showShort("购买数量最少为1");
                    return;
                }
                num--;
                mNum.setText(num+"");
                // An empty price counts as 0; otherwise total = price × quantity, so price "20"
                // with quantity 3 gives 60.
                int price1 = Common.empty(fragmentTransactionModel.getPriceFb()) ? 0 : Integer.parseInt(fragmentTransactionModel.getPriceFb());
                total=price1*num;
                mMoney.setText("总价："+total+"芒币");
                break;
            case R.id.btnAdd:
                // Stock comes from the model's count string, with empty meaning 0; with stock 5
                // the quantity can reach 5, and with stock 0 every add is refused.
                int count = Common.empty(fragmentTransactionModel.getCount()) ? 0 : Integer.parseInt(fragmentTransactionModel.getCount());
                if (num>=count){
                    ToastUtil.showShort("购买数量不能超过库存");
                    return;
                }
                num ++;
                mNum.setText(num+"");
                int price2 = Common.empty(fragmentTransactionModel.getPriceFb()) ? 0 : Integer.parseInt(fragmentTransactionModel.getPriceFb());
                total=price2*num;
                mMoney.setText("总价："+total+"芒币");
                break;
        }
    }

    @Override
    public void showResult(String resultCode, String data, String Api) {
        // Other results are ignored, and a success with an empty body shows nothing.
        if (resultCode.equals("0") && Api.equals("app/trans/save/fb/fragment")) {
            if (!Common.empty(data)) {
                new MyAlertDialog(BuyFragmentActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("购买成功！是否继续购买碎片？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            // The confirm handler does nothing itself, leaving the screen and its
                            // chosen quantity as they are.
                            @Override
                            public void onClick(View view) {

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuyFragmentActivity.this.finish();
                    }
                }).show();
            }
        }
    }
}
