/*
 * Shows a centered dialog for buying one item, with the item's icon and unit price taken from the
 * model passed in, and reports the chosen quantity to a listener. The constructor inflates and
 * binds the views, so they are filled before the dialog is shown, and onCreate later sets the
 * window's size. The quantity is kept in num; the reduce and add buttons change it and refresh
 * mNum, and the price button passes it to the callback and then closes the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.MyApplication;
import com.calvinex.kai.R;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.utils.ToastUtil;

public class BuyTideBoxDialog extends Dialog {

    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.btnReduce)
    TextView btnReduce;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.btnPrice)
    TextView btnPrice;
    private Context mContext;
    private TideboxListModel_HomePage tideBoxModel = new TideboxListModel_HomePage();
    /**
     * Quantity to buy. It starts at 1, and the reduce button keeps it from going lower.
     */
    private int num = 1;
    private OnBuyTideboxClick mOnBuyTideboxClick;

    public BuyTideBoxDialog(Context context, TideboxListModel_HomePage tideBoxModel) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        this.tideBoxModel = tideBoxModel;
        // Views are inflated and bound here in the constructor, not in onCreate, so the bound
        // fields can be used right after construction.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_buy_tidebox);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. Until then every @BindView field is null.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Glide.with(getContext()).load(tideBoxModel.getIcon()).into(mImage);
        // The price string gets the unit suffix appended, so a price of "9.9" shows as "9.9元/个".
        btnPrice.setText(tideBoxModel.getPrice()+"元/个");
    }

    /**
     * 居中显示，宽度为屏幕宽度减去左右边距
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is the display width minus the dp_101 dimension in pixels. For example, a 1080 px
        // display with dp_101 at 303 px gives 777 px. The dimension is read through
        // MyApplication.mContext rather than the dialog's context.
        lp.width = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_101);
        win.setAttributes(lp);
    }

    @OnClick({R.id.btnPrice, R.id.btnReduce, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrice:
                if (mOnBuyTideboxClick != null) {
                    // The count is sent as decimal text, so a quantity of 3 arrives as "3".
                    mOnBuyTideboxClick.onBuyTideboxClick(num + "");
                }
                // The dialog closes whether or not a listener was registered.
                dismiss();
                break;
            case R.id.btnReduce:
                if (num == 1) {
                    ToastUtil.showShort("购买数量最少为1");
                    return;
                }
                num--;
                mNum.setText(num + "");
                break;
            case R.id.btnAdd:
                num++;
                mNum.setText(num + "");
                break;
        }
    }

    public interface OnBuyTideboxClick {
        void onBuyTideboxClick(String num);
    }

    public void setOnBuyTideboxClick(OnBuyTideboxClick mOnBuyTideboxClick) {
        this.mOnBuyTideboxClick = mOnBuyTideboxClick;
    }

}
