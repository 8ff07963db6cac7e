/*
 * Final step of registering, or of resetting a password, for a phone number received from the
 * launching intent. The isForgetPassword flag picks the title, the endpoint the password is sent
 * to and what happens on success. The text watcher keeps the complete button disabled until at
 * least eight characters are typed. A successful registration opens MainActivity, while a
 * successful reset shows a dialog that returns RESULT_OK to the caller.
 */
package com.calvinex.kai.mvp.view.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.dialog.MyAlertDialog;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions:设置密码
 */
public class SetPasswordActivity extends HeadActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnComplete)
    TextView btnComplete;
    @BindView(R.id.mTitle)
    TextView mTitle;

    private boolean isForgetPassword = false;  //false注册 true 找回密码
    /**
     * Sent as loginName, and stays empty when the intent has no phone extra.
     */
    private String phone = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void init() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled and fully opaque only at 8 or more characters: "abcdefg"
                // (7) leaves it disabled at alpha 0.3, while "abcdefgh" (8) enables it.
                if (Common.empty(s.toString())) {
                    btnComplete.setEnabled(false);
                    btnComplete.setAlpha(0.3f);
                } else if (s.toString().length() >= 8) {
                    btnComplete.setEnabled(true);
                    btnComplete.setAlpha(1.0f);
                } else {
                    btnComplete.setEnabled(false);
                    btnComplete.setAlpha(0.3f);
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        isForgetPassword = getIntent().getBooleanExtra("isForgetPassword", false);
        if (isForgetPassword) {
            mTitle.setText("重新设置密码");
        } else {
            mTitle.setText("请设置密码");
        }

        if (!Common.empty(getIntent().getStringExtra("phone")))
            phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.btnComplete})
    public void onClick(View v) {
        Map<String, String> map;
        switch (v.getId()) {
            case R.id.btnComplete:
                // The empty check repeats the watcher's rule as a guard; the 8-character minimum
                // is enforced only by the button being disabled.
                if (Common.empty(etPassword.getText().toString())) {
                    ToastUtil.showShort(R.string.tip_passwordisempty);
                    return;
                }
                // Both requests send the same password and loginName map; only the endpoint
                // differs, and showResult tells the two apart by that endpoint string.
                if (isForgetPassword) {
                    //修改密码接口
                    map = new HashMap<>();
                    map.put("password", etPassword.getText().toString());
                    map.put("loginName", phone);
                    new HttpsPresenter(this, this).request(map, "app/login/update/pwd");
                } else {
                    map = new HashMap<>();
                    map.put("password", etPassword.getText().toString());
                    map.put("loginName", phone);
                    //注册
                    new HttpsPresenter(this, this).request(map, "app/login/register");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String statusCode, String responseBody, String api) {
        // Non-zero status codes get no handling in this method.
        if (statusCode.equals("0")) {
            if (api.equals("app/login/register")) {
                ToastUtil.showShort("注册成功");
                Common.openActivity(this, MainActivity.class);
                // finish runs after MainActivity opens, so back does not return to the password
                // form.
                finish();
            } else if (api.equals("app/login/update/pwd")) {
                MyAlertDialog dialog = new MyAlertDialog(SetPasswordActivity.this).builder();
                // The dialog cannot be dismissed by back or by an outside touch, so the only way
                // out is the confirm button, which reports RESULT_OK and closes this screen.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.setTitle("提示")
                        .setMsg("密码修改成功，请使用新密码进行登录")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关闭相关页面
                                setResult(Activity.RESULT_OK);
                                finish();

                            }
                        })
                        .show();
            }
        } else if (statusCode.equals("0")) {

        }
    }

}
