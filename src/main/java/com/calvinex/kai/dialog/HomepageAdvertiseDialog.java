/*
 * Centered dialog showing one image from a URL inside a card whose width is the screen width minus
 * a margin. It reports taps on the image to an optional listener. All setup runs from the
 * constructor, so the image load starts when the dialog is created.
 */
package com.calvinex.kai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvinex.kai.R;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;

public class HomepageAdvertiseDialog extends Dialog {
    @BindView(R.id.mRootView)
    CardView mRootView;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mContent)
    TextView mContent;

    /**
     * Null until set. Taps on the image are ignored while it is null.
     */
    private OnTouchDialogClick mOnTouchDialogClick;
    private int dialogWidth;
    private Context mContext;

    private void init(String imgUrl) {
        setContentView(R.layout.dialog_homepage_advertise);
        ButterKnife.bind(this);

        // For example, a 1080 px screen with dp_60 at 180 px gives a 900 px card.
        dialogWidth = Common.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.dp_60);

        //设置Rootview的宽度
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //允许弹窗获取焦点并弹出输入法
        GlideUtil.displayImageView(mImage, imgUrl);
        // The listener field is read at tap time, so a listener set after construction still
        // receives taps.
        mImage.setOnClickListener(view -> {
            if (mOnTouchDialogClick != null) mOnTouchDialogClick.onTouchDialogClick(view);
        });
    }

    public HomepageAdvertiseDialog(Context context, String imgUrl) {
        super(context, R.style.AlphaDialogStyle);
        this.mContext = context;
        // mContext is assigned before init because init reads the margin from its resources.
        init(imgUrl);
    }

    public interface OnTouchDialogClick {
        void onTouchDialogClick(View view);
    }

    public void setOnTouchDialogClick(OnTouchDialogClick mOnTouchDialogClick) {
        this.mOnTouchDialogClick = mOnTouchDialogClick;
    }


}
