/*
 * Small stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves. Written from its
 * caller (ShoppingMallFragment): a ViewPager that shows one page per model, inflating the given
 * item layout for each page and handing it to the XBannerAdapter, with a row of indicator dots.
 * No auto play (nothing calls it). The models may be of any type.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final List<Object> mModels = new ArrayList<>();
    private int mLayoutResId;
    private boolean mShowIndicatorOnlyOne;

    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.bottomMargin = dp(8);
        addView(mPointContainer, pointParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    /**
     * Shows one page per model; each page is the given layout, filled by the XBannerAdapter.
     */
    public void setBannerData(int layoutResId, List<?> models) {
        mLayoutResId = layoutResId;
        mModels.clear();
        mModels.addAll(models);
        initPoints();
        mViewPager.setAdapter(new BannerPageAdapter());
        selectPoint(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /**
     * Whether the indicator shows when there is a single page; read by the next setBannerData.
     */
    public void setShowIndicatorOnlyOne(boolean show) {
        mShowIndicatorOnlyOne = show;
    }

    private void initPoints() {
        mPointContainer.removeAllViews();
        int count = mModels.size();
        if (count == 0 || (count == 1 && !mShowIndicatorOnlyOne)) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mPointContainer.addView(point, params);
        }
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            final Object model = mModels.get(position);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, page, position);
                    }
                }
            });
            container.addView(page);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
