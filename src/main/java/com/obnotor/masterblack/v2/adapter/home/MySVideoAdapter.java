/*
 * Shows short-video cards in a RecyclerView: each row binds one VideoListModel.DataBean to a
 * cover, title, like count, nickname and round avatar. The caller fills the list through setData,
 * which copies the given items into the adapter's own list and redraws every row. A tap on a row
 * is passed to the IShortVideoListener set by setListener, together with the row position and the
 * video id.
 */
package com.obnotor.masterblack.v2.adapter.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.VideoListModel;

import java.util.ArrayList;
import java.util.List;

public class MySVideoAdapter extends BaseAdapter<MySVideoAdapter.MySViewHolder> {

    private static final String TAG = "MySVideoAdapter";
    /**
     * Owned by the adapter and only ever refilled in place by setData, so it is never null and
     * later changes to a caller's list do not show here.
     */
    private List<VideoListModel.DataBean> mData = new ArrayList<>();
    private IShortVideoListener listener;

    @NonNull
    @Override
    public MySViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.s_video_item, parent, false);

        return new MySViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySViewHolder holder, int position) {
       if (mData == null){
           return;
       }
       VideoListModel.DataBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        // Concatenating with a string turns the like count into text. A bare int passed to setText
        // would instead be read as a string resource id.
        holder.zan.setText(""+bean.getLikeNumber());
        holder.nick.setText(bean.getNickname());
        setImage(holder.itemView.getContext(), bean.getFirstImage(), holder.cover, R.drawable.tag_grayl);
        // Glide crops the avatar to a circle and shows the user mipmap both while the image loads
        // and when loading fails.
        Glide.with(holder.itemView.getContext()).load(bean.getHeadImgUrl())
                .apply(new RequestOptions().bitmapTransform(new CircleCrop()).error(R.mipmap.user).placeholder(R.mipmap.user))
                .into(holder.icon);

        // The lambda captures the position and bean from this bind. A later notifyDataSetChanged
        // rebinds the row, so the values it reports stay current.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.videoListener(position,bean.getVideoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size()!=0 ? mData.size() : 0;
    }

    public class MySViewHolder extends RecyclerView.ViewHolder {
        ImageView cover,icon;
        TextView title, zan,nick;

        public MySViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_s_video_cover);
            title = itemView.findViewById(R.id.tv_s_video_title);
            icon = itemView.findViewById(R.id.iv_s_video_icon);
            zan = itemView.findViewById(R.id.iv_s_video_zan);
            nick = itemView.findViewById(R.id.tv_video_nick);
        }
    }

    /**
     * Clears the list and copies in every item of the argument, then redraws all rows.
     * ArrayList.addAll throws NullPointerException on a null list, so callers pass an empty list
     * to clear the view.
     */
    public void setData(List<VideoListModel.DataBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen hosting the list. It receives the tapped row index and the bean's
     * video id.
     */
    public interface IShortVideoListener{
        void videoListener(int pos,String videoId);
    }

    public void setListener(IShortVideoListener listener) {
        this.listener = listener;
    }
}
