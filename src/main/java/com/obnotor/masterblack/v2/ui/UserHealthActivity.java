/*
 * Edits the signed-in user's health profile: name, sex, birthday, area and address. On start it
 * asks HealthPresenter for the stored user's info, and onStateSuccess copies any non-empty values
 * into the form. All clicks go through healthClick, which opens a wheel dialog for sex, a date
 * picker for birthday or a bottom address dialog for area, and each one writes its choice back
 * into a field. Submit checks that name, sex and birthday are filled, builds a UserInfoBean and
 * hands it to the presenter, whose result comes back through onSaveUserInfoSuccess or
 * onSaveUserInfoFailed.
 */
package com.obnotor.masterblack.v2.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.ProvinceModel;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.bean.UserInfoBean;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.HealthPresenter;
import com.obnotor.masterblack.v2.view.IHealthView;
import com.obnotor.masterblack.widget.address.widget.AddressSelector;
import com.obnotor.masterblack.widget.address.widget.BottomDialog;
import com.obnotor.masterblack.widget.address.widget.OnAddressSelectedListener;
import com.obnotor.masterblack.widget.bir.DatePicker;
import com.obnotor.masterblack.widget.dialog.WheelDialogFragment;

public class UserHealthActivity extends XActivity<HealthPresenter> implements IHealthView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    @BindView(R.id.et_health_name)
    EditText name;
    @BindView(R.id.tv_sex_health)
    TextView sex;
    @BindView(R.id.tv_bir_health)
    TextView bir;
    @BindView(R.id.tv_area_health)
    TextView area;
    @BindView(R.id.tv_part_health)
    EditText part;
    @BindView(R.id.tv_address_health)
    EditText address;
    @BindView(R.id.tv_title_name)
    TextView title;


    /**
     * The two options shown on the sex wheel; the chosen string itself goes into the sex field and
     * later into the upload.
     */
    private String[] sexs = new String[]{"男", "女"};
    /**
     * Address dialog, built on the first area click and kept so that later clicks reopen the same
     * instance; dialogclose dismisses it.
     */
    private BottomDialog dialog;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_health;
    }

    @Override
    protected void initView() {

        title.setText("健康关怀");

        // Requests the saved profile using the user id stored under "user_id", or an empty string
        // when none is stored; the reply arrives in onStateSuccess or onStateFailed.
        mvpPresenter.getUserInitInfo(SpUtils.getString(this, "user_id", ""));

    }

    @Override
    protected HealthPresenter createPresenter() {
        return new HealthPresenter(this);
    }

    /**
     * One handler serves all five clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_sex_health, R.id.tv_bir_health, R.id.tv_area_health, R.id.tv_health_submit})
    void healthClick(View view) {
        switch (view.getId()) {

            case R.id.iv_title_back:

                finish();
                break;
            case R.id.tv_sex_health:

                Bundle bdSex = new Bundle();
                // The option array reaches the wheel dialog under the "dialog_wheel" key.
                bdSex.putSerializable("dialog_wheel", sexs);

                final WheelDialogFragment wheelDialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class
                        , bdSex);
                // The left button only dismisses, while the right button writes the selected value
                // into the sex field and then dismisses; wheel movement is ignored.
                wheelDialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
                    @Override
                    public void onClickLeft(DialogFragment dialog, String value) {
                        wheelDialogFragment.dismiss();
                    }

                    @Override
                    public void onClickRight(DialogFragment dialog, String value) {
                        sex.setText(value);
                        wheelDialogFragment.dismiss();
                    }

                    @Override
                    public void onValueChanged(DialogFragment dialog, String value) {

                    }
                });
                wheelDialogFragment.show(getSupportFragmentManager(), "SEX");

                break;
            case R.id.tv_area_health:

                // Reuse the existing dialog if there is one; otherwise build it once and register
                // this activity for both the selection callback and the close callback.
                if (dialog != null) {

                    dialog.show();
                } else {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.show();
                }


                break;
            case R.id.tv_bir_health:
                final DatePicker picker = new DatePicker(this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(AppUtils.toPx(this, 10));
                // Selectable dates run from 1900-01-01 to 2019-12-31, and the wheels open on
                // 2019-01-10.
                picker.setRangeEnd(2019, 12, 31);
                picker.setRangeStart(1900, 1, 1);
                picker.setSelectedItem(2019, 1, 10);
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {

                        // The picked parts are joined with hyphens in year-month-day order, so
                        // "1990", "05" and "07" give "1990-05-07"; this text is what gets
                        // submitted as the birthday.
                        bir.setText(year + "-" + month + "-" + day);

                    }
                });
                // While the user scrolls, the title shows the date that would be picked: the
                // wheeled part comes from the callback and the other two from the picker's current
                // selection.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.tv_health_submit:

                String realname = name.getText().toString().trim();
                String sexValue = sex.getText().toString().trim();
                String birthday = bir.getText().toString().trim();


                // Name, sex and birthday are required after trimming; address is optional and may
                // be uploaded as an empty string.
                if (realname.equals("") || sexValue.equals("") || birthday.equals("")) {

                    toastShow("请将信息填写完整之后再提交");
                    return;
                }


                UserInfoBean infoBean = new UserInfoBean();
                // The bean carries the same stored user id that was used to load the profile.
                infoBean.setId(SpUtils.getString(this, "user_id", ""));
                infoBean.setBirthday(birthday);
                infoBean.setRealname(realname);
                infoBean.setSex(sexValue);
                infoBean.setAddress(address.getText().toString().trim());

                mvpPresenter.uploadUserInfo(infoBean);

                break;
        }
    }

    @Override
    public void onSaveUserInfoSuccess() {
        // A successful save shows a toast and closes the screen.
        toastShow("保存成功");

        finish();
    }

    @Override
    public void onSaveUserInfoFailed(String message) {

        toastShow(message);
    }

    /**
     * Fills each field only when the server value is non-null and non-empty, so a blank value
     * leaves whatever the field already shows; userInfoModel and its data are dereferenced without
     * a check.
     */
    @Override
    public void onStateSuccess(UserInfoModel userInfoModel) {

        UserInfoModel.DataBean dataBean = userInfoModel.getData();
        String realname = dataBean.getRealname();
        String dataBeanSex = dataBean.getSex();
        String birthday = dataBean.getBirthday();
        String address1 = dataBean.getAddress();

        if (realname != null && !realname.equals("")) {

            name.setText(realname);
        }

        if (dataBeanSex != null && !dataBeanSex.equals("")) {

            sex.setText(dataBeanSex);
        }

        if (birthday != null && !birthday.equals("")) {

            bir.setText(birthday);
        }

        if (address1 != null && !address1.equals("")) {


            address.setText(address1);
        }
    }

    @Override
    public void onStateFailed() {

    }

    @Override
    public void onAddressSelected(ProvinceModel.DataBean province, CityModel.DataBean city, DistrictModel.DataBean district) {

        // Shows the selection as province, city and district names joined by commas, e.g. "A,B,C";
        // all three arguments are dereferenced, so each must be non-null.
        area.setText(province.getProvinceName() + "," + city.getCityName() + "," + district.getDistrictName());
    }

    @Override
    public void dialogclose() {

        // The null check covers a close callback that arrives before any dialog has been built.
        if (dialog != null)
            dialog.dismiss();
    }
}
