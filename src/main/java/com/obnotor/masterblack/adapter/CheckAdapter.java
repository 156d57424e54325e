/*
 * Shows a list of named entries, each with a picture that is either a default image or a URL
 * loaded by Glide. The names come from the tag list, and their image URLs from the tagType map
 * keyed by name. setData replaces both, while setMapData swaps only the map to refresh the
 * pictures for the same names. Tapping a picture reports that row's name to the registered
 * ICheckListener.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.TestViewHolder> {

    /**
     * Maps each name to an image URL, where an empty string means no image yet; every name in tag
     * needs an entry, since the bind calls equals on the looked-up value.
     */
    private Map<String, String> tagType = new HashMap<>();
    private List<String> tag = new ArrayList<>();
    private ICheckListener checkListener;

    @NonNull
    @Override
    public TestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TestViewHolder holder, int position) {
        String tagName = tag.get(position);
        holder.name.setText(tagName);
        // The last row hides its divider line; with four names, only position 3 hides it.
        if (position == tag.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        String sth = tagType.get(tagName);
        // An empty URL shows the default picture and hides the tag icon; any other URL is loaded
        // center-cropped with every form cached on disk, and the tag icon is shown.
        if (sth.equals("")) {
            holder.bg.setImageResource(R.mipmap.image_ad);
            holder.tag.setVisibility(View.GONE);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext()).load(sth).apply(options).into(holder.bg);
            holder.tag.setVisibility(View.VISIBLE);
        }
        holder.bg.setOnClickListener(v -> {
            if (checkListener != null) {
                checkListener.checkListener(tagName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tag != null ? tag.size() : 0;
    }

    public void setData(List<String> tag, Map<String, String> tagType) {
        // Keeps the caller's list and map by reference rather than copying them, so the caller's
        // later edits show on the next bind.
        this.tag = tag;
        this.tagType = tagType;
        notifyDataSetChanged();
    }
    public void setMapData(Map<String, String> tagType) {
        this.tagType = tagType;
        notifyDataSetChanged();
    }


    public ICheckListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(ICheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Receives the name of the row whose picture was tapped.
     */
    public interface ICheckListener {
        void checkListener(String tag);
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {

        ImageView bg;
        TextView name;
        View line;
        ImageView tag;

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_shop_zg_name);
            line = itemView.findViewById(R.id.upload_line);
            bg = itemView.findViewById(R.id.iv_image_load);
            tag = itemView.findViewById(R.id.iv_image_load_tag);
        }
    }
}
