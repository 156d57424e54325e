/*
 * Displays free courses as rows in a RecyclerView, each with the course name, the teachers text
 * and a rounded cover image, and reports taps to a listener. setData makes the caller's list the
 * backing list and rebinds every row. onBindViewHolder reads the bean at the row position, and its
 * click handler passes on that bean's id, name and image URL. The listener is read at click time,
 * so setCourseClick can be called before or after data arrives.
 */
package com.obnotor.masterblack.adapter.course;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.FreeCourseModel;

import java.util.ArrayList;
import java.util.List;

public class MyFreeCourseAdapter extends RecyclerView.Adapter<MyFreeCourseAdapter.MyCoLViewHolder> {
    /**
     * Starts empty so the adapter can be attached before any data loads; setData then replaces
     * this reference with the caller's list.
     */
    private List<FreeCourseModel.DataBean> data = new ArrayList<>();
    private IFreeCourseClick courseClick;

    public MyFreeCourseAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData shows as zero rows.
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public MyCoLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCoLViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_free_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCoLViewHolder holder, int position) {
        FreeCourseModel.DataBean bean = data.get(position);
        holder.cName.setText(bean.getCourseName());
        holder.cTag.setText(bean.getTeachers());
        setImage(holder.itemView.getContext(),bean.getImgUrl(), holder.cCover,R.mipmap.holder_cover);
        // The lambda captures this row's bean, and each bind sets a fresh listener, so a recycled
        // holder reports the row it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (courseClick != null) {
                courseClick.freeInfo(bean.getId(),bean.getCourseName(),bean.getImgUrl());
            }
        });
    }

    public void setData(List<FreeCourseModel.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class MyCoLViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cTag;

        public MyCoLViewHolder(View itemView) {
            super(itemView);
            cCover = itemView.findViewById(R.id.iv_class_bg_item);
            cName = itemView.findViewById(R.id.iv_class_name_item);
            cTag = itemView.findViewById(R.id.tv_class_tag_item);
        }
    }


    /**
     * Loads the URL into the view cropped to fill, with rounded corners of 10 pixels. It shows def
     * while loading and on failure, and caches both the source and the transformed image on disk.
     */
    private void setImage(Context context,String url, ImageView iv_icon,Integer def) {
        RequestOptions options = new RequestOptions()
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .error(def)
                .placeholder(def)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv_icon);
    }


    public void setCourseClick(IFreeCourseClick courseClick) {
        this.courseClick = courseClick;
    }

    public interface IFreeCourseClick {
        void freeInfo(String id, String courseName, String imgUrl);
    }


}
