/*
 * Shows a seller's service listings and lets each row be edited, deleted or taken down. The list
 * state given at construction, "1", "2" or "3", picks which action labels appear. For state "3" it
 * also shows a status badge driven by each item's serveStatus. setData replaces the rows and
 * refreshes the list. Delete and take-down go through an IServiceClickListener set with
 * setListener, while editing opens the upload screen directly.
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
import com.obnotor.masterblack.model.ServiceProductModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.GoodsViewHolder> {
    /**
     * Created in the constructor and never reassigned; setData copies into it rather than keeping
     * the caller's list.
     */
    private List<ServiceProductModel.DataBean> list;
    /**
     * Fixed for the adapter's life and compared with the literals "1", "2" and "3" on every bind.
     */
    private String state;
    private IServiceClickListener listener;

    public ServiceAdapter(Context context, String state) {
        list = new ArrayList<>();
        this.state = state;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_service_manager_item, viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceAdapter.GoodsViewHolder goodsViewHolder, int i) {
        ServiceProductModel.DataBean item = list.get(i);
        Glide.with(goodsViewHolder.itemView.getContext()).load(item.getImgUrl()).into(goodsViewHolder.cover);
        goodsViewHolder.name.setText(item.getServeName());
        goodsViewHolder.price.setText("¥ " + item.getDiscountPrice());
        goodsViewHolder.yj.setText("原价： ¥ " + item.getPrice());
        goodsViewHolder.num.setText("");
        // The badge is hidden first and shown again only for state "3", so a recycled row does not
        // keep an earlier badge.
        goodsViewHolder.state.setVisibility(View.GONE);
        if (state.equals("1")) {
            goodsViewHolder.state2.setText("编辑服务");
            goodsViewHolder.state3.setText("下架服务");
        } else if (state.equals("2")) {
            goodsViewHolder.state2.setText("编辑服务");
            goodsViewHolder.state3.setVisibility(View.GONE);
        } else if (state.equals("3")) {
            goodsViewHolder.state2.setText("详情");
            goodsViewHolder.state3.setVisibility(View.GONE);
            goodsViewHolder.state.setVisibility(View.VISIBLE);
            // For example, status "0" sets the first label on tag_yellow and status "4" sets the
            // second on red. Any other status leaves the badge's text and background unset by this
            // bind.
            if (item.getServeStatus().equals("0")) {
                goodsViewHolder.state.setText("审核中");
                goodsViewHolder.state.setBackgroundResource(R.color.tag_yellow);
            } else if (item.getServeStatus().equals("4")) {
                goodsViewHolder.state.setText("审核失败");
                goodsViewHolder.state.setBackgroundResource(R.color.red);
            }
        }
        // state1 and state2 answer with a toast while the status is "0" or no listener is set.
        // state3 checks only the listener.
        goodsViewHolder.state1.setOnClickListener(v -> {
            if (listener != null && !item.getServeStatus().equals("0")) {
                listener.deleteService(item.getId());
            } else {
                Toast.makeText(goodsViewHolder.itemView.getContext(), "当前不可做任何操作", Toast.LENGTH_SHORT).show();
            }
        });
        goodsViewHolder.state2.setOnClickListener(v -> {
            if (listener != null && !item.getServeStatus().equals("0")) {
                // Status "4" shows a prompt to check the entered content, then still goes on to
                // the upload screen.
                if (item.getServeStatus().equals("4")) {
                    Toast.makeText(goodsViewHolder.itemView.getContext(), "请检查录入内容", Toast.LENGTH_SHORT).show();
                }

                // Opens the upload screen with an empty first argument and the item id, without
                // calling the listener. The listener only has to be non-null.
                Navigation.getInstance().startUploadServiceActivity(goodsViewHolder.itemView.getContext(), "", item.getId());
            } else {
                Toast.makeText(goodsViewHolder.itemView.getContext(), "当前不可做任何操作", Toast.LENGTH_SHORT).show();
            }
        });
        goodsViewHolder.state3.setOnClickListener(v -> {
            if (listener != null)
                listener.downService(item.getId());
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Clears and then copies, so the adapter keeps its own list; an empty input empties the view.
     */
    public void setData(List<ServiceProductModel.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(IServiceClickListener listener) {
        this.listener = listener;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name, gg, price, state, state1, state2, state3, num, yj;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_goods_shopmanager_cover_item);
            state = itemView.findViewById(R.id.tv_shop_manger_state);
            name = itemView.findViewById(R.id.tv_goods_namemanager_item);
            gg = itemView.findViewById(R.id.tv_goods_gg_item);
            yj = itemView.findViewById(R.id.tv_service_oriprice);
            num = itemView.findViewById(R.id.tv_service_people_num);
            price = itemView.findViewById(R.id.tv_goods_managerprice_item);
            state1 = itemView.findViewById(R.id.tv_edit_goods_state1);
            state2 = itemView.findViewById(R.id.tv_edit_goods_state2);
            state3 = itemView.findViewById(R.id.tv_edit_goods_state3);
        }
    }

    /**
     * Implemented by the host to delete or take down a service by its id.
     */
    public interface IServiceClickListener {
        void deleteService(String id);

        void downService(String id);
    }
}
