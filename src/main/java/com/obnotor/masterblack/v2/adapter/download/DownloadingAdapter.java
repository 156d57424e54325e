/*
 * Shows download entries as rows with a cover, a name, a status label, a speed and a progress
 * text, and lets a tap either play or control each entry. Each entry's status picks which texts
 * are filled. A tap on a finished entry opens the player with the entry's title. A tap on any
 * other entry goes to DownloadController, after which every row is rebound. setData replaces the
 * rows with the given list.
 */
package com.obnotor.masterblack.v2.adapter.download;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.v2.player.downloadutil.DownloadController;
import com.obnotor.masterblack.v2.player.downloadutil.DownloaderWrapper;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter extends BaseAdapter<DownloadingAdapter.DownloadingViewHolder> {
    /**
     * The adapter owns this list: setData copies the entries into it, so later adds or removes on
     * the caller's list do not reach the adapter until setData is called again.
     */
    private List<DownloaderWrapper> downloadInfos = new ArrayList<>();
    private IDownloadingClickListener listener;

    @Override
    public DownloadingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_single_layout, parent, false);
        return new DownloadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadingViewHolder holder, int position) {
        final DownloaderWrapper downloaderWrapper = downloadInfos.get(position);
        holder.name.setText(downloaderWrapper.getDownloadInfo().getSeactionName());
        holder.state.setText(getStatusStr(downloaderWrapper.getStatus()) + "");
        setImage(holder.itemView.getContext(),downloaderWrapper.getDownloadInfo().getCover(),holder.cover,R.mipmap.holder_cover);
        // Rows are recycled, so every branch sets both ing and size; a reused row would otherwise
        // keep the speed text of the entry bound before it.
        if (downloaderWrapper.getStatus() == DownloaderWrapper.DOWNLOAD) {
            holder.ing.setText(downloaderWrapper.getSpeed(holder.itemView.getContext()));
            holder.size.setText(downloaderWrapper.getDownloadProgressText(holder.itemView.getContext()));

        } else if (downloaderWrapper.getStatus() == DownloaderWrapper.FINISH) {
            holder.name.setText(downloaderWrapper.getDownloadInfo().getSeactionName());
            // For finished entries this fixed label overwrites the status text set above.
            holder.state.setText("缓存完成");
            holder.ing.setText("");
            setImage(holder.itemView.getContext(),downloaderWrapper.getDownloadInfo().getCover(),holder.cover,R.mipmap.holder_cover);
            holder.size.setText(downloaderWrapper.getDownloadProgressText(holder.itemView.getContext()));

        } else {
            holder.ing.setText("");
            holder.size.setText(downloaderWrapper.getDownloadProgressText(holder.itemView.getContext()));

        }

        // The lambda keeps the wrapper of this position and reads its status when tapped, not when
        // bound, so an entry that finishes after binding opens the player on the next tap.
        holder.itemView.setOnClickListener((view) -> {
            if (downloaderWrapper.getStatus() == DownloaderWrapper.FINISH) {
                // 直接点击可以跳转进行播放
                Navigation.getInstance().startIjkPlayerActivity(holder.itemView.getContext(), downloaderWrapper.getDownloadInfo().getTitle(), true);
            } else {
                // notifyDataSetChanged rebinds every row, not just this one, so each label shows
                // whatever status the controller left.
                DownloadController.parseItemClick(downloaderWrapper);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return downloadInfos != null ? downloadInfos.size() : 0;
    }

    /**
     * Clears first, so calling this twice with the same three entries still shows three rows, not
     * six.
     */
    public void setData(List<DownloaderWrapper> list) {
        downloadInfos.clear();
        downloadInfos.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(IDownloadingClickListener listener) {
        this.listener = listener;
    }

    public interface IDownloadingClickListener {
        void downloadClick();
    }

    /**
     * Maps the four status constants to display labels; any other status value gives null.
     */
    private String getStatusStr(int status) {
        switch (status) {
            case DownloaderWrapper.WAIT:
                return "等待中";
            case DownloaderWrapper.DOWNLOAD:
                return "下载中";
            case DownloaderWrapper.PAUSE:
                return "已暂停";
            case DownloaderWrapper.FINISH:
                return "已完成";
            default:
                return null;
        }
    }

    /**
     * Looks up each child view once per inflated row so binding does no further findViewById
     * calls.
     */
    public class DownloadingViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        TextView ing;
        TextView state;

        public DownloadingViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_download_cover_item);
            name = itemView.findViewById(R.id.tv_download_class_name);
            size = itemView.findViewById(R.id.tv_download_class_size);
            ing = itemView.findViewById(R.id.tv_download_class_ing);
            state = itemView.findViewById(R.id.tv_download_class_state);
        }

    }
}
