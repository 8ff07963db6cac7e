/*
 * Login screen with three buttons that share one click handler. Login checks the phone and
 * password and posts them; a successful reply saves the token and login name and returns to
 * MainActivity. Register and forgotten password only pass the phone and a flag on to
 * SetPasswordActivity, with no server call made here.
 */
package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Log in with phone and password; register and forgotten password go on to SetPasswordActivity
 * with the phone typed here.
 */
public class LoginOrRegisterActivity extends HeadActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("登录");
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.btnLogin, R.id.btnRegister, R.id.btnForgetPassword})
    public void onClick(View v) {
        // All three buttons arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.btnRegister:
                setPassword(false);
                break;
            case R.id.btnForgetPassword:
                setPassword(true);
                break;
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so spaces are sent just as they are
        // typed.
        String password = etPassword.getText().toString();
        if (Common.empty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (Common.empty(password)) {
            ToastUtil.showShort(R.string.tip_passwordisempty);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The phone goes under the key loginName.
        map.put("loginName", phone);
        map.put("password", password);
        new HttpsPresenter(this, this).request(map, "app/login/login");
    }

    /**
     * 注册 (false) or 忘记密码 (true): the password is set on the next screen.
     */
    private void setPassword(boolean isForgetPassword) {
        String phone = etPhone.getText().toString().trim();
        if (Common.empty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        // The flag tells SetPasswordActivity which of the two flows it is in.
        bundle.putBoolean("isForgetPassword", isForgetPassword);
        Common.openActivity(this, SetPasswordActivity.class, bundle);
    }

    @Override
    public void showResult(String code, String data, String path) {
        // A failed login leaves the form open after the presenter's toast.
        if (code.equals("0") && path.equals("app/login/login")) {
            JSONObject object = JSON.parseObject(data);
            // The saved token is the one HttpsPresenter adds to every later request.
            AppConfigManager.getInitedAppConfig().setToken(object.getString("token"));
            AppConfigManager.getInitedAppConfig().setLoginName(object.getString("loginName"));
            // An open MainActivity (login from the mine page) is brought back instead of a second one.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Finishing removes the login screen, so Back from MainActivity does not return to it.
            finish();
        }
    }
}
