/*
 * Builds a Fresco image request for a URL and hands it to a SimpleDraweeView, passing in the
 * view's current controller.
 */
package com.calvinex.kai.fresco;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoUtil {
    /**
     * Shows the image at url; with isResize the image is decoded at the view's size.
     */
    public static void display(SimpleDraweeView view, String url, boolean isResize) {
        // A null url is replaced so that Uri.parse always gets a string.
        if (url == null) url = "";
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Resizing needs a measured view; before layout its size is 0, so no resize is set and the
        // image decodes at full size. For example, a 200x200 view asks for a 200x200 decode.
        if (isResize && view.getWidth() > 0 && view.getHeight() > 0) {
            builder.setResizeOptions(new ResizeOptions(view.getWidth(), view.getHeight()));
        }
        ImageRequest request = builder.build();
        // setOldController lets Fresco reuse the view's existing controller instead of building a
        // new one.
        view.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(view.getController()).build());
    }
}
