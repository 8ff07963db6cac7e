/*
 * Shows a box's name and icon. On the open button it posts the box id to app/center/open/box
 * through HttpsPresenter. The dialog is its own IBaseView, so the reply comes back to showResult,
 * which swaps in the won good's name and icon. However the dialog closes, the dismiss listener
 * notifies OnDismissDialogClick. The constructor sets up the layout and bindings, and onCreate
 * sets the window size.
 */
package com.calvinex.kai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calvinex.kai.MyApplication;
import com.calvinex.kai.R;
import com.calvinex.kai.base.BaseActivity;
import com.calvinex.kai.mvp.model.TideboxListModel_HomePage;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 开启潮盒：显示潮盒，开启后显示抽中的商品；关闭时通知 OnDismissDialogClick
 */
public class OpenTideBoxDialog extends Dialog implements IBaseView {

    @BindView(R.id.mTip)
    TextView mTip;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.btnOpen)
    ImageView btnOpen;
    /**
     * Cast to BaseActivity each time the open request is made.
     */
    private Context mContext;
    /**
     * Supplies the name and icon shown first, and the id sent as boxId.
     */
    private TideboxListModel_HomePage tideBoxModel;
    private OnDismissDialogClick mOnDismissDialogClick;

    /**
     * The context must be a BaseActivity: it hosts the open request. type is not used.
     */
    public OpenTideBoxDialog(Context context, TideboxListModel_HomePage tideBoxModel, int type) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        this.tideBoxModel = tideBoxModel;
        init();
    }

    private void init() {
        // ButterKnife.bind looks the views up in the content view, so the content view must be set
        // first.
        setContentView(R.layout.dialog_open_tidebox);
        ButterKnife.bind(this);
        // Taps outside do not close it; only the close button, back or a dismiss call do.
        setCanceledOnTouchOutside(false);
        mTitle.setText(tideBoxModel.getName());
        GlideUtil.displayImageView(mImage, tideBoxModel.getIcon());
        // Glide plays the open button as an animated GIF loaded from a mipmap resource.
        Glide.with(getContext()).asGif().load(R.mipmap.btn_open_tidebox).into(btnOpen);
        // Every way of closing (the close button, back, dismiss) tells the caller.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissDialogClick != null) {
                    mOnDismissDialogClick.onDismissDialogClick();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        Display d = win.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is the screen width minus the dp_101 dimension in pixels; for example, a
        // 1080px screen with dp_101 at 300px gives a 780px wide dialog.
        lp.width = d.getWidth() - MyApplication.mContext.getResources().getDimensionPixelSize(R.dimen.dp_101);
        win.setAttributes(lp);
    }

    @OnClick({R.id.btnOpen, R.id.btnClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOpen:
                Map<String, String> map = new HashMap<>();
                map.put("boxId", tideBoxModel.getId());
                // Each tap creates a new presenter with this dialog as the view, so the reply is
                // handled in showResult.
                new HttpsPresenter(this, (BaseActivity) mContext).request(map, "app/center/open/box");
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    @Override
    public void showResult(String code, String data, String path) {
        // Only a reply with code "0" for the open path and a non-empty body updates the views; any
        // other reply leaves them as they were.
        if (code.equals("0") && path.equals("app/center/open/box") && !Common.empty(data)) {
            // The body is read as a JSON object with name and icon keys.
            JSONObject object = JSON.parseObject(data);
            mTip.setText("恭喜获得");
            mTitle.setText(object.getString("name"));
            GlideUtil.displayImageView(mImage, object.getString("icon"));
            // One box per dialog: the won good stays shown until the dialog is closed.
            btnOpen.setVisibility(View.GONE);
        }
    }

    public interface OnDismissDialogClick {
        void onDismissDialogClick();
    }

    public void setOnDismissDialogClick(OnDismissDialogClick onDismissDialogClick) {
        mOnDismissDialogClick = onDismissDialogClick;
    }
}
