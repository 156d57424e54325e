/*
 * Shows the details of a single JobModel handed over in the starting Intent. createIntent stores
 * the model under the key "JOBDES", and initView reads it back and copies its fields into text
 * views and a LabelsView of welfare tags. There is no presenter, because all the data comes from
 * the intent.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.widget.LabelsView;

/**
 * 职位信息界面
 */

public class JobDesActivity extends XActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_job_des_time)
    TextView time;
    @BindView(R.id.tv_job_des_name)
    TextView name;
    @BindView(R.id.tv_job_des_salary)
    TextView salary;
    @BindView(R.id.tv_job_des_hospital)
    TextView hospital;
    @BindView(R.id.tv_job_des_require)
    TextView require;
    @BindView(R.id.job_des_welfare)
    LabelsView welfare;
    @BindView(R.id.tv_job_des_info)
    TextView info;
    @BindView(R.id.tv_job_des_address)
    TextView address;

    //招聘职位数据
    private JobModel dataBean;

    /**
     * Starting this screen through createIntent keeps the extra key in step with initView; the
     * model travels as a Serializable extra.
     */
    public static Intent createIntent(Context ctx, JobModel data) {
        Intent intent = new Intent(ctx, JobDesActivity.class);
        intent.putExtra("JOBDES", data);
        return intent;
    }

    @Override
    protected void initView() {
        title.setText("职位信息");
        // If the extra is missing, the cast yields null and every view keeps its layout default.
        dataBean = (JobModel) getIntent().getSerializableExtra("JOBDES");
        if (dataBean != null) {
            name.setText(dataBean.getPosition());
            salary.setText(dataBean.getSalaryRange());
            hospital.setText(dataBean.getCompany());
            require.setText(dataBean.getSkill());
            // The welfare entries are shown as separate labels rather than as one text.
            welfare.setLabels(dataBean.getWelfares());
            info.setText(dataBean.getPositionInfo());
            address.setText(dataBean.getAddress());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        findViewById(R.id.tv_job_des_contact).setOnClickListener(view -> {

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null is returned because nothing on this screen is loaded through a presenter.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_job_des;
    }
}
