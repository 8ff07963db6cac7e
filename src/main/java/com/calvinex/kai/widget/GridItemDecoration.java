/*
 * The Builder collects resource ids, and the constructor turns them into a paint colour and pixel
 * sizes once. getItemOffsets then reserves space around each cell, and onDraw fills that space
 * with the paint. Subclasses choose which cells get space by overriding isDecorated. The
 * RecyclerView's layout manager must be a GridLayoutManager, since getItemOffsets casts to it.
 */
package com.calvinex.kai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a GridLayoutManager grid, painted in one colour: horizontal lines (horizontalSpan
 * high) between rows and below the last row when showLastLine is set, vertical lines
 * (verticalSpan wide) between columns. Cells keep equal widths.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;

    protected GridItemDecoration(Builder builder) {
        mPaint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
        mHorizontalSpan = pixels(builder.context, builder.horizontalSpanRes);
        mVerticalSpan = pixels(builder.context, builder.verticalSpanRes);
        mShowLastLine = builder.showLastLine;
    }

    private static int pixels(Context context, int dimenRes) {
        // A resource id of 0 means the Builder never set that span, so it gives 0 pixels instead
        // of a resource lookup.
        return dimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Whether a row gets spacing; HeaderGridItemDecoration leaves out full-width rows.
     */
    protected boolean isDecorated(int spanSize, int spanCount) {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reset first, so every early return below leaves the item with no offset.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so it gets no space.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        if (!isDecorated(spanSize, spanCount)) {
            return;
        }
        // The item is in the last row when its span group, or row index, equals that of the
        // adapter's final item.
        boolean lastRow = lookup.getSpanGroupIndex(position, spanCount)
                == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
        // Splitting mVerticalSpan this way gives every one-span cell the same total side offset,
        // so cell widths stay equal. With 3 columns and a 30 px span, column 0 gets left 0 and
        // right 20, column 1 gets left 10 and right 10, and column 2 gets left 20 and right 0.
        // Each gap between columns therefore sums to 30.
        int left = spanIndex * mVerticalSpan / spanCount;
        int right = mVerticalSpan - (spanIndex + spanSize) * mVerticalSpan / spanCount;
        // Bottom spacing separates rows, and the last row gets it only when showLastLine is set.
        int bottom = lastRow && !mShowLastLine ? 0 : mHorizontalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // bounds becomes the child's area including its decoration offsets and margins, so the
            // rects below cover exactly the reserved space.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Paint the space around the child that the offsets made.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, mPaint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, mPaint);
            // Below the child, only between its left and right edges: the two side rects already
            // span the full height of bounds, so they cover the corners.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Transparent by default, so without a colour the gaps still take space but show nothing.
         */
        private int colorRes = android.R.color.transparent;
        /**
         * Dimension resource ids; when left at 0 they give no spacing.
         */
        private int horizontalSpanRes;
        private int verticalSpanRes;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder setHorizontalSpan(int dimenRes) {
            this.horizontalSpanRes = dimenRes;
            return this;
        }

        public Builder setVerticalSpan(int dimenRes) {
            this.verticalSpanRes = dimenRes;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
