package com.calvinex.kai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing) and saving a bitmap to the gallery.
 */
public class QRCodeUtils {

    /**
     * Encodes content as a width x height QR code, colorBlack on colorWhite.
     * errorLevel is one of L, M, Q, H; margin is the quiet zone in modules.
     * Returns null when encoding fails.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset,
                                            String errorLevel, String margin, int colorBlack, int colorWhite) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, charset);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorLevel));
            hints.put(EncodeHintType.MARGIN, Integer.parseInt(margin));
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts the bitmap into the gallery (MediaStore) under fileName and says whether it worked.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        String url = null;
        if (bitmap != null) {
            try {
                url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (url != null) {
            ToastUtil.showShort("已保存到相册");
        } else {
            ToastUtil.showShort("保存失败");
        }
    }
}
