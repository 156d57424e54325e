/*
 * Lists the products of one order. Each row loads the product image with Glide and shows the name,
 * the price after ¥ and the count after X. BussinessAdapter creates one of these for each bound
 * order and passes it that order's product list. Rows only display data and handle no clicks.
 */
package com.obnotor.masterblack.adapter.bussiness;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.OrderModel;

import java.util.List;

public class BuinessChildAdapter extends RecyclerView.Adapter<BuinessChildAdapter.BChildViewHolder> {

    private List<OrderModel.DataBean.ProductBean> product;

    /**
     * The list is kept by reference; a null list shows no rows.
     */
    public BuinessChildAdapter(List<OrderModel.DataBean.ProductBean> product) {
        this.product = product;
    }

    @NonNull
    @Override
    public BChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_order_child_item, parent, false);
        return new BChildViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BChildViewHolder holder, int position) {
        OrderModel.DataBean.ProductBean productBean = product.get(position);
        // Glide replaces any earlier request into the same ImageView, so a recycled row does not
        // end up showing the previous product's image.
        Glide.with(holder.itemView.getContext()).load(productBean.getProductImg()).into(holder.icon);
        holder.name.setText(productBean.getProductName());
        // gg is cleared on every bind, so a recycled row never shows text left over from another
        // product.
        holder.gg.setText("");
        holder.price.setText("¥ " + productBean.getProductPrice());
        holder.count.setText("X " + productBean.getCount());
    }

    @Override
    public int getItemCount() {
        return product != null ? product.size() : 0;
    }

    /**
     * Caches the row's image and text views when the holder is created.
     */
    public class BChildViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView gg;
        TextView price;
        TextView count;

        public BChildViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_oc_icon);
            name = itemView.findViewById(R.id.tv_oc_name);
            gg = itemView.findViewById(R.id.tv_oc_gg);
            price = itemView.findViewById(R.id.tv_oc_price);
            count = itemView.findViewById(R.id.tv_oc_count);
        }
    }
}
