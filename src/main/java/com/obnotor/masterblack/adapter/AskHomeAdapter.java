/*
 * Drives one of two home-screen lists from a single DorHomeModel.DataBean, with the mode fixed at
 * construction: type 1 shows the doctor entries and type 2 the news entries. The same type value
 * picks the holder class in onCreateViewHolder, the casting branch in onBindViewHolder and the
 * sublist size in getItemCount, so all three must stay in step. Images go through BaseAdapter's
 * setImage, which gets the row's URL, its image view and the holder_cover resource. A tap opens
 * the doctor or topic detail screen.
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
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.utils.Navigation;

public class AskHomeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's whole life; only 1 and 2 produce rows.
     */
    private int type;
    /**
     * Shared by both modes, each reading a different sublist of it; it must be non-null because
     * getItemCount dereferences it directly.
     */
    private DorHomeModel.DataBean data;

    public AskHomeAdapter(int type, DorHomeModel.DataBean data) {
        this.type = type;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; the layout depends only on the constructor's
        // type.
        switch (type) {
            case 1:
                return new GoodDrViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.good_dr_item, parent, false));
            case 2:
                return new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 1:
                // The cast holds because onCreateViewHolder built a GoodDrViewHolder for the same
                // type value.
                GoodDrViewHolder drViewHolder = (GoodDrViewHolder) holder;
                DorHomeModel.DataBean.DoctorBean bean = data.getDoctor().get(position);
                drViewHolder.name.setText(bean.getName());
                drViewHolder.yy.setText(bean.getHospital());
                drViewHolder.zc.setText(bean.getProfessional());
                setImage(drViewHolder.itemView.getContext(), bean.getHeadImg(), drViewHolder.icon, R.mipmap.holder_cover);
                drViewHolder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startDocDesActivity(drViewHolder.itemView.getContext(), null);
                });
                break;
            case 2:
                // The news branch mirrors the doctor branch but reads getNews and fills the title
                // and cover only.
                TopicViewHolder topicHolder = (TopicViewHolder) holder;
                DorHomeModel.DataBean.NewsBean newsBean = data.getNews().get(position);
                topicHolder.name.setText(newsBean.getTitle());
                setImage(topicHolder.itemView.getContext(), newsBean.getImgUrl(), topicHolder.cover, R.mipmap.holder_cover);
                topicHolder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startTopicDesActivity(topicHolder.itemView.getContext(), null);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a type other than 1 or 2 and for a missing sublist; for example, type 2
        // with three news entries gives three rows.
        switch (type) {
            case 1:
                return data.getDoctor() != null ? data.getDoctor().size() : 0;
            case 2:
                return data.getNews() != null ? data.getNews().size() : 0;
        }
        return 0;
    }


    /**
     * Private holders for the two modes, each looking up its own item layout's views once.
     */
    private class GoodDrViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView zc;
        TextView yy;

        public GoodDrViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_good_dr_icon);
            name = view.findViewById(R.id.good_dr_name_item);
            zc = view.findViewById(R.id.tv_good_dr_zc);
            yy = view.findViewById(R.id.good_dr_hospital);
        }
    }

    private class TopicViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView name;

        public TopicViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_topic_icon_item);
            name = view.findViewById(R.id.tv_topic_name_item);
        }
    }
}
