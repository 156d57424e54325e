/*
 * Shows a form for receiver, phone and detail address, filled from the passed address when
 * editing, plus a bottom dialog for picking province, city and district. Saving joins the picked
 * region text and the trimmed detail into one address string. It sends that string through the
 * presenter, as a new address or, with the passed id, as an update. The presenter answers through
 * onCodeSuccess or onCodeFailed; success closes the screen, and the address list reloads when it
 * resumes.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.ProvinceModel;
import com.obnotor.masterblack.model.bean.SaveAddressBean;
import com.obnotor.masterblack.ui.presenter.AddAddressPresenter;
import com.obnotor.masterblack.ui.view.ICodeView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.address.widget.AddressSelector;
import com.obnotor.masterblack.widget.address.widget.BottomDialog;
import com.obnotor.masterblack.widget.address.widget.OnAddressSelectedListener;

/**
 * Adds an address, or edits the one passed in "ADDRESS". The picked province, city and district
 * go in front of the detail to make the saved address.
 */
public class AddAddressActivity extends XActivity<AddAddressPresenter> implements ICodeView, OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener {

    private EditText receiver;
    private EditText mobile;
    private EditText detail;
    private TextView area;
    /**
     * Kept so dialogclose can dismiss the dialog made by the latest tap on the area field.
     */
    private BottomDialog dialog;
    /**
     * The address being edited, or null in add mode; this null decides the title, which presenter
     * call save makes, and the clearing rule in onAddressSelected.
     */
    private AddressModel.DataBean item;

    public static Intent createIntent(Context context, AddressModel.DataBean item) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("ADDRESS", item);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected void initView() {
        receiver = findViewById(R.id.et_add_receiver);
        mobile = findViewById(R.id.et_add_mobile);
        detail = findViewById(R.id.et_add_detail);
        area = findViewById(R.id.tv_add_area);
        // createIntent may put a null extra, so null here means a new address.
        item = (AddressModel.DataBean) getIntent().getSerializableExtra("ADDRESS");
        TextView title = findViewById(R.id.tv_title_name);
        if (item == null) {
            title.setText("新增收货地址");
        } else {
            title.setText("编辑收货地址");
            receiver.setText(item.getReceiver());
            mobile.setText(item.getMobile());
            // The saved address already has the region text in front, because save stores area
            // plus detail, so the whole string lands in the detail box.
            detail.setText(item.getAddress());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        area.setOnClickListener(v -> {
            // A new dialog is built on each tap, so each pick starts from a fresh selector.
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.show();
        });
        findViewById(R.id.tv_add_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The region text comes first with no separator: area "浙江省杭州市西湖区" and detail "文一路1号" give
        // "浙江省杭州市西湖区文一路1号". Only the detail is trimmed.
        String address = area.getText().toString() + detail.getText().toString().trim();
        // Receiver and mobile must be non-empty after trimming; the joined address passes as soon
        // as either the area text or the trimmed detail has any characters.
        if (TextUtils.isEmpty(receiver.getText().toString().trim()) || TextUtils.isEmpty(mobile.getText().toString().trim())
                || TextUtils.isEmpty(address)) {
            toastShow("请填写完整的收货信息");
            return;
        }
        SaveAddressBean bean = new SaveAddressBean();
        bean.setUserId(SpUtils.getString(this, "user_id", ""));
        bean.setReceiver(receiver.getText().toString().trim());
        bean.setMobile(mobile.getText().toString().trim());
        bean.setAddress(address);
        if (item == null) {
            mvpPresenter.saveAddress(bean);
        } else {
            // The id of the edited address tells the update call which record to overwrite.
            bean.setId(item.getId());
            mvpPresenter.updateAddress(bean);
        }
    }

    @Override
    public void onAddressSelected(ProvinceModel.DataBean province, CityModel.DataBean city, DistrictModel.DataBean district) {
        // Names are joined without spaces, in province, city, district order.
        area.setText(province.getProvinceName() + city.getCityName() + district.getDistrictName());
        // In edit mode the detail box still holds the old full address with its old region in
        // front. Once a new region is picked, keeping that text would put two regions in the saved
        // string, so it is cleared, but only while the user has left it unchanged.
        if (item != null && TextUtils.equals(detail.getText().toString().trim(), item.getAddress())) {
            detail.setText("");
        }
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Shared answer for both save and update.
     */
    @Override
    public void onCodeSuccess() {
        toastShow("保存成功");
        finish();
    }

    @Override
    public void onCodeFailed(String message) {
        toastShow(message);
    }
}
