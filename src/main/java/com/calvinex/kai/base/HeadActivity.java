/*
 * Turns on the action bar's up arrow whenever a layout is set and maps that arrow to the back
 * action.
 */
package com.calvinex.kai.base;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

/**
 * A screen with the action bar: title and back.
 */
public abstract class HeadActivity extends BaseActivity {
    protected ActionBar mActionBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so subclasses need a
        // theme that provides one.
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
