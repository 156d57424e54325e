/*
 * Lists topics as cards, each with a cover, a title and a nested list of related questions, and
 * opens the topic's detail screen when a card is tapped. Each bind builds a new TopicAboutAdapter
 * from the topic's question list. That nested adapter shows at most two questions until the card's
 * expand view calls setAll(true). setTopciDate copies the given topics into this adapter's own
 * list and rebinds all rows.
 */
package com.obnotor.masterblack.adapter.topic;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.TopicSqureModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class TopSqureAdapter extends BaseAdapter<TopSqureAdapter.TopSqureViewHolder> {
    private List<TopicSqureModel.DataBean> data = new ArrayList<>();
    @NonNull
    @Override
    public TopSqureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopSqureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topsqure_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopSqureViewHolder holder, int position) {
        TopicSqureModel.DataBean bean = data.get(position);
        setImage(holder.itemView.getContext(), bean.getImgUrl(), holder.cover, R.mipmap.holder_cover);
        holder.title.setText(bean.getTitle());
        // The content line is cleared on every bind so a recycled card never shows text from
        // another topic.
        holder.content.setText("");
        List<TopicSqureModel.DataBean.ListBean> list = bean.getList();
        if (list != null) {
            // The expand area is shown only when more than two questions exist, since the nested
            // adapter already shows all of one or two. For example, three questions show two rows
            // plus the expand area, while two questions show both rows and no expand area.
            if (list.size() > 2) {
                holder.aboutState.setVisibility(View.VISIBLE);
            } else {
                holder.aboutState.setVisibility(View.GONE);
            }
            holder.about.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            // A fresh nested adapter per bind keeps each card's expanded flag separate, so
            // expanding one card never carries over to a recycled card.
            TopicAboutAdapter adapter = new TopicAboutAdapter(list);
            holder.about.setAdapter(adapter);
            holder.expand.setOnClickListener(v -> adapter.setAll(true));
        }
        holder.itemView.setOnClickListener(v -> Navigation.getInstance().startTopicDesActivity(holder.itemView.getContext(), bean));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setTopciDate(List<TopicSqureModel.DataBean> date) {
        this.data.clear();
        this.data.addAll(date);
        notifyDataSetChanged();
    }

    public class TopSqureViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView content;
        RecyclerView about;
        TextView expand;
        FrameLayout aboutState;

        public TopSqureViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_topic_squre_icon);
            title = itemView.findViewById(R.id.tv_topic_squre_title);
            content = itemView.findViewById(R.id.tv_topic_squre_content);
            about = itemView.findViewById(R.id.rv_topic_squre_about);
            aboutState = itemView.findViewById(R.id.fl_about);
            expand = itemView.findViewById(R.id.tv_about_expand);
        }
    }


}
