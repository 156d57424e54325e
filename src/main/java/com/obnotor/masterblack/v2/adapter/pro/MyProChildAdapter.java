/*
 * Lists course types, one row per CourseSubModel.DataBean. Each row shows the type name above a
 * two-column grid of its sub-tags, drawn by a ChildContentAdapter. A tap on a sub-tag highlights
 * it inside that row's grid and is passed up through IProTagListener. The report carries the
 * sub-tag's name and id plus the parent type's id and name.
 */
package com.obnotor.masterblack.v2.adapter.pro;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.CourseSubModel;

import java.util.List;

public class MyProChildAdapter extends RecyclerView.Adapter<MyProChildAdapter.MyProTagViewHolder> {
    /**
     * Holds the caller's list itself, not a copy; null means no rows.
     */
    private List<CourseSubModel.DataBean> data;
    private IProTagListener listener;

    @NonNull
    @Override
    public MyProTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pro_child_item, parent, false);
        return new MyProTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProTagViewHolder holder, int pos) {
       final   CourseSubModel.DataBean bean = data.get(pos);
        holder.tag.setText(bean.getCourseTypeName());

        // Each bind installs a new grid layout manager and a new ChildContentAdapter built from
        // this row's bean. The highlighted sub-tag lives only in that inner adapter. Because of
        // this, a row that is rebound (for example after setTagData) starts again with no chip
        // highlighted.
        holder.content.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),2));
        ChildContentAdapter adapter = new ChildContentAdapter(bean);
        holder.content.setAdapter(adapter);
        // Highlights the tapped sub-tag first, then reports it with the parent course type's id as
        // subId and its name as typeName.
        adapter.setListener((pos1, tag, tagId) -> {
            adapter.setPosition(pos1);
            if (listener != null){
                listener.TagContent(tag, tagId, bean.getId(), bean.getCourseTypeName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class MyProTagViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        RecyclerView content;
        public MyProTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_pro_child_title);
            content = itemView.findViewById(R.id.rv_pro_child_content);
        }
    }

    /**
     * Replaces the list reference and redraws all rows, which also rebuilds every nested grid.
     */
    public  void  setTagData(List<CourseSubModel.DataBean> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(IProTagListener listener) {
        this.listener = listener;
    }

    public interface IProTagListener{
        /**
         * name and tagId identify the tapped sub-tag, while subId and typeName come from the
         * course type that owns it.
         */
        void TagContent(String name,String tagId,String subId,String typeName);
    }
}
