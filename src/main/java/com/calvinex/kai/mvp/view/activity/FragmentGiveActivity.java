/*
 * Gives fragments to another user: the fragment id comes from the intent, and the phone number and
 * count typed on the form are sent to the server once both are non-empty. A successful reply shows
 * a toast and closes the screen.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 赠送碎片：填写对方手机号和数量
 */
public class FragmentGiveActivity extends HeadActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCount)
    EditText etCount;

    /**
     * Replaced by the intent extra, which is null when none is passed; post then sends it as an
     * empty value.
     */
    private String fragmentId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fragment_give;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("赠送碎片");
        fragmentId = getIntent().getStringExtra("fragmentId");
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btnGive)
    public void onClick(View view) {
        String phone = etPhone.getText().toString().trim();
        String count = etCount.getText().toString().trim();
        // The phone is checked first, so a form with both fields empty shows only the phone
        // prompt.
        if (Common.empty(phone)) {
            ToastUtil.showShort("请输入对方手机号");
            return;
        }
        if (Common.empty(count)) {
            ToastUtil.showShort("请输入赠送数量");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("fragmentId", fragmentId);
        map.put("phone", phone);
        // The count goes as typed text; only emptiness is checked here.
        map.put("count", count);
        new HttpsPresenter(this, this).request(map, "app/trans/give/fragment");
    }

    @Override
    public void showResult(String code, String data, String path) {
        // A failure keeps the form open, after the presenter's toast, so the user can correct the
        // input.
        if (code.equals("0") && path.equals("app/trans/give/fragment")) {
            ToastUtil.showShort("赠送成功");
            finish();
        }
    }
}
