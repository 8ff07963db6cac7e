package com.calvinex.kai.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    private EditText etPhone;
    private EditText etPassword;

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
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        TextView btnLogin = findViewById(R.id.btnLogin);
        TextView btnRegister = findViewById(R.id.btnRegister);
        TextView btnForgetPassword = findViewById(R.id.btnForgetPassword);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassword(false);
            }
        });
        btnForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPassword(true);
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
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
        bundle.putBoolean("isForgetPassword", isForgetPassword);
        Common.openActivity(this, SetPasswordActivity.class, bundle);
    }

    @Override
    public void showResult(String code, String data, String path) {
        if (code.equals("0") && path.equals("app/login/login")) {
            JSONObject object = JSON.parseObject(data);
            AppConfigManager.getInitedAppConfig().setToken(object.getString("token"));
            AppConfigManager.getInitedAppConfig().setLoginName(object.getString("loginName"));
            // An open MainActivity (login from the mine page) is brought back instead of a second one.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }
    }
}
