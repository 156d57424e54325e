package com.obnotor.masterblack.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * 添加患者: the patient form opened by PatientArchivesActivity's "添加". There is no patient API, so
 * 保存 only asks for a name and returns to the list.
 */
public class AddPatientActivity extends XActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_patient;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("添加患者");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        EditText name = findViewById(R.id.et_add_patient_name);
        findViewById(R.id.tv_add_patient_save).setOnClickListener(view -> {
            if (name.getText().toString().trim().isEmpty()) {
                toastShow("请输入患者姓名");
            } else {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
