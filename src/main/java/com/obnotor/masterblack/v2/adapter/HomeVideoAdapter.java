/*
 * Supplies a RecyclerView with ten rows, each inflated from the home video item layout. No data is
 * held, and binding leaves every row exactly as inflated.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;

public class HomeVideoAdapter extends BaseAdapter<HomeVideoAdapter.VideoViewHolder> {
    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always shows ten rows no matter what data exists
        // elsewhere.
        return 10;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
