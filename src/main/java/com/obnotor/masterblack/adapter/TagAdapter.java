/*
 * Shows a fixed array of tag strings as chips, drawing the selected index with tag_selector and
 * every other index with tag_normal. A tap reports the index to ITagClickListener but does not
 * change the selection itself. The caller must call setPosition, which rebinds all rows so the
 * highlight moves.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;

public class TagAdapter  extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private String[] tagContent ;
    private ITagClickListener iTagClickListener;

    /**
     * The context is not stored. The array must be non-null, because getItemCount reads its
     * length.
     */
    public TagAdapter(Context context,String[] tag) {
        this.tagContent = tag;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false);
        return new TagViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.tag.setText(tagContent[position]);
        if (this.position == position){
            holder.tag.setBackgroundResource(R.drawable.tag_selector);
        }else {
            holder.tag.setBackgroundResource(R.drawable.tag_normal);
        }
        holder.itemView.setOnClickListener(v -> {
            if (iTagClickListener != null){
                // position is the index captured when this row was bound.
                iTagClickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagContent.length;
    }
    /**
     * This is the selected index, compared with each row's position while binding; 0 means the
     * first tag starts out highlighted.
     */
    private int position = 0;

    /**
     * 设置选中哪条数据
     */
    public void setPosition(int position) {
        this.position = position;
        // Every row is rebound so that both the previously selected tag and the new one redraw
        // their backgrounds.
        notifyDataSetChanged();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder{

        TextView tag;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_tag_item);
        }
    }

    public interface ITagClickListener{
        void click(int position);
    }

    public ITagClickListener getListener() {
        return iTagClickListener;
    }

    public void setListener(ITagClickListener iTagClickListener) {
        this.iTagClickListener = iTagClickListener;
    }
}
