/*
 * Lays out the sub-tags of one course type (its sublist) as selectable chips. The row whose index
 * equals position is drawn with the tag_normal background and white text, and every other row gets
 * the gray style. Tapping a chip only reports it to the ITagClickListener. The highlight moves
 * only when the owner calls setPosition, which rebinds all rows.
 */
package com.obnotor.masterblack.v2.adapter.pro;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.CourseSubModel;

public class ChildContentAdapter extends RecyclerView.Adapter<ChildContentAdapter.TagViewHolder> {
    private CourseSubModel.DataBean tagContent;
    /**
     * Index of the highlighted chip; -1 matches no row, so nothing is highlighted until
     * setPosition is called.
     */
    private int position = -1;
    private ITagClickListener listener;

    public ChildContentAdapter(CourseSubModel.DataBean tagAll) {
        this.tagContent = tagAll;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tag_content_item, parent, false);

        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int pos) {

       // Reads straight from the DataBean's sublist, so chip order and indices follow that list.
       final  CourseSubModel.DataBean.SublistBean bean =  tagContent.getSublist().get(pos);

        holder.tag.setText(bean.getCourseTypeSubclassName());
        if (position == pos){
            holder.tag.setBackgroundResource(R.drawable.tag_normal);
            holder.tag.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tag.setBackgroundResource(R.drawable.tag_grayl);
            holder.tag.setTextColor(Color.parseColor("#707070"));
        }
        // Reports the tapped index, sub-tag name and id without changing the highlight itself. For
        // example, MyProChildAdapter reacts by calling setPosition(pos) so the tapped chip turns
        // white on tag_normal.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.click(pos,bean.getCourseTypeSubclassName(),bean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null DataBean gives an empty grid. Otherwise the count is the sublist size, matching
        // the index used in onBindViewHolder.
        return tagContent!=null? tagContent.getSublist().size() : 0;
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_tag_item);
        }
    }

    /**
     * A full notifyDataSetChanged is used because both the old and the new highlighted chip must
     * be redrawn.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public interface ITagClickListener{
        void click(int pos,String tag,String tagId);
    }

    public ITagClickListener getListener() {
        return listener;
    }

    public void setListener(ITagClickListener listener) {
        this.listener = listener;
    }
}
