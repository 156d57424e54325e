/*
 * Collects optional profile data after sign-up and sends it through a UserInfoPresenter. The name
 * is typed in, while the avatar, birthday, sex and address each come from a picker. The gallery
 * result arrives in onActivityResult and is uploaded, and the returned image URL is kept in
 * headImg and shown in the icon; the other pickers write straight into their text views. Submit
 * copies the current values into a UserInfoBean, with the id read from shared preferences.
 * Skipping, going back and both outcomes of the save all end by opening the home activity in a
 * fresh task.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CityModel;
import com.obnotor.masterblack.model.DistrictModel;
import com.obnotor.masterblack.model.ProvinceModel;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.bean.UserInfoBean;
import com.obnotor.masterblack.ui.presenter.UserInfoPresenter;
import com.obnotor.masterblack.ui.view.IUserInfoView;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.RequestBodyUtil;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.widget.address.widget.AddressSelector;
import com.obnotor.masterblack.widget.address.widget.BottomDialog;
import com.obnotor.masterblack.widget.address.widget.OnAddressSelectedListener;
import com.obnotor.masterblack.widget.bir.DatePicker;
import com.obnotor.masterblack.widget.dialog.WheelDialogFragment;

import java.io.File;
import java.util.List;

public class VUserInfoActivity extends XActivity<UserInfoPresenter> implements IUserInfoView, OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener {
    @BindView(R.id.et_vuser_name)
    EditText name;
    @BindView(R.id.iv_vuserinfo_icon)
    ImageView icon;
    @BindView(R.id.et_vuser_bir)
    TextView bir;
    @BindView(R.id.tv_vuser_sex)
    TextView sex;
    @BindView(R.id.tv_vuser_address)
    TextView address;
    /**
     * Holds the URL returned by the last successful upload; it stays empty if the user never
     * uploads, and that empty value is what submit sends.
     */
    private String headImg = "";
    /**
     * Created on the first address click and reused afterwards, so its listeners and styling are
     * set only once.
     */
    private BottomDialog dialog;
    /**
     * Choices offered by the sex wheel; the chosen string itself is shown and later submitted.
     */
    private String[] sexs={"男","女"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vuser_info;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_user_delay_submit, R.id.iv_vuserinfo_icon, R.id.tv_vuser_address, R.id.et_vuser_bir,
            R.id.iv_vuserinfo_back, R.id.tv_user_submit, R.id.tv_vuser_sex})
    void vuserClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_delay_submit:
                //暂不提交
                startMainAcitity();
                break;
            case R.id.iv_vuserinfo_icon:
                // Request code 188 here must match the check in onActivityResult, or the picked
                // image is ignored.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .forResult(188);
                break;
            case R.id.tv_vuser_address:
                //地址弹窗
                if (null != dialog) {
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
            case R.id.et_vuser_bir:
                //日期弹窗
                DatePicker picker = new DatePicker(this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(AppUtils.toPx(this, 10));
                picker.setRangeEnd(2019, 12, 31);
                picker.setRangeStart(1900, 1, 1);
                picker.setSelectedItem(2019, 1, 10);
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Writes the date as year-month-day from the strings the picker passes in,
                        // and that text is what gets submitted.
                        bir.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        // Each wheel callback rebuilds the title from the changed wheel's new
                        // value plus the other two wheels' current selections, so the title
                        // follows the date while the user scrolls.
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
            case R.id.iv_vuserinfo_back:
                startMainAcitity();
                break;
            case R.id.tv_user_submit:
                UserInfoBean infoBean = new UserInfoBean();
                // Field texts are taken untrimmed and unchecked, so empty views submit empty
                // strings.
                infoBean.setRealname(name.getText().toString());
                infoBean.setHeadimg(headImg);
                infoBean.setSex(sex.getText().toString());
                // The id is read from shared preferences under user_id with an empty default, so a
                // missing value is sent as an empty string.
                infoBean.setId(SpUtils.getString(this,"user_id",""));
                infoBean.setBirthday(bir.getText().toString());
                infoBean.setAddress(address.getText().toString());
                mvpPresenter.uploadUserInfo(infoBean);
                break;
            case R.id.tv_vuser_sex:
                Bundle bundle=new Bundle();
                bundle.putSerializable("dialog_wheel",sexs);
                // The wheel dialog receives the sexs array through its arguments bundle under the
                // dialog_wheel key.
                WheelDialogFragment wheelDialogFragment= (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class,bundle);
                wheelDialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
                    @Override
                    public void onClickLeft(DialogFragment fragment, String data) {
                        wheelDialogFragment.dismiss();
                    }

                    @Override
                    public void onClickRight(DialogFragment fragment, String data) {
                        // Only the right button applies the choice; the left one just closes the
                        // dialog.
                        sex.setText(data);
                        wheelDialogFragment.dismiss();
                    }

                    @Override
                    public void onValueChanged(DialogFragment fragment, String data) {

                    }
                });
                wheelDialogFragment.show(getSupportFragmentManager(),"SEX");
                break;
        }
    }

    private void startMainAcitity() {
        // NEW_TASK | CLEAR_TASK drops every activity in the task before home starts, so pressing
        // back from home cannot return to this screen or the login screens.
        startActivity(new Intent(this, VHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed result of the gallery request; cancelled results and other
        // requests fall through.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded, sent as a multipart part named file.
            File file = new File(selectMedia.get(0).getPath());
            mvpPresenter.uploadImg(RequestBodyUtil.filesToMultipartBodyParts(file, "file"));
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onUIUpLoadImgSuccess(String img) {
        headImg = img;
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.user)
                .placeholder(R.mipmap.user);
        // Glide crops the uploaded image to a circle and shows the user icon while loading and on
        // error.
        Glide.with(this).load(img).apply(options).into(icon);
    }

    @Override
    public void onUIUpLoadImgFailed(String msg) {
        toastShow(msg);
    }

    @Override
    public void onSaveUserInfoSuccess() {
        startMainAcitity();
    }

    @Override
    public void onSaveUserInfoFailed(String reason) {
        // A failed save still leads home after the reason is shown.
        toastShow(reason);
        startMainAcitity();
    }

    @Override
    public void onAddressSelected(ProvinceModel.DataBean province, CityModel.DataBean city, DistrictModel.DataBean district) {
        // Only the district name is shown, so province and city are dropped; this text is what
        // submit sends as the address.
        address.setText(district.getDistrictName());
    }

    @Override
    public void dialogclose() {
        // The null check covers a close event that arrives before the dialog was ever built.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStateSuccess(UserInfoModel model) {

    }

    @Override
    public void onStateFailed() {

    }
}
