/*
 * Shows a topic's related questions, each with its title and a reply count, and opens the
 * question's detail screen on tap. The list given to the constructor is kept as is. getItemCount
 * caps the rows at two until setAll(true) widens them to the whole list.
 */
package com.obnotor.masterblack.adapter.topic;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class TopicAboutAdapter extends BaseAdapter<TopicAboutAdapter.TopicAboutViewHolder> {
    private List<TopicSqureModel.DataBean.ListBean> list;
    private boolean isAll = false;

    public TopicAboutAdapter(List<TopicSqureModel.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public TopicAboutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicAboutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_about_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicAboutViewHolder holder, int position) {
        TopicSqureModel.DataBean.ListBean bean = list.get(position);
        holder.aboutTitle.setText(bean.getTitle());
        if (list != null) {
            // Builds the reply line around the bean's reply count, so a count of 3 reads 已有3位医生回复.
            holder.aboutAnswer.setText("已有" + bean.getReplyCount() + "位医生回复");
        }
        holder.itemView.setOnClickListener(v -> Navigation.getInstance().startVAskDesActivity(holder.itemView.getContext(), bean.getId()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Otherwise one entry gives 1 row, and five entries give 2
        // rows while collapsed and 5 after setAll(true).
        if (list == null) {
            return 0;
        }
        // Only the first two entries are shown until the list is expanded
        return list.size() < 2 ? list.size() : isAll ? list.size() : 2;
    }

    public void setAll(boolean isAll) {
        // setAll(false) collapses back to two rows; either call rebinds all rows.
        this.isAll = isAll;
        notifyDataSetChanged();
    }

    public class TopicAboutViewHolder extends RecyclerView.ViewHolder {
        TextView aboutTitle, aboutAnswer;

        public TopicAboutViewHolder(@NonNull View itemView) {
            super(itemView);
            aboutTitle = itemView.findViewById(R.id.tv_squre_about_title);
            aboutAnswer = itemView.findViewById(R.id.tv_squre_about_count);
        }
    }
}
