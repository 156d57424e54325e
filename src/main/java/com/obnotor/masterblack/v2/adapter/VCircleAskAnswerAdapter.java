/*
 * Lists replies with avatar, name, time, text and like count, and handles likes in place. A like
 * tap first requires a stored user id. It then flips the entry's liked flag, swaps the icon, moves
 * the shown count by one, and finally reports the reply id to the listener. A row tap sends the
 * reply id and author name to the listener as a remind action.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class VCircleAskAnswerAdapter extends BaseAdapter<VCircleAskAnswerAdapter.VCircleViewHolder> {
    private List<ReplyModel.DataBean> mData = new ArrayList<>();
    private ICircleClickListener listener;

    @NonNull
    @Override
    public VCircleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VCircleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_circle, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VCircleViewHolder vCircleViewHolder, int i) {
        ReplyModel.DataBean bean = mData.get(i);
        vCircleViewHolder.name.setText(bean.getReplyName());
        vCircleViewHolder.time.setText(bean.getShowtime());
        vCircleViewHolder.content.setText(bean.getReplyContent());
        vCircleViewHolder.zanCount.setText(bean.getLikes() + "");
        setImage(vCircleViewHolder.itemView.getContext(), bean.getReplyHeadImg(), vCircleViewHolder.icon, R.mipmap.user);
        // The row listener forwards the reply id and author name. With no listener set, nothing
        // happens.
        vCircleViewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.remind(bean.getId(), bean.getReplyName());
            }
        });

        // A flag of 0 shows the not-liked icon; any other value shows the liked one.
        if (bean.getIslikes() == 0) {
            vCircleViewHolder.zan.setImageResource(R.mipmap.givealike);
        } else {
            vCircleViewHolder.zan.setImageResource(R.mipmap.havesomegreat);
        }

        vCircleViewHolder.zan.setOnClickListener(view -> {
            // An empty stored user_id stops the tap with a toast before anything changes.
            if (SpUtils.getString(vCircleViewHolder.itemView.getContext(), "user_id", "").equals("")) {
                Toast.makeText(vCircleViewHolder.itemView.getContext(), "您尚未登录,请登录后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // The new count comes from the number on screen, not from the entry. Showing 5 and not
            // liked, a tap shows 6 and sets the flag to 1. Tapping again shows 5 and sets the flag
            // back to 0.
            int zan = Integer.parseInt(vCircleViewHolder.zanCount.getText().toString());
            if (bean.getIslikes() == 0) {
                vCircleViewHolder.zan.setImageResource(R.mipmap.havesomegreat);
                bean.setIslikes(1);
                vCircleViewHolder.zanCount.setText("" + (zan + 1));
            } else {
                bean.setIslikes(0);
                vCircleViewHolder.zan.setImageResource(R.mipmap.givealike);
                vCircleViewHolder.zanCount.setText("" + (zan - 1));
            }

            // The listener is told only after the local update, and it gets just the id, not the
            // new state.
            if (listener != null) {
                listener.zanReplyAction(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The held list is never reassigned here, so the count is its size, which is zero before
        // setData.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Copies the given items into the held list and redraws all rows. The argument must not be
     * null.
     */
    public void setData(List<ReplyModel.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public ICircleClickListener getListener() {
        return listener;
    }

    public void setListener(ICircleClickListener listener) {
        this.listener = listener;
    }

    public class VCircleViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView content;
        TextView time;
        TextView zanCount;
        ImageView zan;

        public VCircleViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_comment_icon_item);
            name = itemView.findViewById(R.id.tv_comment_name_item);
            content = itemView.findViewById(R.id.tv_comment_content_item);
            time = itemView.findViewById(R.id.tv_comment_time);
            zanCount = itemView.findViewById(R.id.tv_circle_zan_count);
            zan = itemView.findViewById(R.id.iv_circle_zan);
        }
    }

    public interface ICircleClickListener {
        void zanAction();

        void zanReplyAction(String id); // 评论回复点赞

        void remind(String id, String name); // 回复提醒
    }
}
