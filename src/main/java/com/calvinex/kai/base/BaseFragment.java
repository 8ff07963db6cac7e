/*
 * Base for fragments: inflates the subclass layout, binds its views with ButterKnife and calls
 * initView, then unbinds them when the view is destroyed. It also provides a helper for a
 * transparent status bar.
 */
package com.calvinex.kai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvinex.kai.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, because the fragment instance can outlive its view and
        // would otherwise hold the destroyed views.
        unbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    /**
     * Transparent status bar over the page, with dark or light status bar text.
     */
    protected void setTransparentStatusAndTextColor(boolean isDarkFont) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(isDarkFont)
                .flymeOSStatusBarFontColor(isDarkFont ? R.color.black : R.color.white).init();
    }
}
