/*
 * Lists CollectModel entries of one kind, fixed by product_type at construction: "0" drugs, "1"
 * courses, "2" articles. onCreateViewHolder inflates the drug or course layout for "0" or "1", and
 * the article layout for any other value. onBindViewHolder casts to the matching holder and fills
 * in the name and picture, plus the add time for articles. setData replaces the adapter's own list
 * and redraws. A row click opens the goods detail, course or web screen with the entry's
 * productId.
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

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.CollectModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Compared with equals on every create and bind, so it must not be null; it decides the layout
     * of every row.
     */
    private String product_type;

    private List<CollectModel.DataBean> data;

    /**
     * The list is created here and owned by the adapter, so rows appear only after setData.
     */
    public MyCollectAdapter(Context context, String product_type) {
        this.context = context;
        data = new ArrayList<>();
        this.product_type = product_type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so the string code alone chooses the layout and one adapter never
        // mixes row kinds.
        if (product_type.equals("0")) {
            return new MyDrugViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_drug_item, parent, false));
        } else if (product_type.equals("1")) {
            return new MyCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_course_item, parent, false));
        } else {
            return new MyArtcileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_artcile_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectModel.DataBean dataBean = data.get(position);
        if (product_type.equals("0")) {
            MyDrugViewholder myDrugViewholder = (MyDrugViewholder) holder;
            myDrugViewholder.name.setText(dataBean.getProductName());
            // Drug rows load the picture with Glide's default options, without the crop or
            // rounding requests used elsewhere in these adapters.
            Glide.with(holder.itemView.getContext()).load(dataBean.getProductImgUrl()).into(myDrugViewholder.icon);
            myDrugViewholder.itemView.setOnClickListener(v -> {
                // Every row opens the favourite's product by its productId.
                Navigation.getInstance().startGoodsDesActivity(myDrugViewholder.itemView.getContext(), dataBean.getProductId());
            });
        } else if (product_type.equals("1")) {
            MyCourseViewHolder courseViewHolder = (MyCourseViewHolder) holder;
            courseViewHolder.cName.setText(dataBean.getProductName());
            Glide.with(holder.itemView.getContext()).load(dataBean.getProductImgUrl()).into(courseViewHolder.cIcon);
            courseViewHolder.itemView.setOnClickListener(v -> {
                // The course id is the entry's productId, and the trailing 0 is passed unchanged,
                // just as in the home class rows.
                Navigation.getInstance().startCoursesActivity(courseViewHolder.itemView.getContext(), dataBean.getProductId(), 0);
            });
        } else if (product_type.equals("2")) {
            MyArtcileViewHolder artcileViewHolder = (MyArtcileViewHolder) holder;
            artcileViewHolder.title.setText(dataBean.getProductName());
            // Appending an empty string turns the add time into a String for setText.
            artcileViewHolder.time.setText(dataBean.getAddtime() + "");
            // Article rows load their picture through setImage with the launcher icon, unlike the
            // plain Glide calls for drug and course rows.
            setImage(artcileViewHolder.itemView.getContext(), dataBean.getProductImgUrl(), artcileViewHolder.icon, R.mipmap.ic_launcher);
            artcileViewHolder.itemView.setOnClickListener(v ->{
                Navigation.getInstance().startWebActivity(artcileViewHolder.itemView.getContext(),dataBean.getProductId());
            });
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Copies the entries into the adapter's own list after clearing it, so the caller may reuse
     * its list. A null argument is not allowed because addAll reads it.
     */
    public void setData(List<CollectModel.DataBean> dataBeanList) {
        data.clear();
        data.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    public class MyDrugViewholder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView gg;
        TextView price;

        /**
         * Each holder looks up its views once when the row is inflated, so binding does not search
         * the view tree again.
         */
        public MyDrugViewholder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_drug_icon_item);
            name = itemView.findViewById(R.id.tv_drug_name_item);
            gg = itemView.findViewById(R.id.tv_drug_gg_item);
            price = itemView.findViewById(R.id.tv_drug_price_item);
        }
    }

    public class MyCourseViewHolder extends RecyclerView.ViewHolder {
        ImageView cIcon;
        TextView cName;
        TextView cChapter;
        TextView cDes;

        public MyCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            cIcon = itemView.findViewById(R.id.iv_course_icon_item);
            cName = itemView.findViewById(R.id.tv_course_name_item);
            cChapter = itemView.findViewById(R.id.tv_chapter_item);
            cDes = itemView.findViewById(R.id.tv_chapter_des_item);
        }
    }

    public class MyArtcileViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView time;

        public MyArtcileViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_artical_icon_item);
            title = itemView.findViewById(R.id.tv_artical_name_item);
            time = itemView.findViewById(R.id.tv_artical_time_item);
        }
    }
}
