/*
 * Shows reply entries, each with the replier's avatar, name, reply text, time and like count.
 * setData appends to the list instead of replacing it, so successive calls build up one growing
 * list and nothing in the class removes entries.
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
import com.obnotor.masterblack.model.ReplyModel;

import java.util.ArrayList;
import java.util.List;

public class MyVReplyAdapter extends BaseAdapter<MyVReplyAdapter.MyReplyViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero until setData is first called.
     */
    private List<ReplyModel.DataBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public MyReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_circle_commit_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyReplyViewHolder holder, int position) {
        ReplyModel.DataBean bean = mData.get(position);
        holder.rContent.setText(bean.getReplyContent());
        holder.time.setText(bean.getShowtime());
        setImage(holder.itemView.getContext(),bean.getReplyHeadImg(),holder.icon,R.mipmap.user);
        holder.rName.setText(bean.getReplyName());
        // Appending "" keeps setText from taking the like count as a string resource id through
        // its int overload.
        holder.zanCount.setText(bean.getLikes() + "");
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setData(List<ReplyModel.DataBean> data) {
        // Appends: two calls with ten entries each give twenty rows, and passing the same page
        // twice shows its entries twice.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public class MyReplyViewHolder extends RecyclerView.ViewHolder {
        TextView rName;
        TextView rContent;
        TextView time;
        ImageView icon;
        ImageView zan;
        TextView zanCount;
        public MyReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            rName = itemView.findViewById(R.id.tv_dp_name_item);
            rContent = itemView.findViewById(R.id.tv_ad_content_item);
            time = itemView.findViewById(R.id.tv_ad_time_item);
            icon = itemView.findViewById(R.id.iv_dr_commentv_icon);
            zan = itemView.findViewById(R.id.iv_cirlce_zan);
            zanCount = itemView.findViewById(R.id.tv_zan_count);
        }
    }
}
