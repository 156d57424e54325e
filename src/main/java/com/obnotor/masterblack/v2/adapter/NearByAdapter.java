/*
 * Lists nearby points of interest from a map search, one row per PoiItem, showing the title,
 * address, distance and the first part of the type description. Tapping a row opens the detail
 * screen for that item through Navigation.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class NearByAdapter extends BaseAdapter<NearByAdapter.NearByViewHolder> {
    private List<PoiItem> poiItems;

    /**
     * The list is kept by reference, so the caller's later changes show up only after a notify
     * call on this adapter.
     */
    public NearByAdapter(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
    }

    @NonNull
    @Override
    public NearByViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NearByViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nearby_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NearByViewHolder nearByViewHolder, int i) {
        PoiItem item = poiItems.get(i);
        nearByViewHolder.name.setText(item.getTitle());
        nearByViewHolder.address.setText("地址：" + item.getSnippet());
        // The distance number gets a metre suffix, e.g. 350 becomes "350米".
        nearByViewHolder.dis.setText(item.getDistance() + "米");
        // With a null or empty typeDes, the type view is cleared during this bind.
        if (item.getTypeDes() != null && !item.getTypeDes().equals("")) {
            // For "A;B;C" the split gives three parts and only "A" is shown. "A;" or "A" gives one
            // part, so the whole string is shown.
            String[] strings = item.getTypeDes().split(";");
            if (strings.length > 1) {
                nearByViewHolder.type.setText("店铺类型：" + strings[0]);
            } else {
                nearByViewHolder.type.setText("店铺类型：" + item.getTypeDes());
            }
        } else {
            nearByViewHolder.type.setText("");
        }
        nearByViewHolder.itemView.setOnClickListener(view -> {
            // The lambda captures this bind's item, so a recycled row always opens the entry it
            // currently shows.
            Navigation.getInstance().startNearByDesActivity(nearByViewHolder.itemView.getContext(), item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return poiItems != null ? poiItems.size() : 0;
    }

    public class NearByViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView type;
        TextView dis;

        public NearByViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_nearby_title);
            address = itemView.findViewById(R.id.tv_nearby_address);
            type = itemView.findViewById(R.id.tv_nearby_type);
            dis = itemView.findViewById(R.id.tv_nearby_distance);
        }
    }
}
