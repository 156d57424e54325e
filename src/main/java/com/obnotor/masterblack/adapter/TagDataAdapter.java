/*
 * Shows a replaceable list of tag strings as chips. The selected chip uses tag_normal with white
 * text, and the others use text_fream with dark text. setData swaps in a new array and clears the
 * selection, and setPosition marks one index; both rebind every row. Taps send the index and the
 * tag text to ITagClickListener and leave any change of selection to the caller.
 */
package com.obnotor.masterblack.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagDataAdapter  extends RecyclerView.Adapter<TagDataAdapter.TagViewHolder> {

    /**
     * It starts as an empty list so the adapter can be attached and counted before setData is
     * called.
     */
    private List<String> tagContent = new ArrayList<>();
    private ITagClickListener iTagClickListener;

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_data_item, parent, false);
        return new TagViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        String s = tagContent.get(position);
        holder.tag.setText(s);
        if (this.position == position){
            holder.tag.setBackgroundResource(R.drawable.tag_normal);
            // Text colour is set in both branches so a recycled view never keeps the other state's
            // colour.
            holder.tag.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.tag.setBackgroundResource(R.drawable.text_fream);
            holder.tag.setTextColor(Color.parseColor("#202020"));
        }
        holder.itemView.setOnClickListener(v -> {
            if (iTagClickListener != null){
                iTagClickListener.click(position,s);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagContent!= null ? tagContent.size() : 0;
    }
    /**
     * -1 matches no row, so nothing is highlighted until setPosition is given a valid index.
     */
    private int position = -1;

    /**
     * 设置选中哪条数据
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * 设置数据，并清除选中
     */
    public void setData(String[] tags){
        // tags must be non-null. Arrays.asList wraps the array without copying it, so later writes
        // to that array show up in the list.
        this.tagContent = Arrays.asList(tags);
        // The selection is cleared because the old index could point at a different tag, or past
        // the end, in the new data.
        this.position = -1;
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
        void click(int position, String data);
    }

    public ITagClickListener getListener() {
        return iTagClickListener;
    }

    public void setListener(ITagClickListener iTagClickListener) {
        this.iTagClickListener = iTagClickListener;
    }
}
