/*
 * Shows the products of one group as rows, each with a cover, name, price, count, checkbox and
 * delete button, and reports row actions to an IChildClickListener set by the caller. A checkbox
 * tap writes the new state into the ProductInfo and reports it with the row position. Plus and
 * minus taps only report the position and the current check state, leaving the count to the
 * listener. Delete removes the product from the list, calls doClear when the list becomes empty,
 * and redraws.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ProductInfo;

import java.util.List;

public class MyChildAdapter extends RecyclerView.Adapter<MyChildAdapter.MyChildViewHolder> {

    /**
     * 数据源
     */
    List<ProductInfo> productInfos;

    /**
     * Must be set through setListener before add, reduce or delete is tapped, since those handlers
     * call it without a null check; the checkbox handler tests for null.
     */
    private IChildClickListener listener;

    /**
     * 监听二级适配器 对应的 CheckBox 监听
     */
    public interface IChildClickListener {
        /**
         * Each callback gets the row's position in this list and whether that row's checkbox is
         * ticked at the moment of the tap.
         */
        void childListener(int groupPos, boolean isChecked);

        void doChildIncrease(int groupPos, boolean isChecked);

        void doChildDecrease(int groupPos, boolean isChecked);

        /**
         * Called after the delete button removes the last product, leaving the list empty.
         */
        void doClear();
    }

    /**
     * Keeps the caller's list itself, so delete taps remove items from the same list the caller
     * holds.
     */
    public MyChildAdapter(List<ProductInfo> productInfos) {
        this.productInfos = productInfos;
    }

    @NonNull
    @Override
    public MyChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_view_merge, parent, false);
        return new MyChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyChildViewHolder myChildViewHolder, int position) {
        ProductInfo productInfo = productInfos.get(position);
        myChildViewHolder.cName.setText(productInfo.getDrugName());
        // The price follows a yen sign and a space, so money 8 shows as "¥ 8".
        myChildViewHolder.cPrice.setText("¥ " + productInfo.getMoney());

        // Appending an empty string makes setText take text, because passing the int alone would
        // be read as a string resource id.
        myChildViewHolder.count.setText(productInfo.getCount() + "");
        // No placeholder or error image is set here, only the center crop and 10-pixel corner
        // rounding.
        RequestOptions options =
                new RequestOptions()
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(myChildViewHolder.itemView.getContext()).load(productInfo.getDrugImgUrl()).apply(options).into(myChildViewHolder.cover);
        myChildViewHolder.reduce.setOnClickListener(l -> {
            listener.doChildDecrease(position, myChildViewHolder.checkBox.isChecked());
        });
        myChildViewHolder.add.setOnClickListener(l -> {
            listener.doChildIncrease(position, myChildViewHolder.checkBox.isChecked());
        });

        /**
         * 设置CheckBox
         */
        myChildViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when the click arrives, so its new state is
                // copied into the product, and the next bind reads it from there.
                productInfo.setChoosed(((CheckBox) v).isChecked());
                myChildViewHolder.checkBox.setChecked(((CheckBox) v).isChecked());
                if (listener != null) {
                    listener.childListener(position, ((CheckBox) v).isChecked());
                }
            }
        });
        // Restores the check state from the model on every bind so a recycled view shows this
        // product's state. setChecked does not fire the click listener above.
        myChildViewHolder.checkBox.setChecked(productInfo.isChoosed());
        myChildViewHolder.delete.setOnClickListener(l->{
            // Removes by object rather than by index, so the product bound to this row is the one
            // taken out. notifyDataSetChanged then rebinds every row with current positions.
            productInfos.remove(productInfo);
            if (productInfos.size() == 0) {
                listener.doClear();
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return productInfos != null ? productInfos.size() : 0;
    }

    public IChildClickListener getListener() {
        return listener;
    }

    public void setListener(IChildClickListener listener) {
        this.listener = listener;
    }

    public class MyChildViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView cName;
        TextView cPrice;
        CheckBox checkBox;
        TextView delete;
        ImageView add;
        ImageView reduce;
        TextView count;

        public MyChildViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.goods_child_cover_item);
            cName = itemView.findViewById(R.id.goods_child_name_item);
            cPrice = itemView.findViewById(R.id.goods_child_price_item);
            checkBox = itemView.findViewById(R.id.check_box);
            add = itemView.findViewById(R.id.tv_add);
            reduce = itemView.findViewById(R.id.tv_reduce);
            count = itemView.findViewById(R.id.tv_num);
            delete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
