/*
 * Shows a patient-records screen. initView sets the title-bar texts, hides the empty-state label
 * and gives the list an adapter, and initListener wires the back arrow to finish and the title-bar
 * edit text to open AddPatientActivity. createPresenter returns null, so no presenter backs this
 * screen.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class PatientArchivesActivity extends XActivity {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    @BindView(R.id.rv_collect)
    RecyclerView patient;
    @BindView(R.id.tv_empty_collect)
    TextView empty;
    @Override
    protected void initView() {
        title.setText("患者档案");
        edit.setText("添加");
        // The empty label is hidden and the list shown unconditionally, whatever the number of
        // records.
        empty.setVisibility(View.GONE);
        patient.setVisibility(View.VISIBLE);
        patient.setLayoutManager(new LinearLayoutManager(this));
        patient.setAdapter(new PatientAdapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener((View v)->{
            finish();
        });
        edit.setOnClickListener((View view)->{
            // Opens the add-patient screen through the base class helper; nothing is passed to it.
            toClass(PatientArchivesActivity.this, AddPatientActivity.class);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_patient_archives;
    }

    /**
     * Adapter with a fixed count: getItemCount always returns 2 and onBindViewHolder writes
     * nothing, so each row shows the patient_item layout exactly as inflated.
     */
    private class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.MyPatientViewHolder>{

        @NonNull
        @Override
        public MyPatientViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false lets the row's own layout params apply,
            // while RecyclerView attaches the row itself.
            return new MyPatientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.patient_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public void onBindViewHolder(@NonNull MyPatientViewHolder myPatientViewHolder, int i) {

        }

        /**
         * Holds the row's text views, looked up once per inflated row so binding need not search
         * the hierarchy again.
         */
        public class MyPatientViewHolder extends RecyclerView.ViewHolder{
            TextView name;
            TextView content;
            TextView edit;
            public MyPatientViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_patient_name_item);
                content = itemView.findViewById(R.id.tv_patient_name_item);
                edit = itemView.findViewById(R.id.tv_patient_edit_item);
            }
        }
    }
}
