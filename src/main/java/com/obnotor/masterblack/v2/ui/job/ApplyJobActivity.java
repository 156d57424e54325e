/*
 * Collects a job application (position, name, phone, experience) and submits it through
 * ApplyJobPresenter. Every edit to any of the four inputs rechecks all of them, then updates the
 * isCan flag and the publish button's background together. A click on publish builds an
 * ApplyJobModel only while isCan is true. The presenter reports back through onApplyJobSuccess,
 * which toasts and closes the screen, or onApplyJobFailed, which toasts the error and keeps the
 * form open.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ApplyJobModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.ApplyJobPresenter;
import com.obnotor.masterblack.v2.view.IApplyJobView;

/**
 * 申请工作界面
 */

public class ApplyJobActivity extends XActivity<ApplyJobPresenter> implements IApplyJobView {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.et_apply_job_position)
    EditText position;
    @BindView(R.id.et_apply_job_name)
    EditText name;
    @BindView(R.id.et_apply_job_phone)
    EditText phone;
    @BindView(R.id.et_apply_job_exper)
    EditText exper;
    @BindView(R.id.tv_title_edit)
    TextView edit;

    //判断提交按钮是否可以点击
    private boolean isCan = false;

    /**
     * The publish button starts gray to match the initial isCan of false, which is also what the
     * watchers compute for four empty fields.
     */
    @Override
    protected void initView() {
        title.setText("发布求职");
        edit.setText("发布");
        edit.setTextColor(Color.parseColor("#ffffff"));
        edit.setBackgroundResource(R.drawable.tag_grayl);
        // Each field gets its own watcher, but every watcher checks all four fields, so an edit in
        // any one of them re-evaluates the whole form.
        position.addTextChangedListener(new MyTextWatcher());
        name.addTextChangedListener(new MyTextWatcher());
        phone.addTextChangedListener(new MyTextWatcher());
        exper.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected ApplyJobPresenter createPresenter() {
        return new ApplyJobPresenter(this);
    }


    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        //提交审核
        findViewById(R.id.tv_title_edit).setOnClickListener(view -> {
            // Clicks made while any field is empty are ignored; the gray background is the only
            // feedback.
            if (!isCan) {
                return;
            }
            ApplyJobModel model = new ApplyJobModel();
            // The user id is read through SpUtils under the key "user_id", with an empty string
            // when none is stored.
            model.setUserId(SpUtils.getString(ApplyJobActivity.this, "user_id", ""));
            model.setMobile(phone.getText().toString());
            model.setName(name.getText().toString());
            model.setPosition(position.getText().toString());
            model.setExperienceDescribe(exper.getText().toString());
            // The outcome arrives through onApplyJobSuccess or onApplyJobFailed, not as a return
            // value.
            mvpPresenter.submitApply(model);
        });
    }

    //申请工作提交成功
    @Override
    public void onApplyJobSuccess() {
        toastShow("提交成功");
        // Closing after success means the same form can't be submitted again from this screen.
        finish();
    }

    //申请工作提交失败
    @Override
    public void onApplyJobFailed(String err) {
        // The screen stays open with the entered text kept, so the user can submit again.
        toastShow(err);
    }

    /**
     * 监听输入框变化
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // All four fields are read directly rather than from charSequence, because the watcher
            // does not know which field fired.
            String s = phone.getText().toString();
            String n = name.getText().toString();
            String p = position.getText().toString();
            String text = exper.getText().toString();
            // Only length is tested, so whitespace counts as content; for example, a single space
            // in each field enables publishing.
            if (s.length() == 0 || n.length() == 0 || p.length() == 0 || text.length() == 0) {
                isCan = false;
                edit.setBackgroundResource(R.drawable.tag_grayl);
                return;
            }
            // The flag and the background always change together, so the button's look matches
            // what the click guard will allow.
            isCan = true;
            edit.setBackgroundResource(R.drawable.tag_normal);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply_job;
    }
}
