/*
 * Renders the replies under one answer, one row per reply. Each row gets a speaker label taken
 * from its types field, the reply content and its display time.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.AnswerDesModel;

import java.util.List;

public class MyReplyAdapter extends RecyclerView.Adapter<MyReplyAdapter.MyReplyViewHolder> {

    private List<AnswerDesModel.DataBean.ListBeanX.ListBean> list;

    public MyReplyAdapter(List<AnswerDesModel.DataBean.ListBeanX.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_patient_commit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyReplyViewHolder holder, int position) {
        AnswerDesModel.DataBean.ListBeanX.ListBean bean = list.get(position);
        // Only the value 0 gets the doctor-reply label ("医生回复"). Every other value, not just 1,
        // gets the patient-question label ("患者提问").
        if (bean.getTypes() == 0) {
            holder.rName.setText("医生回复");
        } else {
            holder.rName.setText("患者提问");
        }
        holder.rContent.setText(bean.getReplyContent());
        // Shows the display string the bean carries as is, with no formatting here.
        holder.time.setText(bean.getShowtime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return list != null ? list.size() : 0;
    }

    public class MyReplyViewHolder extends RecyclerView.ViewHolder {
        TextView rName, rContent, time;

        public MyReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            rName = itemView.findViewById(R.id.tv_dp_name_item);
            rContent = itemView.findViewById(R.id.tv_ad_content_item);
            time = itemView.findViewById(R.id.tv_ad_time_item);
        }
    }
}
