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
        public HeaderGridItemDecoration build() {
            return new HeaderGridItemDecoration(this);
        }
    }
}
