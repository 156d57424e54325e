/*
 * Shows the user's own published videos: each row binds a VideoListModel.DataBean to a cover image
 * and title and adds a delete button. The caller fills the list through setData, which copies the
 * items into the adapter's list and redraws all rows. Row taps and delete taps both go to the one
 * IShortVideoListener, each with the row position.
 */
package com.obnotor.masterblack.v2.adapter.publish;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.VideoListModel;

import java.util.ArrayList;
import java.util.List;

public class MyPublishVideoAdapter extends BaseAdapter<MyPublishVideoAdapter.MySViewHolder> {

    private static final String TAG = "MySVideoAdapter";
    /**
     * Owned by the adapter and only refilled in place by setData, so it is never null.
     */
    private List<VideoListModel.DataBean> mData = new ArrayList<>();
    private IShortVideoListener listener;

    @NonNull
    @Override
    public MySViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.publish_video_item, parent, false);

        return new MySViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySViewHolder holder, int position) {
       if (mData == null){
           return;
       }
       VideoListModel.DataBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        setImage(holder.itemView.getContext(), bean.getFirstImage(), holder.cover, R.drawable.tag_grayl);

        // A row tap reports the bean's video id, while the delete tap below reports getId(). The
        // two events carry different fields, so the listener must not treat them as the same key.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.videoListener(position,bean.getVideoId());
            }
        });

        // The position comes from this bind. After the caller removes the item and calls setData,
        // all rows are rebound with fresh positions.
        holder.delete.setOnClickListener(view -> {
            if (listener != null){
                listener.deleteVideo(position,bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size()!=0 ? mData.size() : 0;
    }

    public class MySViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title,playCount,delete;

        public MySViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_s_video_cover);
            title = itemView.findViewById(R.id.tv_s_video_title);
            playCount = itemView.findViewById(R.id.tv_video_play_count);
            delete= itemView.findViewById(R.id.tv_publish_video_delete);
        }
    }

    /**
     * Copies every item of the argument after clearing. ArrayList.addAll throws
     * NullPointerException for a null list.
     */
    public void setData(List<VideoListModel.DataBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public interface IShortVideoListener {
        void videoListener(int pos,String videoId);
        /**
         * Receives the tapped row index and the bean's getId() value, not its video id.
         */
        void deleteVideo(int pos,String toString);
    }

    public void setListener(IShortVideoListener listener) {
        this.listener = listener;
    }
}
