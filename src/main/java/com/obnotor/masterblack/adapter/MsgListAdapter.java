/*
 * Lists messages, showing the title, show time and description of each. setDate is the only way
 * data comes in: it replaces the whole list and redraws every row. The adapter keeps its own list,
 * so later changes to the list passed in do not reach it.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.MsgListModel;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MsgListViewHolder>{

    /**
     * Starts empty and is never replaced, so no rows show until setDate is called.
     */
    private List<MsgListModel.DataBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public MsgListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgListViewHolder holder, int position) {
        MsgListModel.DataBean dataBean = mData.get(position);
        holder.title.setText(dataBean.getTitle());
        holder.time.setText(dataBean.getShowtime());
        holder.des.setText(dataBean.getDescribe());
        holder.check.setOnClickListener(l->{
            dataBean.getTypes();
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Clearing first means rows from an earlier call never remain. The argument must not be null
     * because addAll reads it. notifyDataSetChanged redraws all rows because any position may have
     * changed.
     */
    public void setDate(List<MsgListModel.DataBean> dataBeanList){
        mData.clear();
        mData.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public class MsgListViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView time;
        TextView des;
        TextView check;

        public MsgListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_ml_title_item);
            time = itemView.findViewById(R.id.tv_ml_time_item);
            des = itemView.findViewById(R.id.tv_ml_des_item);
            check = itemView.findViewById(R.id.tv_ml_check_item);
        }
    }
}
