/*
 * Runs the launch screen: it styles the system bars, fetches the two agreement texts, then either
 * asks for consent or goes straight to the version check. Every network reply comes back through
 * showResult, keyed by request path. The config reply fills yhAgreement and ysAgreement, which the
 * consent dialog's preview buttons pass to WebViewActivity. The version-check reply, success or
 * not, leads after about one second to MainActivity, directly or through the banner step in
 * adWork. Consent is stored with SPUtil as the strings "true" and "false".
 */
package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;
import com.calvinex.kai.R;
import com.calvinex.kai.base.BaseActivity;
import com.calvinex.kai.dialog.ServicePrivacyDialog;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.ADIntentService;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.SPManager;
import com.calvinex.kai.utils.SPUtil;
import com.tencent.bugly.Bugly;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";
  @BindView(R.id.splash_iv)
  ImageView imageView;
  @BindView(R.id.mTime)
  TextView mTime;
  @BindView(R.id.splash_bn)
  TextView button;
  @BindView(R.id.splash_rl)
  RelativeLayout layout;

    private ImmersionBar mImmersionBar;

    private String yhAgreement = "";
  private String ysAgreement = "";
    @Override
    protected void init() {
        // The builder is kept in a field so the navigation observer can apply new settings to it
        // later.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        if (OSUtils.isEMUI3_1()) {
            //华为手机，监听虚拟导航按键是否显示或隐藏
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true, mNavigationStatusObserver);
        }

        //获取用户协议和隐私政策
        Map<String, String> params = new HashMap<>();
        // The config request goes out before the consent check so the agreement texts can arrive
        // while the dialog is up.
        new HttpsPresenter(this, this).request(params, "app/login/get/config", false);

      // Both flags are strings read with defaults, so a fresh install reads "true" and "false" and
      // takes the dialog branch.
      String isFirstLauncher = SPUtil.getString("isFirstLauncher", "true");
      String isAgree = SPUtil.getString("isAgree", "false");
      if (isFirstLauncher.equals("true") || !isAgree.equals("true")) {
        // The first-launch flag is cleared before the dialog, so on later launches the dialog
        // appears only while isAgree is not "true".
        SPUtil.putString("isFirstLauncher", "false");
        showServicePrivacyDialog();
      } else {
        // Crash reporting starts only once consent exists: here for users who agreed earlier, and
        // at dialog index 3 for new consent.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        Map<String, String> map = new HashMap<>();
        map.put("appType", "android");
        new HttpsPresenter(this, this).request(map, "app/login/get/check/version", false);
      }
    }

    /**
     * 华为手机监听虚拟系统按键
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0 and takes the restore branch.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {//通过设置字段修改成沉浸式
                // 隐藏虚拟按键,并且全屏
                mImmersionBar.transparentNavigationBar().init();
            } else {
                //恢复，显示虚拟按键，不改变全屏状态
                mImmersionBar.navigationBarColor(android.R.color.transparent).fullScreen(false).init();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The observer registered in init goes with the screen; unregistering one that was never
        // registered does nothing.
        getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        super.onDestroy();
    }


    /**
     * Index 0 and 1 preview the agreement texts last stored by showResult. Index 2 records refusal
     * and index 3 records consent. Both continue to the version check, so refusing does not block
     * entry, but the dialog comes back on the next launch.
     */
    private void showServicePrivacyDialog() {
      ServicePrivacyDialog dialog = new ServicePrivacyDialog(this);
      dialog.setCallback(new ServicePrivacyDialog.ServicePrivacyCallback() {
        @Override
        public void onClick(int index) {
          if (index == 0) {//预览用户协议
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            // If the config reply has not arrived yet, this passes the field's initial value.
            bundle.putString("html_text", yhAgreement);
            Common.openActivity(WelcomeActivity.this, WebViewActivity.class, bundle);
          } else if (index == 1) {//预览隐私政策
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("html_text", ysAgreement);
            Common.openActivity(WelcomeActivity.this, WebViewActivity.class, bundle);
          } else if (index == 2) {//不同意
            SPUtil.putString("isAgree", "false");

            Map<String, String> map = new HashMap<>();
            map.put("appType", "android");
            new HttpsPresenter(WelcomeActivity.this, WelcomeActivity.this).request(map, "app/login/get/check/version", false);
          } else if (index == 3) {//同意
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

            SPUtil.putString("isAgree", "true");

            Map<String, String> map = new HashMap<>();
            map.put("appType", "android");
            new HttpsPresenter(WelcomeActivity.this, WelcomeActivity.this).request(map, "app/login/get/check/version", false);
          }
        }
      });
      dialog.show();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initBundleData() {
        // Backs out only when this activity is not its task's root and was started by a launcher
        // MAIN intent. Tapping the launcher icon while the app's task already exists therefore
        // closes this copy instead of running the launch flow again.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                onBackPressed();
            }
        }
    }

    /**
     * If SPManager already has a saved banner file, that file is shown. Otherwise ADIntentService
     * is started with imgPath under the name "ad", and the screen moves to MainActivity after one
     * second without showing any banner.
     */
    private void adWork(String imgPath) {
      String adFilePath = SPManager.getADFilePath(this);
      if (Common.empty(adFilePath)) {
        Intent intent = new Intent(this, ADIntentService.class);
        intent.putExtra("downUrl", imgPath);
        intent.putExtra("name", "ad");
        startService(intent);

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Common.openActivity(WelcomeActivity.this, MainActivity.class);
            finish();
          }
        }, 1000);
      } else {
        initViews(adFilePath);
      }
    }

    private void initViews(String imgPath) {
        // With an empty path nothing is scheduled and the screen stays; adWork only calls this
        // with a non-empty path.
        if(!Common.empty(imgPath)) {
          Glide.with(this)
              .load(imgPath)
              .placeholder(R.mipmap.ic_welcome)
              .into(imageView);

            // The one-second delay keeps the banner visible before MainActivity opens and this
            // screen finishes.
            new Handler().postDelayed(() -> {
                Common.openActivity(this, MainActivity.class);
                finish();
            }, 1000);
        }
    }

    @Override
    public void showResult(String code, String result, String url) {
      // Code "0" is success. A version check with any other code still proceeds to MainActivity so
      // the screen does not stall, while a failed config request is ignored.
      if (code.equals("0")) {
        if (url.equals("app/login/get/check/version")) {
          if (!Common.empty(result)) {
            JSONObject data = JSON.parseObject(result);
            // A "banner" key sends the flow through adWork; without it, or with an empty reply,
            // MainActivity opens after one second.
            if (data.containsKey("banner")) {
              adWork(data.getString("banner"));
            } else {
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  Common.openActivity(WelcomeActivity.this, MainActivity.class);
                  finish();
                }
              }, 1000);
            }
          } else {
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                Common.openActivity(WelcomeActivity.this, MainActivity.class);
                finish();
              }
            }, 1000);
          }
        } else if (url.equals("app/login/get/config")) {
          if (!Common.empty(result)) {
            JSONObject config = JSON.parseObject(result);
            // Each agreement text is replaced only when its key is present, so a partial config
            // keeps the other text unchanged.
            if (config.containsKey("yhAgreement")) {
              yhAgreement = config.getString("yhAgreement");
            }
            if (config.containsKey("ysAgreement")) {
              ysAgreement = config.getString("ysAgreement");
            }
          }
        }
      }
      else {
        if (url.equals("app/login/get/check/version")) {
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              Common.openActivity(WelcomeActivity.this, MainActivity.class);
              finish();
            }
          }, 1000);
        }
      }

    }

}
