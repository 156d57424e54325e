/*
 * Binds a list of ProductInfo items to order summary rows that show name, amount and count, with
 * no tap handling.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ProductInfo;

import java.util.List;

public class MyOrderPayListAdapter extends RecyclerView.Adapter<MyOrderPayListAdapter.MyOrderPayViewHolder> {

    private List<ProductInfo> cartlist;

    public MyOrderPayListAdapter(List<ProductInfo> cartlist) {
        this.cartlist = cartlist;
    }

    @NonNull
    @Override
    public MyOrderPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrderPayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderPayViewHolder holder, int position) {
        ProductInfo productInfo = cartlist.get(position);
        holder.goodsName.setText(productInfo.getDrugName());
        // Amount and count are shown with fixed prefixes, so an amount of 30 and a count of 3
        // display as "¥ 30" and "* 3".
        holder.goodsPrice.setText("¥ " + productInfo.getMoney());
        holder.goodsCount.setText("* " + productInfo.getCount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return cartlist != null ? cartlist.size() : 0;
    }

    public class MyOrderPayViewHolder extends RecyclerView.ViewHolder {

        TextView goodsName;
        TextView goodsPrice;
        TextView goodsCount;

        public MyOrderPayViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsName = itemView.findViewById(R.id.tv_goods_name_item);
            goodsPrice = itemView.findViewById(R.id.tv_goods_price_item);
            goodsCount = itemView.findViewById(R.id.tv_goods_count_item);
        }
    }
}
