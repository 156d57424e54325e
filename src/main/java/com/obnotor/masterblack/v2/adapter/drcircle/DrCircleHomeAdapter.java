/*
 * Lists posts from AskExModel as rows showing a category tag, an author, a time, a description,
 * like and reply counts and a nested grid of the post's images. The category picks the row's look.
 * Posts in the 求医问药 category show a fixed anonymous name and icon. All other posts show the
 * publisher's avatar and name. Tapping a row opens the detail screen with its model. setData swaps
 * in the caller's list.
 */
package com.obnotor.masterblack.v2.adapter.drcircle;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class DrCircleHomeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private List<AskExModel> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type is created, so the cast to AskAnswerViewHolder in onBindViewHolder
        // always holds.
        return new AskAnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ask_dr_v_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AskExModel model = mData.get(position);
        String category = model.getCategory();
        AskAnswerViewHolder viewHolder = (AskAnswerViewHolder) holder;
        // A new three-column grid and ImageAdapter are built on every bind; for example five
        // images lay out as a row of three and a row of two.
        if (model.getImglist() != null && model.getImglist().size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(viewHolder.itemView.getContext(), 3);
            viewHolder.images.setLayoutManager(layoutManager);
            viewHolder.images.setAdapter(new ImageAdapter(model.getImglist()));
        } else {
            // Removing the adapter keeps a recycled row from showing the images of the post it was
            // bound to before.
            viewHolder.images.setAdapter(null);
        }


        // The match is exact, so a null category or any other text, even one differing only in
        // spaces, falls to the experience-sharing branch.
        if (category != null && category.equals("求医问药")) {
            viewHolder.tag.setText("求医问药");
            viewHolder.tag.setTextColor(Color.parseColor("#4fb0ff"));
            viewHolder.tag.setBackgroundResource(R.drawable.user_dr_drawable);
            viewHolder.icon.setImageResource(R.mipmap.user);
            // The publisher is not shown for this category: the name and the icon are fixed and
            // the avatar URL is not loaded.
            viewHolder.name.setText("匿名用户");
        } else {
            viewHolder.tag.setText("经验分享");
            viewHolder.tag.setTextColor(Color.parseColor("#fe791a"));
            viewHolder.tag.setBackgroundResource(R.drawable.user_health_drawable);
            setImage(viewHolder.itemView.getContext(), model.getPublisherHeadImgUrl(), viewHolder.icon, R.mipmap.user);
            viewHolder.name.setText(model.getPublisher());
        }
        viewHolder.time.setText(model.getShowtime());
        viewHolder.des.setText(model.getDescribes());
        // Appending "" makes a String, so the CharSequence overload of setText is used instead of
        // the int overload, which would treat the count as a string resource id.
        viewHolder.zancount.setText(model.getLikes()+"");
        viewHolder.commentCount.setText(model.getReplyCount()+"");
        // Only the value 1 counts as liked; any other value shows the unliked icon.
        if(model.getIslikes()== 1){
            viewHolder.zan.setImageResource(R.mipmap.havesomegreat);
        }else{
            viewHolder.zan.setImageResource(R.mipmap.givealike);
        }

        viewHolder.itemView.setOnClickListener((view)->{
            Navigation.getInstance().startVCircleDesActivity(viewHolder.itemView.getContext(),model);
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers setData(null), which stores null as is.
        return mData != null ? mData.size() : 0;
    }

    public void setData(List<AskExModel> data) {
        // Keeps a reference to the caller's list rather than a copy, so changes to it show after
        // the next notify.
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
        RecyclerView images;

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
            images = itemView.findViewById(R.id.imgs);

        }
    }
}
