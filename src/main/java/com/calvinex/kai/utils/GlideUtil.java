/*
 * Loads images into views: plain ImageViews go through Glide using the view's own context, and
 * SimpleDraweeViews go through FrescoUtil, where the two-argument form passes isResize as false.
 */
package com.calvinex.kai.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.fresco.FrescoUtil;

public class GlideUtil {
    public static void displayImageView(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void display(SimpleDraweeView view, String url) {
        display(view, url, false);
    }

    public static void display(SimpleDraweeView view, String url, boolean isResize) {
        FrescoUtil.display(view, url, isResize);
    }
}
