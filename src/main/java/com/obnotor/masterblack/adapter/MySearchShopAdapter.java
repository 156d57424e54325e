/*
 * Lists search results by product name. Tapping a row opens either the own-service screen or the
 * mall screen, chosen by the result's shop type, and passes the result's product id.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class MySearchShopAdapter extends RecyclerView.Adapter<MySearchShopAdapter.MyShopViewHolder> {

    /**
     * Each entry is a ProductVoBean, and its getProductId is the id handed to whichever screen the
     * tap opens.
     */
    private List<SearchResultModel.DataBean.ProductVoBean> shopVo;

    public MySearchShopAdapter(Context context, List<SearchResultModel.DataBean.ProductVoBean> shopVo) {
        this.shopVo = shopVo;
    }

    @NonNull
    @Override
    public MyShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyShopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_shop_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopViewHolder holder, int position) {
        SearchResultModel.DataBean.ProductVoBean bean = shopVo.get(position);
        holder.name.setText(bean.getProductName());
        holder.itemView.setOnClickListener(v -> {
            // Only the exact string "1" takes the own-service route. Any other value, such as "01"
            // or "2", opens the mall screen.
            if (bean.getShopType().equals("1")) {
                Navigation.getInstance().startServiceOwnActvity(holder.itemView.getContext(), bean.getProductId());
            } else {
                Navigation.getInstance().startMallActvity(holder.itemView.getContext(), bean.getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return shopVo != null ? shopVo.size() : 0;
    }

    public class MyShopViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only name is bound. The address and distance views keep whatever the layout gives them.
         */
        TextView name, addrss, distance;

        public MyShopViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_shop_search_name);
            addrss = itemView.findViewById(R.id.tv_shop_search_address);
            distance = itemView.findViewById(R.id.tv_search_shop_distance);
        }
    }
}
