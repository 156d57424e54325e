/*
 * Lists withdrawal records: each row shows the amount, the pay status name and a detail line with
 * the order id and application time. The adapter does not change which rows are expanded. A tap
 * only passes the row's position to the IWithDrawExpand host, and the host can pass a new list of
 * position strings back through setExpands. That call rebinds every row, as setDataContent does
 * when it replaces the records.
 */
package com.obnotor.masterblack.adapter.withdraw;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.WithDrawModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records. A tap on a row asks the host to toggle it; rows whose position is in the
 * expands list show their details.
 */
public class WithDrawRootAdapter extends BaseAdapter<WithDrawRootAdapter.WithDrawViewHolder> {

    private List<WithDrawModel.DataBean> mData = new ArrayList<>();
    /**
     * Positions of expanded rows, stored as decimal strings, e.g. "3" for the fourth row;
     * setExpands keeps the given list itself and does not copy it.
     */
    private List<String> expands = new ArrayList<>();
    /**
     * Set this before rows can be tapped, since the click handler calls it directly.
     */
    private IWithDrawExpand iWithDrawExpand;

    public interface IWithDrawExpand {
        void expand(int position);
    }

    public void setiWithDrawExpand(IWithDrawExpand iWithDrawExpand) {
        this.iWithDrawExpand = iWithDrawExpand;
    }

    public void setExpands(List<String> expands) {
        this.expands = expands;
        notifyDataSetChanged();
    }

    public void setDataContent(List<WithDrawModel.DataBean> list) {
        // Copies the list, so later changes to the caller's list don't reach the adapter until
        // that list is passed in again.
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithDrawViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WithDrawViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.with_draw_root_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawViewHolder holder, int i) {
        WithDrawModel.DataBean bean = mData.get(i);
        holder.money.setText("提现 ¥ " + bean.getMoney());
        holder.state.setText(bean.getPayStatusName());
        holder.des.setText("提现单号：" + bean.getId() + "\n申请时间：" + bean.getAddtime());
        // Compares the bound position as a string: with expands ["0","2"], rows 0 and 2 show the
        // detail line and row 1 hides it.
        holder.des.setVisibility(expands.contains("" + i) ? View.VISIBLE : View.GONE);
        // Reads getAdapterPosition at click time instead of capturing i, so the host gets the
        // current position even if rows have shifted since binding.
        holder.itemView.setOnClickListener(v -> iWithDrawExpand.expand(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView state;
        TextView des;

        public WithDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.tv_with_draw_money_item);
            state = itemView.findViewById(R.id.tv_with_draw_state_item);
            des = itemView.findViewById(R.id.tv_with_draw_des_item);
        }
    }
}
