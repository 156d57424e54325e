/*
 * Lists mixed doctor search results in one RecyclerView, choosing each row's layout from the
 * item's model value: 0 builds a question row and 1 builds a doctor card. getItemViewType reads
 * that value, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder back to the same class, so the three must agree. setData replaces the whole list and
 * redraws it. Taps open other screens through Navigation, using ids taken from the bound item.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.bean.DrSearchAllBean;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrSearchAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    /**
     * Created once and only cleared and refilled by setData, so the adapter keeps its own list
     * apart from the caller's.
     */
    private List<DrSearchAllBean> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Only view types 0 and 1 get a holder here, and the class built must match the cast made
        // in onBindViewHolder.
        switch (viewType) {
            case 0:
                holder = new AskViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ask_dr_list_item, parent, false));
                break;
            case 1:
                holder = new MyDrListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dr_list_item, parent, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DrSearchAllBean bean = mData.get(position);

        // Switches on the same model value used at creation, so the cast matches the holder built
        // for this position.
        switch (getItemViewType(position)) {
            case 0:

                AskViewHolder askViewHolder = (AskViewHolder) holder;

                askViewHolder.title.setText(bean.getTitle());
                // Visibility is set on every bind because holders are recycled: doctor name, icon
                // and state are shown, and patient info and description are hidden.
                askViewHolder.drName.setVisibility(View.VISIBLE);
                askViewHolder.icon.setVisibility(View.VISIBLE);
                askViewHolder.state.setVisibility(View.VISIBLE);
                askViewHolder.info.setVisibility(View.GONE);
                askViewHolder.des.setVisibility(View.GONE);
                // Shows the reply count, so a list of 3 gives "3位医生回复". With a null list, this
                // text is not set.
                if (bean.getList()!=null){
                    askViewHolder.drName.setText(bean.getList().size() + "位医生回复");
                }

                askViewHolder.time.setText(bean.getAddtime());

                // The answer page opens with the item's patient id and the value SpUtils returns
                // for the "user_id" key, with an empty string as the default.
                askViewHolder.itemView.setOnClickListener(v -> {
                    // 跳转回答详情页面
                    Navigation.getInstance().startAskDesActivity(askViewHolder.itemView.getContext(), bean.getPatientId(),
                            SpUtils.getString(askViewHolder.itemView.getContext(),"user_id",""));
                });

                break;
            case 1:
                MyDrListViewHolder viewHolder = (MyDrListViewHolder) holder;

                Glide.with(viewHolder.itemView.getContext())
                        .load(bean.getHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(viewHolder.icon);
                viewHolder.drname.setText(bean.getName());
                viewHolder.zc.setText(bean.getProfessional());
                // Hospital and office are joined with "  |  ", for example "City Hospital  |
                // Cardiology".
                viewHolder.ksyy.setText(bean.getHospital() + "  |  " + bean.getOffices());
                // Appending an empty string turns the grade into text, so setText receives a
                // string.
                viewHolder.pf.setText(bean.getGrade() + "");

                // The signs string is split on commas into labels, so "a,b" gives two labels.
                // Arrays.asList returns a fixed-size list backed by the split array.
                List<String> labels = Arrays.asList(bean.getSigns().split(","));
                viewHolder.labelsView.setLabels(labels);
                setImage(viewHolder.itemView.getContext(), bean.getHeadImg(), viewHolder.icon, R.mipmap.ic_launcher);

                // The ask button and the whole card both pass the doctor id but open different
                // screens.
                viewHolder.ask.setOnClickListener(v -> {
                    Navigation.getInstance().startAskDorActivity(viewHolder.itemView.getContext(), bean.getId());
                });
                viewHolder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startDocDesActivity(viewHolder.itemView.getContext(), bean.getId());
                });

                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item's own model value, so the data decides the layout of
        // each row.
        return mData != null ? mData.get(position).getModel() : 0;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * Copies the given elements into mData, so later changes to the caller's list do not reach the
     * adapter until setData runs again. Every row is then redrawn.
     */
    public void setData(List<DrSearchAllBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public class AskViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView state;
        TextView drName;
        TextView time;
        ImageView icon;
        TextView info;
        TextView des;

        public AskViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_list_drtitle_item);
            state = itemView.findViewById(R.id.tv_list_drstate_item);
            drName = itemView.findViewById(R.id.tv_dr);
            time = itemView.findViewById(R.id.tv_drlist_time);
            icon = itemView.findViewById(R.id.drlist_icon);
            info = itemView.findViewById(R.id.tv_patient_info);
            des = itemView.findViewById(R.id.tv_patient_des);
        }
    }

    private class MyDrListViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView drname, zc, ksyy, pf;
        LabelsView labelsView;
        TextView ask;

        public MyDrListViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_drlist_cover_item);
            drname = itemView.findViewById(R.id.tv_drlist_name_item);
            zc = itemView.findViewById(R.id.tv_drlist_zc_item);
            ksyy = itemView.findViewById(R.id.tv_drlist_ks_item);
            pf = itemView.findViewById(R.id.tv_drlist_score_item);
            labelsView = itemView.findViewById(R.id.tv_drlist_tag_item);
            ask = itemView.findViewById(R.id.tv_drlist_ask_item);
        }
    }

}
