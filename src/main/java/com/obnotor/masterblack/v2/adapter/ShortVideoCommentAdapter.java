/*
 * Renders comments on a short video: avatar, nickname, time, like count, text, and a like icon
 * chosen by the entry's liked flag. Like and reply taps change nothing locally. They pass the
 * comment's id, plus either the count or the video id and nickname, to the listener, so rows
 * change only when new data is set.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.ShortVideoCommentModel;

import java.util.ArrayList;

public class ShortVideoCommentAdapter extends BaseAdapter<ShortVideoCommentAdapter.ShortVideoCommentViewHolder> {

    private ArrayList<ShortVideoCommentModel.DataBean> data = new ArrayList<>();
    private IShortVideoClickListener listener;

    @NonNull
    @Override
    public ShortVideoCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShortVideoCommentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sv_comment_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoCommentViewHolder shortVideoCommentViewHolder, int i) {
        ShortVideoCommentModel.DataBean bean = data.get(i);
        shortVideoCommentViewHolder.name.setText(bean.getNickname());
        setImage(shortVideoCommentViewHolder.itemView.getContext(), bean.getHeadImgUrl(), shortVideoCommentViewHolder.icon, R.mipmap.user);
        shortVideoCommentViewHolder.time.setText(bean.getShowtime());
        // Appending an empty string turns the int count into text, since setText with an int would
        // look up a string resource.
        shortVideoCommentViewHolder.zanCount.setText(bean.getLikesNumber() + "");
        shortVideoCommentViewHolder.content.setText(bean.getComments());
        // Only 0 means not liked; any other value shows the liked icon.
        if (bean.getIslike() == 0) {
            shortVideoCommentViewHolder.zan.setImageResource(R.mipmap.givealike);
        } else {
            shortVideoCommentViewHolder.zan.setImageResource(R.mipmap.havesomegreat);
        }
        // The listener is read at tap time, so it can be set after rows are bound. With none set,
        // the tap does nothing.
        shortVideoCommentViewHolder.zan.setOnClickListener(view -> {
            if (listener != null) {
                // The count passed is the value from the bound entry, since the icon and count are
                // not changed here.
                listener.zan(bean.getId(), bean.getLikesNumber());
            }
        });
        shortVideoCommentViewHolder.reply.setOnClickListener(view -> {
            if (listener != null) {
                // Reply hands over the comment id, its video id and the author's nickname.
                listener.reply(bean.getId(), bean.getVid(), bean.getNickname());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is created with the adapter, so this is zero until setData.
        return data != null ? data.size() : 0;
    }

    public class ShortVideoCommentViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView content;
        TextView zanCount;
        ImageView zan;
        TextView time;
        TextView reply;

        public ShortVideoCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_comment_icon_item);
            name = itemView.findViewById(R.id.tv_comment_name_item);
            content = itemView.findViewById(R.id.tv_comment_content_item);
            zanCount = itemView.findViewById(R.id.tv_circle_zan_count);
            zan = itemView.findViewById(R.id.iv_circle_zan);
            time = itemView.findViewById(R.id.tv_comment_time);
            reply = itemView.findViewById(R.id.tv_sv_reply);
        }
    }

    /**
     * Clears and refills the held list rather than keeping the caller's list, then redraws every
     * row.
     */
    public void setData(ArrayList<ShortVideoCommentModel.DataBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(IShortVideoClickListener listener) {
        this.listener = listener;
    }

    public interface IShortVideoClickListener {
        void zan(String id, int num);

        void reply(String id, String vid, String name);
    }
}
