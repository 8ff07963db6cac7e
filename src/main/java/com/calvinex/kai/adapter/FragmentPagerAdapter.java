/*
 * Keeps fragments and their titles in two parallel lists, and addFragment grows both together, so
 * the same position in getItem and getPageTitle always refers to the same page.
 */
package com.calvinex.kai.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of titled fragments held in the host fragment's child fragment manager; only the shown
 * page is resumed.
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    /**
     * Using the host's child fragment manager ties the page fragments to the host fragment's
     * lifecycle.
     */
    public FragmentPagerAdapter(Fragment host) {
        super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public F getItem(int position) {
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException. addFragment does
        // not call notifyDataSetChanged, so pages added after a pager has read getCount need that
        // call from the caller.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
