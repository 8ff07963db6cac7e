package com.calvinex.kai.widget;

import android.content.Context;

/**
 * GridItemDecoration for a grid with a header: full-width rows (the header, the empty view) get
 * no spacing.
 */
public class HeaderGridItemDecoration extends GridItemDecoration {

    private HeaderGridItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isDecorated(int spanSize, int spanCount) {
        return spanSize < spanCount;
    }

    public static class Builder extends GridItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setColorResource(int colorRes) {
            super.setColorResource(colorRes);
            return this;
        }

        @Override
        public Builder setHorizontalSpan(int dimenRes) {
            super.setHorizontalSpan(dimenRes);
            return this;
        }

        @Override
        public Builder setVerticalSpan(int dimenRes) {
            super.setVerticalSpan(dimenRes);
            return this;
        }

        @Override
        public Builder setShowLastLine(boolean showLastLine) {
            super.setShowLastLine(showLastLine);
            return this;
        }

        @Override
        public HeaderGridItemDecoration build() {
            return new HeaderGridItemDecoration(this);
        }
    }
}
