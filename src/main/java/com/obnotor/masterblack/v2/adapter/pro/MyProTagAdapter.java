/*
 * Draws a row of course-type tabs, one per CoursesType.DataBean, and marks the tab at index posi
 * as selected. The selected tab shows its indicator image and darker 17sp text, and the others
 * hide the image and use gray 16sp text. A tap is only reported through IProTagListener with the
 * index and type id. Selection changes when the owner calls setPosition, which rebinds all rows.
 */
package com.obnotor.masterblack.v2.adapter.pro;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.CoursesType;

import java.util.List;

public class MyProTagAdapter extends RecyclerView.Adapter<MyProTagAdapter.MyProTagViewHolder> {
    private List<CoursesType.DataBean> data;
    /**
     * Starts at 0, so the first tab is selected before any call to setPosition.
     */
    private int posi = 0;
    private IProTagListener listener;

    @NonNull
    @Override
    public MyProTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pro_tag_item, parent, false);

        return new MyProTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProTagViewHolder holder, int pos) {
     final   CoursesType.DataBean bean = data.get(pos);
        holder.tag.setText(bean.getCourseTypeName());
        if (pos == posi){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.tag.setTextColor(Color.parseColor("#202020"));
            holder.tag.setTextSize(17f);
        }else {
            // INVISIBLE rather than GONE keeps the indicator's space, so tabs do not shift when
            // the selection moves.
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.tag.setTextColor(Color.parseColor("#707070"));
            holder.tag.setTextSize(16f);
        }

        // Reports the tapped index and type id but leaves posi unchanged. The highlight moves only
        // if the listener calls setPosition with that index.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null ){
                listener.TagClick(pos,bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    // 初始化或刷新
    public  void  setTagData(List<CoursesType.DataBean> data){
        // Does not reset posi. If the new list is shorter than posi + 1, no tab is drawn as
        // selected.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound so both the old and the new selected tab redraw.
     */
    public void setPosition(int posi) {
        this.posi = posi;
        notifyDataSetChanged();
    }

    public class MyProTagViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        ImageView imageView;

        public MyProTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_pro_tag);
            imageView = itemView.findViewById(R.id.iv_pro_tag);
        }
    }

    public void setListener(IProTagListener listener) {
        this.listener = listener;
    }

    public interface IProTagListener{
        void TagClick(int pos, String tagId);
    }
}
