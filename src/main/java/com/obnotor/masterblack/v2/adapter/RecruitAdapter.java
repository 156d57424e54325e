/*
 * Shows job posts from a list of JobModel entries, with the position, category tag and formatted
 * date on every row. The category decides the rest. The recruitment value "招聘" fills requirements,
 * welfare, company and salary. Any other value fills experience and person name. A null category
 * leaves those three fields empty. Only recruitment rows open a detail screen on tap.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.JobModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitAdapter extends BaseAdapter<RecruitAdapter.RecruitViewHolder> {
    private static final String TAG = "RecruitAdapter";

    private List<JobModel> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecruitViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecruitViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recruit_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitViewHolder recruitViewHolder, int i) {
        // The category is read once and reused by the click listener, so a tap follows the value
        // at bind time.
        JobModel jobModel = mData.get(i);
        String category = jobModel.getCategory();
        recruitViewHolder.title.setText(jobModel.getPosition());
        // The tag is the category with a leading "#", e.g. "#招聘".
        recruitViewHolder.tag.setText("#" + category);
        recruitViewHolder.time.setText(StringUtils.formatDate(jobModel.getAddtime()));
        // Require, office and salary are cleared first, so whatever this bind does not set stays empty.
        recruitViewHolder.require.setText("");
        recruitViewHolder.office.setText("");
        recruitViewHolder.salary.setText("");
        if (category != null) {
            if (category.equals("招聘")) {
                recruitViewHolder.require.setText("要求：" + jobModel.getPositionInfo() + "\n福利：" + jobModel.getWelfare());
                recruitViewHolder.office.setText(jobModel.getCompany());
                // The salary range is shown as given with a thousands suffix, e.g. "5-8" becomes
                // "5-8千".
                recruitViewHolder.salary.setText(jobModel.getSalaryRange() + "千");
            } else {
                // Non-recruitment rows put experience and name into the require and office fields
                // and keep salary empty.
                recruitViewHolder.require.setText("经验：" + jobModel.getExperienceDescribe());
                recruitViewHolder.office.setText(jobModel.getName());
            }
        }
        recruitViewHolder.itemView.setOnClickListener(view -> {
            Log.e(TAG, "onBindViewHolder: " + category);
            // Calling equals on the literal keeps a null category from throwing. Taps on other
            // rows only log.
            if ("招聘".equals(category)) {
                Navigation.getInstance().startJobDesActivity(recruitViewHolder.itemView.getContext(), jobModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData starts as an empty list, so the count is zero before setData.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces all rows with the given list. A null argument makes addAll throw.
     */
    public void setData(List<JobModel> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public class RecruitViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        TextView time;
        TextView title;
        TextView salary;
        TextView require;
        TextView office;
        ImageView icon;

        public RecruitViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_recruit_tag);
            time = itemView.findViewById(R.id.tv_recruit_time);
            title = itemView.findViewById(R.id.tv_recruit_title);
            salary = itemView.findViewById(R.id.tv_recruit_salary);
            require = itemView.findViewById(R.id.tv_recruit_require);
            office = itemView.findViewById(R.id.tv_recruit_office);
            icon = itemView.findViewById(R.id.iv_recruit_icon);
        }
    }
}
