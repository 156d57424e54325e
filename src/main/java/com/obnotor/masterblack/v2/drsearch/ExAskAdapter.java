/*
 * Lists AskExModel posts, each drawn in one of two styles chosen by its category. Rows whose
 * category equals the literal checked in onBindViewHolder get a green tag, a visible title, the
 * default user icon and a fixed publisher name. Every other row, a null category included, gets a
 * yellow tag, no title, and the publisher's own image and name. Both styles then fill time,
 * description, like and reply counts and the like icon, and a tap opens the detail screen for that
 * post.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class ExAskAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private List<AskExModel> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new AskAnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ask_dr_circlesearch_item, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        AskExModel bean = mData.get(i);

        String category = bean.getCategory();
        // The cast holds because onCreateViewHolder only ever creates AskAnswerViewHolder
        // instances.
        AskAnswerViewHolder holder = (AskAnswerViewHolder) viewHolder;

        if (category != null && category.equals("求医问药")) {
            holder.tag.setText("#求医问药");
            holder.tag.setTextColor(Color.parseColor("#0aD9A3"));
            holder.tag.setBackgroundResource(R.drawable.green_fream);
            holder.title.setText(bean.getTitle());
            // Rows are recycled, so both branches set title visibility; otherwise a title hidden
            // by the other branch would stay hidden here.
            holder.title.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.user);
            holder.name.setText("匿名用户");

        } else {
            holder.tag.setText("#经验分享");
            holder.tag.setTextColor(Color.parseColor("#ffdc37"));
            holder.tag.setBackgroundResource(R.drawable.yellow_fream);

            holder.title.setVisibility(View.GONE);

            setImage(holder.itemView.getContext(), bean.getPublisherHeadImgUrl(), holder.icon, R.mipmap.user);
            holder.name.setText(bean.getPublisher());

        }
        holder.time.setText(bean.getShowtime());
        holder.des.setText(bean.getDescribes());
        // Concatenating with an empty string turns the counts into their text form.
        holder.zancount.setText(bean.getLikes() + "");
        holder.commentCount.setText(bean.getReplyCount() + "");


        // Only a value of exactly 1 shows the liked icon; any other value shows the not-liked one.
        if (bean.getIslikes() == 1) {
            holder.zan.setImageResource(R.mipmap.havesomegreat);
        } else {
            holder.zan.setImageResource(R.mipmap.givealike);
        }

        // The lambda captures this row's bean, so a tap opens the post bound to the row at this
        // bind.
        holder.itemView.setOnClickListener(v ->
                Navigation.getInstance().startVCircleDesActivity(holder.itemView.getContext(), bean));

    }

    @Override
    public int getItemCount() {
        // setData stores whatever list it is given, so a null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }


    /**
     * Keeps the caller's list itself instead of copying it, so later changes by the caller show
     * after the next redraw.
     */
    public void setData(List<AskExModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private class AskAnswerViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        TextView time;
        TextView title;
        TextView des;
        ImageView icon;
        TextView name;
        TextView commentCount;
        TextView zancount;
        ImageView zan;

        public AskAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_dr_v_tag);
            time = itemView.findViewById(R.id.tv_dr_v_time);
            title = itemView.findViewById(R.id.tv_list_drtitle_item);
            des = itemView.findViewById(R.id.tv_circle_des);
            icon = itemView.findViewById(R.id.drlist_icon);
            name = itemView.findViewById(R.id.tv_dr_name);
            commentCount = itemView.findViewById(R.id.tv_dr_circle_comment);
            zancount = itemView.findViewById(R.id.tv_dr_circle_zancount);
            zan = itemView.findViewById(R.id.tv_dr_circle_zan);
        }
    }
}
