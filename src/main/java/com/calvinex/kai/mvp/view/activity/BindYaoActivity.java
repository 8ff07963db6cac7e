/*
 * Lets the user submit an invitation code for the current login. The button handler checks the
 * field and posts the code with the stored login name to the bind endpoint, and showResult closes
 * the screen once that call succeeds.
 */
package com.calvinex.kai.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.database.AppConfigManager;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.mvp.view.iface.IBaseView;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindYaoActivity extends HeadActivity implements IBaseView {

    private EditText edContent;
    private TextView btnLogin;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_yao_qing;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("绑定上级");
    }

    @Override
    public void showResult(String resultCode, String data, String Api) {
        // Any other result code leaves the screen open; a success closes it even when the message
        // differs, and only the exact success text is shown as a toast.
        if (resultCode.equals("0") && Api.equals("app/login/bind")) {
            if ("绑定成功！".equals(data)){
                ToastUtil.showShort(data);
            }
            finish();
        }
    }

    private void initView() {
        edContent = findViewById(R.id.ed_content);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener((v) -> bind());
    }

    private void bind() {
        String content = edContent.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and shows the field's hint as the prompt.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(edContent.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginName",AppConfigManager.getInitedAppConfig().getLoginName());
        map.put("invitationCode",content);
        // This activity serves as both context and result view, so the reply comes back through
        // showResult.
        new HttpsPresenter(this,this).request(map,"app/login/bind",false);
    }

}
