/*
 * Binds a grid in one of two modes fixed by the constructor's type: departments from
 * DoctorOfficeModel (1) or doctors from DorListModel (2). Each mode has its own list and setter,
 * so callers must use the setter that matches the type, or getItemCount stays at 0. A tap on a
 * department opens the doctor list by department name. A doctor row opens the doctor's details and
 * its ask button opens the consultation screen, both by doctor id.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.model.DorListModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.Arrays;
import java.util.List;

public class MyGridAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private int type; //1是问诊科室2是医生列表
    /**
     * Set by setDrData and read only when type is 1; null until then.
     */
    private List<DoctorOfficeModel.DataBean> data;
    /**
     * Set by setDorListData and read only when type is 2; null until then.
     */
    private List<DorListModel.DataBean> model;

    public MyGridAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 or 2 creates no holder; getItemCount gives 0 rows for such types,
        // so none is requested.
        switch (type) {
            case 1:
                return new MyAskDoctorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ask_dr_item, parent, false));
            case 2:
                return new MyDrListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_list_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 1:
                MyAskDoctorViewHolder holder1 = (MyAskDoctorViewHolder) holder;
                final DoctorOfficeModel.DataBean bean = data.get(position);
                holder1.office.setText(bean.getName());
                setImage(holder1.itemView.getContext(), bean.getImgUrl(),
                        holder1.icon,R.mipmap.ic_launcher);
                // Passes the department name rather than an id to the doctor list screen.
                holder1.itemView.setOnClickListener((view)->{
                    Navigation.getInstance().startDocListActivity(holder1.itemView.getContext(),
                            bean.getName());
                });
                break;
            case 2:
                final  MyDrListViewHolder holder2 = (MyDrListViewHolder) holder;
                final  DorListModel.DataBean bean2 = model.get(position);
                Glide.with(holder2.itemView.getContext()).load(bean2.getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder2.icon);
                holder2.drname.setText(bean2.getName());
                holder2.zc.setText(bean2.getProfessional());
                // Joins hospital and office with a separator, for example "A  |  B".
                holder2.ksyy.setText(bean2.getHospital() +"  |  "+bean2.getOffices());
                holder2.pf.setText(bean2.getGrade());
                // Splits the comma-separated signs into labels. "a,b," gives [a, b] because split
                // drops trailing empty strings, while "" gives one empty label.
                List<String> list = Arrays.asList(bean2.getSigns().split(","));
                holder2.labelsView.setLabels(list);
                setImage(holder2.itemView.getContext(), bean2.getHeadImg(),
                        holder2.icon,R.mipmap.ic_launcher);
                // The ask button and the row both use the doctor id but open different screens.
                holder2.ask.setOnClickListener((view)->{
                    Navigation.getInstance().startAskDorActivity(holder2.itemView.getContext(), bean2.getId());
                });
                holder2.itemView.setOnClickListener((view)->{
                    Navigation.getInstance().startDocDesActivity(holder2.itemView.getContext(), bean2.getId());
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list that belongs to the current type, so filling the other list has no
        // effect.
        switch (type) {
            case 1:
                return data != null ? data.size() : 0;
            case 2:
                return model != null ? model.size() : 0;
        }
        return 0;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row.
     */
    public void setDrData(List<DoctorOfficeModel.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Also keeps the reference as given; changes the caller makes later show up only after another
     * notify.
     */
    public void setDorListData(List<DorListModel.DataBean> model) {
        this.model = model;
        notifyDataSetChanged();
    }


    private class MyAskDoctorViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView office;

        public MyAskDoctorViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.ask_dr_cover_item);
            office = (TextView) view.findViewById(R.id.tv_office_name);
        }
    }

    /**
     * Holds the doctor card views, including a LabelsView for the signs and the ask button.
     */
    private class MyDrListViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView drname;
        TextView zc;
        TextView ksyy;
        TextView pf;
        LabelsView labelsView;
        TextView ask;
        public MyDrListViewHolder(View itemView) {
            super(itemView);
            // 在此初始化语句只执行一次
            icon = (ImageView) itemView.findViewById(R.id.iv_drlist_cover_item);
            drname = (TextView) itemView.findViewById(R.id.tv_drlist_name_item);
            zc = (TextView) itemView.findViewById(R.id.tv_drlist_zc_item);
            ksyy = (TextView) itemView.findViewById(R.id.tv_drlist_ks_item);
            pf = (TextView) itemView.findViewById(R.id.tv_drlist_score_item);
            labelsView = (LabelsView) itemView.findViewById(R.id.tv_drlist_tag_item);
            ask = (TextView) itemView.findViewById(R.id.tv_drlist_ask_item);
        }
    }
}
