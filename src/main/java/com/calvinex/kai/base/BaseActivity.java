/*
 * Base for screens. onCreate registers the activity with ActivityStackManager, fetches the shared
 * AppConfig, sets the subclass layout, binds views with ButterKnife, then calls initBundleData and
 * init in that order. onDestroy removes the activity from the stack manager again.
 */
package com.calvinex.kai.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calvinex.kai.database.AppConfig;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.manager.ActivityStackManager;
import com.calvinex.kai.mvp.view.iface.IBaseView;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    protected AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getManager().addActivity(this);
        appConfig = AppConfigManager.getInitedAppConfig();
        // ButterKnife.bind needs the views of this layout, and init relies on the bound fields, so
        // setContentView must come first.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initBundleData();
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected void initBundleData() {
    }

    /**
     * Empty default, so a screen overrides it only when it makes requests.
     */
    @Override
    public void showResult(String code, String data, String path) {
    }
}
