/*
 * Shows topic entries as rows with a cover image and a title, and opens the topic detail screen
 * for the tapped entry. The list is passed once to the constructor and never replaced, so the
 * adapter reads the caller's list directly.
 */
package com.obnotor.masterblack.v2.adapter.drcircle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class MyDrCircleTopicAdapter extends BaseAdapter<MyDrCircleTopicAdapter.MyDrCirclrTopicViewHolder> {
    private List<TopicSqureModel.DataBean> data;

    public MyDrCircleTopicAdapter(List<TopicSqureModel.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyDrCirclrTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyDrCirclrTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyDrCirclrTopicViewHolder holder, int position) {
        TopicSqureModel.DataBean bean = data.get(position);
        // The launcher icon is the image given to setImage for this row when no cover is shown.
        setImage(holder.itemView.getContext(), bean.getImgUrl(), holder.cover, R.mipmap.ic_launcher);
        holder.name.setText(bean.getTitle());
        holder.itemView.setOnClickListener((view -> {
            // The bean captured for this position is passed whole to the detail screen.
            Navigation.getInstance().startTopicDesActivity(holder.itemView.getContext(), bean);
        }));
    }

    @Override
    public int getItemCount() {
        // The constructor accepts null, which this check turns into an empty list.
        return data != null ? data.size() : 0;
    }

    public class MyDrCirclrTopicViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;

        public MyDrCirclrTopicViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_topic_icon_item);
            name = itemView.findViewById(R.id.tv_topic_name_item);
        }
    }
}
