/*
 * Lists product search results, one row per entry in the list given to the constructor, showing
 * each entry's name and image. Tapping a row opens a detail screen chosen by the entry's search
 * type and passes its product id. A null list gives an empty adapter.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class SearchContentAdapter extends BaseAdapter<SearchContentAdapter.MyContentViewholder> {
    private List<SearchResultModel.DataBean.ProductVoBean> data;

    public SearchContentAdapter(List<SearchResultModel.DataBean.ProductVoBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MyContentViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyContentViewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.collect_drug_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyContentViewholder myContentViewholder, int i) {
        SearchResultModel.DataBean.ProductVoBean bean =
                data.get(i);
        myContentViewholder.name.setText(bean.getProductName());
        // The inherited setImage loads the result's image into the icon, with holder_cover as its
        // drawable argument.
        setImage(myContentViewholder.itemView.getContext(), bean.getImgUrl(), myContentViewholder.icon, R.mipmap.holder_cover);
        // The listener captures this row's bean and is replaced on every bind, so a recycled row
        // opens the entry it currently shows.
        myContentViewholder.itemView.setOnClickListener(view -> {
            // 0: goods, 1: service, 2: mall
            switch (bean.getTypeSearch()) {
                // Every case passes the same product id; only the destination screen differs. A
                // type outside 0 to 2 matches no case, so the tap does nothing.
                case 0:
                    Navigation.getInstance().startGoodsDesActivity(myContentViewholder.itemView.getContext(), bean.getProductId());
                    break;
                case 1:
                    Navigation.getInstance().startServiceDesActivity(myContentViewholder.itemView.getContext(), bean.getProductId());
                    break;
                case 2:
                    Navigation.getInstance().startMallActvity(myContentViewholder.itemView.getContext(), bean.getProductId());
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the row's views, looked up once from the collect_drug_item layout.
     */
    public class MyContentViewholder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, gg, price;

        public MyContentViewholder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_drug_icon_item);
            name = itemView.findViewById(R.id.tv_drug_name_item);
            gg = itemView.findViewById(R.id.tv_drug_gg_item);
            price = itemView.findViewById(R.id.tv_drug_price_item);
        }
    }
}
