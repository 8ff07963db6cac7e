/*
 * Small stand-in for ShapeView's ShapeTextView (com.hjq.shape.view), which no registry serves.
 * Written from its callers, which only inflate it from layouts, cast to it, set its text and
 * its click listener; the shape attributes of the library are not supported (layouts give it an
 * android:background instead).
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
