package com.calvinex.kai.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a count. It holds a TextView rather than being one, because TextView's final
 * setText(int) reads a resource id and its getText() returns text, while callers pass and read
 * the count as an int. Takes android:textSize and android:textColor from the layout.
 */
public class TipView extends FrameLayout {

    private final TextView mTextView;
    private int mNum;

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        // Sorted by attribute id, as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        if (a.hasValue(0)) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            mTextView.setTextColor(color);
        }
        a.recycle();
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setText(0);
    }

    public void setText(int num) {
        mNum = num;
        mTextView.setText(String.valueOf(num));
    }

    public int getText() {
        return mNum;
    }
}
