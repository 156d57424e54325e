/*
 * Lists JobModel entries in two layouts chosen by category. When the category equals the literal
 * compared in onBindViewHolder, the row shows requirements and welfare, company and salary range,
 * and a tap opens the job detail screen. Any other non-null category shows an experience line and
 * the name with no salary, and a tap does nothing. setData copies the given entries into the
 * adapter's own list before redrawing.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class MyCircleJobAdapter extends BaseAdapter<MyCircleJobAdapter.RecruitViewHolder> {

    private static final String TAG = "RecruitAdapter";
    private List<JobModel> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecruitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecruitViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.circle_recruit_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitViewHolder recruitViewHolder, int i) {
        JobModel bean = mData.get(i);
        String category = bean.getCategory();
        recruitViewHolder.title.setText(bean.getPosition());
        // These three fields are blanked first because rows are recycled; with a null category
        // neither branch below writes them, so they stay empty instead of keeping an earlier row's
        // text.
        recruitViewHolder.require.setText("");
        recruitViewHolder.office.setText("");
        recruitViewHolder.salary.setText("");
        if (category != null) {
            if (category.equals("招聘")) {
                recruitViewHolder.require.setText("要求：" + bean.getExperience() + "\n" + "福利：" + bean.getWelfares());
                recruitViewHolder.office.setText(bean.getCompany());
                // The salary range is shown with a unit suffix appended.
                recruitViewHolder.salary.setText(bean.getSalaryRange() + "千");
            } else {
                recruitViewHolder.require.setText("经验：" + bean.getExperienceDescribe());
                recruitViewHolder.office.setText(bean.getName());
            }

        }
        recruitViewHolder.itemView.setOnClickListener(v -> {
            // Comparing from the literal side keeps a null category from throwing; such rows
            // simply ignore taps.
            if ("招聘".equals(category)) {
                Navigation.getInstance().startJobDesActivity(recruitViewHolder.itemView.getContext(), bean);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is not shared; list must not
     * be null, since addAll reads it.
     */
    public void setData(List<JobModel> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    public class RecruitViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView salary;
        TextView require;
        TextView office;
        ImageView icon;

        public RecruitViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_recruit_title);
            salary = itemView.findViewById(R.id.tv_recruit_salary);
            require = itemView.findViewById(R.id.tv_recruit_require);
            office = itemView.findViewById(R.id.tv_recruit_office);
            icon = itemView.findViewById(R.id.iv_recruit_icon);
        }
    }
}
