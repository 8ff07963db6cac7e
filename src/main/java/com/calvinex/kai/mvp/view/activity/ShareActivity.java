/*
 * Shows a QR code that encodes an invite link carrying the logged-in user's login name, and lets
 * the user save it to the gallery or send it through the system share sheet. initView finds the
 * views and wires both buttons, then init draws the bitmap into qrCode. Both actions reuse that
 * same bitmap field.
 */
package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.hjq.shape.view.ShapeTextView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.utils.QRCodeUtils;
import com.calvinex.kai.utils.ToastUtil;

public class ShareActivity extends HeadActivity {

    private ImageView qrCode;
    private ShapeTextView saveImg;
    private ShapeTextView shareImg;
    private Bitmap bitmap;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void init() {
        // Needs qrCode to have been found already by initView, which runs from initBundleData. The
        // code is rendered at 400 by 400 pixels, black on white.
        bitmap = QRCodeUtils.createQRCodeBitmap("http://invite.example/?invcode="+ AppConfigManager.getInitedAppConfig().getLoginName(), 400, 400,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        qrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void initBundleData() {
        initView();
    }

    private void initView() {
        mActionBar.setTitle("分享二维码");
        qrCode = findViewById(R.id.qr_code);
        saveImg = findViewById(R.id.save_img);
        shareImg = findViewById(R.id.share_img);

        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
        shareImg.setOnClickListener(v -> shareSingleImage());

    }

    private void saveImage() {
        QRCodeUtils.saveImageToGallery(this, bitmap, "qrcode.png");
    }

    public void shareSingleImage() {
        // 将Bitmap转换为本地Uri
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        if (path == null) {
            ToastUtil.showShort("分享失败");
            return;
        }
        Uri imageUri = Uri.parse(path);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND );
        intent.putExtra( Intent.EXTRA_STREAM, imageUri);
        intent.setType("image/*" );
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * This screen sends no requests, so there is nothing to handle here.
     */
    @Override
    public void showResult(String statusCode, String responseBody, String api) {

    }
}
