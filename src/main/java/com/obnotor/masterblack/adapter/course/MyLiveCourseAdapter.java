/*
 * Shows live sessions as rows with a name, a status text, an optional live or replay badge and a
 * cover image, and decides on tap whether to open the session. The status string drives both the
 * tag text and which badge is shown. The click handler checks the stored user id and then the
 * status before it calls the listener with the bean and its offline URL. setData copies the given
 * items into the adapter's own list, so later changes to the caller's list show only after setData
 * is called again.
 */
package com.obnotor.masterblack.adapter.course;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.LiveModel;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLiveCourseAdapter extends BaseAdapter<MyLiveCourseAdapter.MyCoLViewHolder> {
    /**
     * Owned by the adapter and never replaced; setData only clears and refills it.
     */
    private List<LiveModel.DataBean> data = new ArrayList<>();
    private IFreeCourseClick courseClick;

    public MyLiveCourseAdapter() {
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public MyCoLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCoLViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCoLViewHolder holder, int position) {
        LiveModel.DataBean bean = data.get(position);
        holder.cName.setText(bean.getLiveName());
        // "3" and "4" both show as replay, "1" as live now, "0" as not started, and "2" as ended
        // and awaiting replay. Only "3", "4" and "1" show the replay or live badge.
        holder.replyState.setVisibility(View.GONE);
        holder.livingState.setVisibility(View.GONE);
        if (bean.getStatus().equals("3") || bean.getStatus().equals("4")) {
            holder.cTag.setText("直播回放");
            holder.replyState.setVisibility(View.VISIBLE);
            holder.livingState.setVisibility(View.GONE);
        } else if (bean.getStatus().equals("1")) {
            holder.cTag.setText("正在直播");
            holder.replyState.setVisibility(View.GONE);
            holder.livingState.setVisibility(View.VISIBLE);
        } else if (bean.getStatus().equals("0")) {
            holder.cTag.setText("尚未直播");
        } else if (bean.getStatus().equals("2")) {
            holder.cTag.setText("直播结束,等待回放");
        }
        Glide.with(holder.itemView.getContext()).load(bean.getImgUrl())
                .apply(new RequestOptions()
                        .error(R.mipmap.holder_cover).placeholder(R.mipmap.holder_cover)
                ).into(holder.cCover);
        holder.itemView.setOnClickListener(v -> {
            // The offline URL is read at tap time, from the bean captured when the row was bound.
            String offUrl = bean.getOfflineUrl();
            // An empty stored user id counts as not logged in, and the tap then only shows a login
            // prompt.
            String id = SpUtils.getString(holder.itemView.getContext(), "user_id", "");
            if (id.equals("")) {
                Toast.makeText(holder.itemView.getContext(), "您尚未登录，请登录后查看", Toast.LENGTH_SHORT).show();
            } else {
                // Status "2" means the session has ended and no replay exists yet, so a toast is
                // shown instead of calling the listener. Every other status, including "0", goes
                // on to the listener.
                if (bean.getStatus().equals("2")) {
                    Toast.makeText(holder.itemView.getContext(), "直播已结束,请等待回放", Toast.LENGTH_SHORT).show();
                } else {
                    if (courseClick != null) {
                        courseClick.freeInfo(bean, offUrl);
                    }
                }
            }
        });
    }

    public void setData(List<LiveModel.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class MyCoLViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cTag;
        TextView time;
        TextView livingState;
        TextView replyState;

        public MyCoLViewHolder(View itemView) {
            super(itemView);
            cCover = itemView.findViewById(R.id.iv_class_bg_item);
            cName = itemView.findViewById(R.id.iv_class_name_item);
            cTag = itemView.findViewById(R.id.tv_class_tag_item);
            time = itemView.findViewById(R.id.tv_class_people_item);
            livingState = itemView.findViewById(R.id.tv_live_living_state);
            replyState = itemView.findViewById(R.id.tv_live_replay_state);
        }
    }




    public void setCourseClick(IFreeCourseClick courseClick) {
        this.courseClick = courseClick;
    }

    public interface IFreeCourseClick {
        void freeInfo(LiveModel.DataBean bean, String offUrl);
    }


}
