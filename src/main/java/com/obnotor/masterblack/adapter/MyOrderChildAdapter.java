/*
 * Lists the products of one order. Each row shows image, name and price, plus either the quantity
 * or a refund action depending on the product's status code. A PAID product hides the quantity and
 * shows the refund view, and tapping that view opens the refund screen for the product's id. Any
 * other status shows the quantity and hides the refund view.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class MyOrderChildAdapter extends RecyclerView.Adapter<MyOrderChildAdapter.MyOrderChildViewHolder> {

    /**
     * Kept by reference, and rows are read from it at bind time.
     */
    private List<OrderModel.DataBean.ProductBean> product;

    public MyOrderChildAdapter(List<OrderModel.DataBean.ProductBean> product) {
        this.product = product;
    }

    @NonNull
    @Override
    public MyOrderChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyOrderChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderChildViewHolder holder, int position) {
        OrderModel.DataBean.ProductBean bean = product.get(position);
        holder.goodsName.setText(bean.getProductName());
        // The count is shown with an "x" prefix, so 2 becomes "x2".
        holder.goodsCount.setText("x" + bean.getCount());
        holder.goodsPrice.setText("¥ " + bean.getProductPrice());
        // Cleared on every bind so a recycled row carries no earlier spec text.
        holder.goodsGg.setText("");
        String statusCode = bean.getStatusCode();
        // Visibility is set in both branches because holders are reused across rows with different
        // statuses.
        if(statusCode.equals("PAID")){
            holder.goodsCount.setVisibility(View.GONE);
            holder.refund.setVisibility(View.VISIBLE);
        }else{
            holder.goodsCount.setVisibility(View.VISIBLE);
            holder.refund.setVisibility(View.GONE);
        }
        // Changes only the refund label text. Visibility was already decided by the check above.
        if(statusCode.equals("REFUNED")){
            holder.refund.setText("完成退货");
        }
        RequestOptions options = new RequestOptions()
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext()).load(bean.getProductImg()).apply(options).into(holder.icon);
        // The tap re-checks the captured status, so only a PAID row navigates to the refund
        // screen.
        holder.refund.setOnClickListener( v->{
            if(statusCode.equals("PAID")){
                Navigation.getInstance().startRefundActivity(holder.itemView.getContext(),bean.getId());
            }
            });
    }

    @Override
    public int getItemCount() {
        return product != null ? product.size() : 0;
    }

    public class MyOrderChildViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView goodsName, goodsGg, goodsPrice, goodsCount, refund;

        public MyOrderChildViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_order_child_icon);
            goodsName = itemView.findViewById(R.id.tv_goods_name_order);
            goodsGg = itemView.findViewById(R.id.tv_good_gg_order);
            goodsPrice = itemView.findViewById(R.id.tv_good_price);
            goodsCount = itemView.findViewById(R.id.tv_good_count);
            refund=itemView.findViewById(R.id.tv_good_refund);
        }
    }
}
