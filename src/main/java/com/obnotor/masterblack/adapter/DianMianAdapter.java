/*
 * Manages a list of image slots in which an empty string stands for the add-image entry and any
 * other string is an image URL loaded by Glide with rounded corners. The constructor seeds the
 * list with one empty entry so the add entry shows before any data arrives; setData then replaces
 * the whole list by reference. A tap on any picture, whether the add entry or a loaded image,
 * calls the same listener with no position.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;

import java.util.ArrayList;
import java.util.List;

public class DianMianAdapter extends RecyclerView.Adapter<DianMianAdapter.UploadMoreViewHolder> {

    private static final String TAG = "DianMianAdapter";
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    private List<String> data = new ArrayList<>();
    private IDianMianClickListener listener;
    private Context context;

    public interface IDianMianClickListener {
        void clickListener();
    }

    public DianMianAdapter(Context context) {
        this.context = context;
        data.add("");//第一个默认为""，为了添加图片的条目
    }

    @NonNull
    @Override
    public UploadMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_img_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadMoreViewHolder holder, int position) {
        // The empty-string check below keys the add entry purely off its value, so any empty
        // string in the list draws as an add entry.
        String imgUrl = data.get(position);
        if (imgUrl.equals("")) {
            holder.cover.setImageResource(R.mipmap.image_ad);
            holder.tag.setVisibility(View.GONE);
        } else {
            Log.e(TAG, "onBindViewHolder: " + imgUrl);
            // Crops to the view's center, then rounds the corners with a radius of 10 pixels, and
            // caches every form on disk.
            RequestOptions options = new RequestOptions().apply(new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(10)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext()).load(imgUrl).apply(options).into(holder.cover);
            if (imgUrl != null) {
                holder.tag.setVisibility(View.VISIBLE);
            } else {
                holder.tag.setVisibility(View.GONE);
            }
        }
        // The callback takes no arguments, so the owner cannot tell which slot was tapped.
        holder.cover.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the add entry too, so a fresh adapter reports one row.
        return data.size();
    }

    /**
     * Replaces the list by reference, seeded empty entry included, so the caller must put an empty
     * string in the new list to keep the add entry.
     */
    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public IDianMianClickListener getListener() {
        return listener;
    }

    public void setListener(IDianMianClickListener listener) {
        this.listener = listener;
    }

    public class UploadMoreViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        ImageView tag;

        public UploadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_upload_more_item);
            tag = itemView.findViewById(R.id.iv_upload_success_item);
        }
    }
}
