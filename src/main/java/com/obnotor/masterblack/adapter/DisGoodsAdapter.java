/*
 * Lists goods with an image, a name, sales and stock counts, and a price, using an item layout
 * whose action buttons are partly hidden. The state string given to the constructor decides
 * whether the second button shows: "2" hides it, and any other value shows it with its contact
 * label. setData copies new goods into the adapter's own list and redraws every row.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.GoodsListModel;

import java.util.ArrayList;
import java.util.List;

public class DisGoodsAdapter extends RecyclerView.Adapter<DisGoodsAdapter.GoodsViewHolder> {

    private List<GoodsListModel.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Compared with "2" on every bind, so the constructor needs a non-null string or binding
     * throws.
     */
    private String state;

    public DisGoodsAdapter(Context context,String state) {
        this.state = state;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_shop_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        GoodsListModel.DataBean.ListBean bean = list.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getImgUrl()).into(holder.cover);
        // In this list the third button is always hidden and the first always carries the details
        // label.
        holder.state3.setVisibility(View.GONE);
        holder.state1.setText("详情");
        if (state.equals("2")){
            holder.state2.setVisibility(View.GONE);
        }else {
            holder.state2.setVisibility(View.VISIBLE);
            holder.state2.setText("联系客服");
        }
        holder.state1.setOnClickListener(v -> {
            //详情页
        });
        holder.state2.setOnClickListener(v->{
            //联系客服
        });
        holder.name.setText(bean.getDrugName());
        // Shows sales and stock with wide spacing; for example, 12 sold and 40 in stock read
        // "销量：12         库存：40".
        holder.gg.setText("销量：" + bean.getSalesNumber() + "         库存：" + bean.getStocks());
        // Prints the original price after a yuan sign; for example, 9.9 gives "¥ 9.9".
        holder.price.setText("¥ " + bean.getOriginalPrice());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Copies the entries, so later changes to data do not reach the adapter; a null list throws at
     * addAll.
     */
    public void setData(List<GoodsListModel.DataBean.ListBean> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView state;
        TextView name;
        TextView gg;
        TextView price;
        TextView state1;
        TextView state2;
        TextView state3;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_goods_shopmanager_cover_item);
            state = itemView.findViewById(R.id.tv_shop_manger_state);
            name = itemView.findViewById(R.id.tv_goods_namemanager_item);
            gg = itemView.findViewById(R.id.tv_goods_gg_item);
            price = itemView.findViewById(R.id.tv_goods_managerprice_item);
            state1 = itemView.findViewById(R.id.tv_edit_goods_state1);
            state2 = itemView.findViewById(R.id.tv_edit_goods_state2);
            state3 = itemView.findViewById(R.id.tv_edit_goods_state3);
        }
    }
}
