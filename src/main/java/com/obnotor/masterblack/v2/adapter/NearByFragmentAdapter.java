/*
 * Shows the same rows as the plain nearby list, plus a cover image. Each PoiItem's title, address,
 * distance and leading type are bound, and the first photo, when present, is loaded into the cover
 * view. A row tap passes the item to Navigation to open its detail screen.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class NearByFragmentAdapter extends BaseAdapter<NearByFragmentAdapter.NearByViewHolder> {
    private List<PoiItem> poiItems;

    /**
     * Holds the caller's list by reference, so changes to it appear after a notify call.
     */
    public NearByFragmentAdapter(List<PoiItem> poiItems) {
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
        // The distance number gets a metre suffix, e.g. 120 gives "120米".
        nearByViewHolder.dis.setText(item.getDistance() + "米");
        // With a null or empty typeDes, the type view is cleared during this bind. For "A;B" only
        // "A" is shown. A value with no second part is shown whole.
        if (item.getTypeDes() != null && !item.getTypeDes().equals("")) {
            String[] strings = item.getTypeDes().split(";");
            if (strings.length > 1) {
                nearByViewHolder.type.setText("店铺类型：" + strings[0]);
            } else {
                nearByViewHolder.type.setText("店铺类型：" + item.getTypeDes());
            }
        } else {
            nearByViewHolder.type.setText("");
        }

        // Only the first photo's URL is used. With no photo list, or an empty one, the placeholder
        // is set directly so a recycled row does not keep an earlier item's cover.
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            setImage(nearByViewHolder.itemView.getContext(), item.getPhotos().get(0).getUrl(), nearByViewHolder.cover, R.mipmap.holder_cover);
        } else {
            nearByViewHolder.cover.setImageResource(R.mipmap.holder_cover);
        }

        nearByViewHolder.itemView.setOnClickListener(view -> {
            // The lambda captures this bind's item, so the click always matches what the row
            // shows.
            Navigation.getInstance().startNearByDesActivity(nearByViewHolder.itemView.getContext(), item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return poiItems != null ? poiItems.size() : 0;
    }

    public class NearByViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView type;
        TextView dis;
        ImageView cover;

        public NearByViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_nearby_title);
            address = itemView.findViewById(R.id.tv_nearby_address);
            type = itemView.findViewById(R.id.tv_nearby_type);
            dis = itemView.findViewById(R.id.tv_nearby_distance);
            // Uses the same layout as the plain nearby list, with the cover view looked up as
            // well.
            cover = itemView.findViewById(R.id.iv_nearby_holder);
        }
    }
}
