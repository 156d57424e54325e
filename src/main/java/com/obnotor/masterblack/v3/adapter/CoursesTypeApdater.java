/*
 * Fills a grid of image cells from one of two lists, chosen by the type passed to the constructor.
 * Type 0 reads course types set through setData, and any other type reads subclasses set through
 * setSubData. Each bound cell loads its image and shows its check mark only at the stored
 * position. A tap reports the cell's index, id and name to the listener. setPosition and both
 * setters redraw every row.
 */
package com.obnotor.masterblack.v3.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;

import java.util.List;

public class CoursesTypeApdater extends BaseAdapter<CoursesTypeApdater.CourseTypeViewHolder> {
    private List<CoursesType.DataBean> data;
    private List<CourseSubModel.DataBean.SublistBean> subData;
    /**
     * The value -1 matches no index, so no cell shows a check mark until setPosition is called.
     */
    private int position = -1;
    private ICourseTypeClickListener listener;
    /**
     * Set once in the constructor. getItemCount and onBindViewHolder both branch on it, so both
     * always use the same list.
     */
    private int type;

    public CoursesTypeApdater(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public CourseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CourseTypeViewHolder holder, int i) {
        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it last showed.
        if (i == position) {
            holder.select.setVisibility(View.VISIBLE);
        } else {
            holder.select.setVisibility(View.GONE);
        }
        if (type == 0) {
            CoursesType.DataBean dataBean = data.get(i);
            setImage(holder.itemView.getContext(), dataBean.getImgUrl(), holder.cover, R.mipmap.holder_cover);
            holder.itemView.setOnClickListener(v -> {
                // The listener is read when the cell is tapped, so a listener set after binding
                // still gets the tap.
                if (listener != null) {
                    listener.clickListener(i, dataBean.getId(), dataBean.getCourseTypeName());
                }
            });
        } else {
            CourseSubModel.DataBean.SublistBean sublistBean = subData.get(i);
            setImage(holder.itemView.getContext(), sublistBean.getImgUrl(), holder.cover, R.mipmap.holder_cover);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickListener(i, sublistBean.getId(), sublistBean.getCourseTypeSubclassName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (type == 0) {
            // A null list counts as empty, so no row is bound and get is never called before a
            // list has been set.
            return data != null ? data.size() : 0;
        } else {
            return subData != null ? subData.size() : 0;
        }
    }

    public void setData(List<CoursesType.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSubData(List<CourseSubModel.DataBean.SublistBean> subData) {
        this.subData = subData;
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.position = position;
        // Redrawing every row hides the old check mark and shows the new one.
        notifyDataSetChanged();
    }

    public class CourseTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        ImageView select;

        public CourseTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_course_type_item);
            select = itemView.findViewById(R.id.iv_pro_sure);
        }
    }

    public interface ICourseTypeClickListener {
        void clickListener(int position, String id, String name);
    }

    public void setListener(ICourseTypeClickListener listener) {
        this.listener = listener;
    }
}
