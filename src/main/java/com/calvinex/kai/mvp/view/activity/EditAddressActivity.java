/*
 * One form for adding and for editing an address. initBundleData reads an optional id and an
 * optional item from the intent, fills the fields from the item and sets the title. On save, all
 * six text fields must be non-empty after trimming; they are sent with the default flag, plus the
 * id when editing. A successful reply sets RESULT_OK and closes the screen, which makes
 * AddressManageActivity reload its list.
 */
package com.calvinex.kai.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvinex.kai.R;
import com.calvinex.kai.base.HeadActivity;
import com.calvinex.kai.mvp.model.AddressModel;
import com.calvinex.kai.mvp.presenter.HttpsPresenter;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增 / 编辑收货地址
 */
public class EditAddressActivity extends HeadActivity {

    @BindView(R.id.etContacts)
    EditText etContacts;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etProvince)
    EditText etProvince;
    @BindView(R.id.etCity)
    EditText etCity;
    @BindView(R.id.etArea)
    EditText etArea;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;

    /**
     * Empty when adding; the edited address's id otherwise.
     */
    private String id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initBundleData() {
        if (!Common.empty(getIntent().getStringExtra("id")))
            id = getIntent().getStringExtra("id");
        mActionBar.setTitle(Common.empty(id) ? "新增地址" : "编辑地址");
        // The fields are filled only when an item is passed; otherwise the form opens blank.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            AddressModel item = (AddressModel) getIntent().getSerializableExtra("item");
            etContacts.setText(item.getContacts());
            etPhone.setText(item.getPhone());
            etProvince.setText(item.getProvinceName());
            etCity.setText(item.getCityName());
            etArea.setText(item.getAreaName());
            etAddress.setText(item.getAddress());
            // Only an isDefault of 1 ticks the box; any other value leaves it unticked.
            cbDefault.setChecked(item.getIsDefault() == 1);
        }
    }

    @OnClick({R.id.btnSave})
    public void onClick(View v) {
        // Each field is trimmed, so a field holding only spaces counts as empty.
        String contacts = etContacts.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // One toast covers any missing field; nothing is sent until all six are filled.
        if (Common.empty(contacts) || Common.empty(phone) || Common.empty(province)
                || Common.empty(city) || Common.empty(area) || Common.empty(address)) {
            ToastUtil.showShort("请填写完整");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id key is left out when adding, so the server gets it only when editing.
        if (!Common.empty(id)) map.put("id", id);
        map.put("contacts", contacts);
        map.put("phone", phone);
        map.put("provinceName", province);
        map.put("cityName", city);
        map.put("areaName", area);
        map.put("address", address);
        // The box is sent as "1" or "0", the same values read back through getIsDefault above.
        map.put("isDefault", cbDefault.isChecked() ? "1" : "0");
        new HttpsPresenter(this, this).request(map, "app/center/save/address");
    }

    @Override
    public void showResult(String code, String data, String path) {
        // On failure the screen stays open with the user's input, so they can retry.
        if (code.equals("0") && path.equals("app/center/save/address")) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
