/*
 * Lists a shop's goods with image, name, sales, stock and price, and sets each row's buttons from
 * the page state string given at construction. State "0" offers edit and take-down, "2" offers
 * only edit, and "4" shows a review label plus a details button. Taps on the delete, edit and
 * take-down buttons call an IGoodsClickListener or open the upload screen through Navigation. An
 * islimits value of 0 blocks delete and edit with a toast.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    /**
     * Owned by the adapter and refilled only by setData.
     */
    private List<GoodsListModel.DataBean.ListBean> list = new ArrayList<>();

    private IGoodsClickListener listener;
    /**
     * Compared with "0", "2" and "4" on every bind, and any other value leaves the layout's
     * default button texts.
     */
    private String state;

    public GoodsAdapter(Context context, String state) {

        this.state = state;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_shop_manager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {

        final GoodsListModel.DataBean.ListBean bean = list.get(position);

        Glide.with(holder.itemView.getContext())
                .load(bean.getImgUrl())
                .into(holder.cover);

        // The review label is hidden first, and only state "4" shows it again.
        holder.state.setVisibility(View.GONE);
        if (state.equals("0")) {
            holder.state2.setText("编辑产品");
            holder.state3.setText("下架产品");
        } else if (state.equals("2")) {
            holder.state2.setText("编辑产品");
            holder.state3.setVisibility(View.GONE);
        } else if (state.equals("4")) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state2.setText("详情");
            holder.state.setBackgroundResource(R.color.tag_yellow);
            holder.state3.setVisibility(View.GONE);
            // An islimits of 0 gives "审核中" on yellow, and 2 gives "审核失败" on red. Other values keep
            // the yellow background set above and set no text.
            if (bean.getIslimits() == 0) {
                holder.state.setText("审核中");
                holder.state.setBackgroundResource(R.color.tag_yellow);

            } else if (bean.getIslimits() == 2) {
                holder.state.setText("审核失败");
                holder.state.setBackgroundResource(R.color.red);

            }
        }


        // Deletion needs a listener and an islimits other than 0. Otherwise a toast says the goods
        // cannot be operated on.
        holder.state1.setOnClickListener(v -> {

            if (listener != null) {
                if (bean.getIslimits() == 0) {
                    Toast.makeText(holder.itemView.getContext(), "当前商品不可操作", Toast.LENGTH_SHORT).show();

                    return;
                }
                listener.deleteGoods(bean.getId());
            } else {
                Toast.makeText(holder.itemView.getContext(), "当前商品不可操作", Toast.LENGTH_SHORT).show();
            }

        });

        // Editing is refused when islimits is 0 or no listener is set. For other values, the label
        // text set during bind decides the outcome: "审核失败" shows a toast asking the user to check
        // the entered content, and anything else opens the upload screen with an empty first
        // argument and the goods id.
        holder.state2.setOnClickListener(v -> {
            if (listener != null) {
                if (bean.getIslimits() != 0) {
                    if (holder.state.getText().toString().equals("审核失败")) {
                        Toast.makeText(holder.itemView.getContext(), "请检查录入内容", Toast.LENGTH_SHORT).show();

                    } else {
                        Navigation.getInstance().startUploadGoodsActivity(holder.itemView.getContext(), "", bean.getId());
                    }
                } else {
                    Toast.makeText(holder.itemView.getContext(), "当前商品不可操作", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(holder.itemView.getContext(), "当前商品不可操作", Toast.LENGTH_SHORT).show();
            }
        });

        // Take-down has no islimits check and does nothing when no listener is set.
        holder.state3.setOnClickListener(v -> {
            if (listener != null) {
                listener.downGoods(bean.getId());
            }
        });

        holder.name.setText(bean.getDrugName());
        // Sales and stock share one line, so 12 sold and 30 in stock gives "销量：12         库存：30".
        holder.gg.setText("销量：" + bean.getSalesNumber() + "         库存：" + bean.getStocks());
        holder.price.setText("¥ " + bean.getOriginalPrice());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Copies the elements into the adapter's own list, then redraws every row.
     */
    public void setData(List<GoodsListModel.DataBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        TextView state;
        ImageView cover;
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

    public void setListener(IGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * deleteGoods and downGoods both receive the goods id of the tapped row.
     */
    public interface IGoodsClickListener {

        public void deleteGoods(String id);

        public void downGoods(String id);
    }

}
