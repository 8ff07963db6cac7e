/*
 * Shows customer-service contact details: init writes the app version and requests the details,
 * and showResult fills the phone, service hours, WeChat and tip views from the JSON response. Each
 * view is written only if its key is present, so missing keys leave the layout's default text.
 */
package com.calvinex.kai.mvp.view.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;

import java.util.HashMap;

/**
 * 描述:  联系客服
 */
public class ContactCustomerServiceActivity extends HeadActivity {

    @BindView(R.id.mVersion)
    TextView mVersion;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mWechat)
    TextView mWechat;
    @BindView(R.id.mTip)
    TextView mTip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_customerservice;
    }

    @Override
    protected void init() {
        mVersion.setText("版本号：" + Common.getVersionCode(this));
        // The reply comes back through showResult under this same path.
        new HttpsPresenter(this, this).request(new HashMap<String, String>(), "app/center/get/customer/details");
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("联系客服");
    }

    @Override
    public void showResult(String code, String data, String path) {
        // Non-"0" codes, other paths and empty data leave every view unchanged.
        if (code.equals("0")) {
            if (path.equals("app/center/get/customer/details")) {
                if (!Common.empty(data)) {
                    JSONObject obj = JSON.parseObject(data);
                    if (obj.containsKey("phone")) {
                        mPhone.setText("客服热线：" + obj.getString("phone"));
                    }
                    if (obj.containsKey("serviceTime")) {
                        mTime.setText("客服工作时间：工作日 " + obj.getString("serviceTime"));
                    }
                    if (obj.containsKey("wechat")) {
                        mWechat.setText("客服微信：" + obj.getString("wechat"));
                    }
                    if (obj.containsKey("cancellation")) {
                        // The cancellation text is shown as is, with no prefix.
                        mTip.setText(obj.getString("cancellation"));
                    }
                }
            }
        }
    }
}
