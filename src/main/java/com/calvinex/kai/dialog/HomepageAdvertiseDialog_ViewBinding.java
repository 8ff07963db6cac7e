/*
 * Finds the dialog's three views by id and stores them in its fields; unbind clears those fields
 * and refuses a second call.
 */
package com.calvinex.kai.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvinex.kai.R;

/**
 * Binds the advert dialog's card, image and text.
 */
public class HomepageAdvertiseDialog_ViewBinding implements Unbinder {
    private HomepageAdvertiseDialog target;

    @UiThread
    public HomepageAdvertiseDialog_ViewBinding(HomepageAdvertiseDialog target) {
        // Looks the views up under the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageAdvertiseDialog_ViewBinding(HomepageAdvertiseDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in its message.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", CardView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HomepageAdvertiseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields are cleared, so a second unbind fails the check above
        // and throws instead of clearing nothing.
        this.target = null;

        target.mRootView = null;
        target.mImage = null;
        target.mContent = null;
    }
}
