/*
 * Builds and sends a job post. initView binds the two picker fields and the nine typed fields, and
 * initListener wires the back arrow, the two pickers and the 发布 button. A picker tap asks the
 * presenter for a list; the matching success callback turns it into plain strings, and showWheel
 * opens a wheel dialog that writes the chosen value into that field. publish checks both picked
 * fields, copies every field into a PublishJobModel and hands it to the presenter, whose result
 * either closes the screen or toasts the message.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.PublishJobModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.PublishJobPresenter;
import com.obnotor.masterblack.v2.view.IPublishJobView;
import com.obnotor.masterblack.widget.dialog.WheelDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布招聘: office and title are picked from the server's lists (the position is office + title,
 * e.g. 心内科主治医师), the rest is typed; 发布 posts the job.
 */
public class PublishJobActivity extends XActivity<PublishJobPresenter> implements IPublishJobView {

    /**
     * These are filled only from the wheel dialogs, so an empty text means nothing was picked yet.
     */
    private TextView office, title;
    private EditText company, name, salary, experience, skill, welfare, address, info, require;

    public static Intent createIntent(Context context) {
        return new Intent(context, PublishJobActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_publish_job;
    }

    @Override
    protected PublishJobPresenter createPresenter() {
        return new PublishJobPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("发布招聘");
        office = findViewById(R.id.tv_publish_job_office);
        title = findViewById(R.id.tv_publish_job_title);
        company = findViewById(R.id.et_publish_job_company);
        name = findViewById(R.id.et_publish_job_name);
        salary = findViewById(R.id.et_publish_job_salary);
        experience = findViewById(R.id.et_publish_job_experience);
        skill = findViewById(R.id.et_publish_job_skill);
        welfare = findViewById(R.id.et_publish_job_welfare);
        address = findViewById(R.id.et_publish_job_address);
        info = findViewById(R.id.et_publish_job_info);
        require = findViewById(R.id.et_publish_job_require);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        // The lists are fetched on every tap; the pickers open from the answers.
        office.setOnClickListener(v -> mvpPresenter.getDocOffice());
        title.setOnClickListener(v -> mvpPresenter.getZc());
        findViewById(R.id.tv_title_edit).setOnClickListener(v -> publish());
    }

    private void publish() {
        // Only office and title are required; the typed fields are sent as they are, even when
        // empty.
        if (office.getText().length() == 0 || title.getText().length() == 0) {
            toastShow("请选择科室和职称");
            return;
        }
        PublishJobModel model = new PublishJobModel();
        // The poster's id comes from shared preferences; with no stored user_id it is sent as an
        // empty string.
        model.setUserId(SpUtils.getString(this, "user_id", ""));
        model.setCategory("招聘");
        model.setPosition(office.getText().toString() + title.getText().toString());
        model.setCompany(company.getText().toString());
        model.setName(name.getText().toString());
        model.setSalaryRange(salary.getText().toString());
        model.setExperience(experience.getText().toString());
        model.setSkill(skill.getText().toString());
        model.setWelfare(welfare.getText().toString());
        model.setAddress(address.getText().toString());
        model.setPositionInfo(info.getText().toString());
        model.setExperienceDescribe(require.getText().toString());
        mvpPresenter.publishJob(model);
    }

    /**
     * Shared by both pickers: the values go to WheelDialogFragment as a String[] under
     * "dialog_wheel". Only the right button writes the chosen value into target; the left one just
     * closes the dialog.
     */
    private void showWheel(List<String> values, TextView target) {
        // An empty list, for example when no tag has type "1", opens no dialog and shows 请稍后
        // instead.
        if (values.isEmpty()) {
            toastShow("请稍后");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dialog_wheel", values.toArray(new String[0]));
        WheelDialogFragment wheel = WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        wheel.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String value) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String value) {
                target.setText(value);
                dialog.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment dialog, String value) {
            }
        });
        wheel.show(getSupportFragmentManager(), "WHEEL");
    }

    @Override
    public void onPublishSuccess() {
        toastShow("发布成功");
        // On success the screen closes, so the fields are never reset for a second post.
        finish();
    }

    @Override
    public void onPublishFailed(String msg) {
        toastShow(msg);
    }

    // Tags of types "1" are titles (职称); "2" are doctors' traits.
    @Override
    public void onDrTagSuccess(List<DrTagModel.DataBean> mDatas) {
        // Example: tags (主治医师, type "1") and (耐心, type "2") leave only 主治医师 in the wheel.
        List<String> titles = new ArrayList<>();
        for (DrTagModel.DataBean bean : mDatas) {
            if ("1".equals(bean.getTypes())) {
                titles.add(bean.getName());
            }
        }
        showWheel(titles, title);
    }

    @Override
    public void onDrTagFailed(String msg) {
        toastShow(msg);
    }

    @Override
    public void onOfficeTagSuccess(List<DoctorOfficeModel.DataBean> bean) {
        // Every office is offered, in the order the server sent them.
        List<String> offices = new ArrayList<>();
        for (DoctorOfficeModel.DataBean item : bean) {
            offices.add(item.getName());
        }
        showWheel(offices, office);
    }

    @Override
    public void onOfficeTagFailed() {
        // The failure callback carries no message, so a fixed text is shown.
        toastShow("获取科室失败");
    }
}
