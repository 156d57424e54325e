/*
 * Lists news search results; each row shows the item's image, title and type name, and a tap opens
 * a web screen for the item's id. setData copies the given items into the adapter's own list and
 * redraws. The news search fragment uses one instance, and the combined search adapter creates a
 * new one for each news section bind.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.DrSearchModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class SearchCircleAdapter extends BaseAdapter<SearchCircleAdapter.MySeachNewsViewHolder> {

    List<DrSearchModel.DataBean.NewsListBean> newsList = new ArrayList<>();

    @NonNull
    @Override
    public MySeachNewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MySeachNewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dr_search_news_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MySeachNewsViewHolder mySeachNewsViewHolder, int i) {
        DrSearchModel.DataBean.NewsListBean bean = newsList.get(i);
        // The icon is loaded from the item's image URL through the base class helper, with the
        // launcher mipmap passed as the resource argument.
        setImage(mySeachNewsViewHolder.itemView.getContext(), bean.getImgUrl(), mySeachNewsViewHolder.icon, R.mipmap.ic_launcher);
        mySeachNewsViewHolder.title.setText(bean.getTitle());
        // The view named time is filled with the type name.
        mySeachNewsViewHolder.time.setText(bean.getTypename());

        mySeachNewsViewHolder.itemView.setOnClickListener(v -> {
            // Only the item's id is handed to the web screen.
            Navigation.getInstance().startWebActivity(mySeachNewsViewHolder.itemView.getContext(), bean.getId());
        });

    }

    @Override
    public int getItemCount() {
        return newsList != null ? newsList.size() : 0;
    }

    public void setData(List<DrSearchModel.DataBean.NewsListBean> list) {


        // Clearing then copying means a null argument empties the adapter, and later changes to
        // the caller's list don't reach this adapter until setData is called again.
        newsList.clear();
        if (list != null) {
            newsList.addAll(list);
        }
        notifyDataSetChanged();

    }


    public class MySeachNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView time;
        LinearLayout item;

        public MySeachNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_artical_icon_item);
            title = itemView.findViewById(R.id.tv_artical_name_item);
            time = itemView.findViewById(R.id.tv_artical_time_item);
            item = itemView.findViewById(R.id.ll_search_news);

        }

    }
}
