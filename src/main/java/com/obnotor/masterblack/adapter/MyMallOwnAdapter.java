/*
 * Shows goods from one GoodsListModel.DataBean in one of two row styles, chosen by the type fixed
 * at construction. Type 1 renders the sales list as promotion rows, with the original price struck
 * through next to the discount price. Any other type renders the main list as recommendation rows
 * that show a sales count and open goods details on tap. getItemCount, onCreateViewHolder and
 * onBindViewHolder all test the same type, which keeps list, layout and holder in agreement.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.utils.Navigation;

public class MyMallOwnAdapter extends RecyclerView.Adapter {

    /**
     * Only 1 is tested. Every other value takes the second branch in all three methods.
     */
    private int type;
    private GoodsListModel.DataBean model;


    public MyMallOwnAdapter(int type, GoodsListModel.DataBean model) {
        this.type = type;
        this.model = model;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == 1) {
            return new MyCxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_brand_item, parent, false));
        } else {
            return new MyTjViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_own_tj_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 1) {
            // Indexes getSalesList, the list whose size getItemCount returns for type 1.
            GoodsListModel.DataBean.ListBean bean = model.getSalesList().get(position);
            MyCxViewHolder holder1 = (MyCxViewHolder) holder;
            setImage(holder1.itemView.getContext(),bean.getImgUrl(),holder1.cover);
            holder1.name.setText(bean.getDrugName());
            holder1.price.setText("¥ " + bean.getPrice());
            holder1.discount.setText("¥ "+bean.getDiscountPrice());
            // OR-ing keeps the TextView's existing paint flags and adds strike-through. A recycled
            // holder that already has the flag is left unchanged.
            holder1.price.setPaintFlags(holder1.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            MyTjViewHolder holder1 = (MyTjViewHolder) holder;
            GoodsListModel.DataBean.ListBean bean = model.getList().get(position);
            setImage(holder1.itemView.getContext(),bean.getImgUrl(),holder1.icon);
            holder1.tname.setText(bean.getDrugName());
            holder1.tprice.setText("¥ "+bean.getDiscountPrice());
            // Prefixes the sales-count label, so a count of 35 shows as "销量 35".
            holder1.xl.setText("销量 "+bean.getSalesNumber());
            // Set on every bind so the listener captures this row's bean id.
            holder1.itemView.setOnClickListener(v ->
            {
                Navigation.getInstance().startGoodsDesActivity(holder1.itemView.getContext(), bean.getId());
            });
        }
    }

    @Override
    public int getItemCount() {
        if (type == 1) {
            // A null list counts as an empty one.
            return model.getSalesList() != null ? model.getSalesList().size() : 0;
        } else {
            return model.getList() != null ? model.getList().size() : 0;
        }
    }

    /**
     * Same crop-then-round transform as in MyMallAdapter, but with no placeholder or error image.
     */
    private void setImage(Context context, String url, ImageView cover) {
        RequestOptions options = new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(cover);
    }

    private class MyCxViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;
        TextView discount;


        public MyCxViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.brand_bg_item);
            name = view.findViewById(R.id.brand_name_item);
            price = view.findViewById(R.id.brand_price_item);
            discount = view.findViewById(R.id.discountprice);
        }
    }

    private class MyTjViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tname;
        TextView tprice;
        TextView xl;

        public MyTjViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.tj_bg_item);
            tname = view.findViewById(R.id.tj_name_item);
            tprice = view.findViewById(R.id.tj_price_item);
            xl = view.findViewById(R.id.tj_tv_xl);
        }
    }
}
