/*
 * Lists consultation entries in one of two layouts, chosen by a type flag. setAskData copies the
 * entries into the adapter's own list, stores the flag and redraws every row; until it is called
 * the list is empty. With type 1 a row shows patient details and a tap opens the entry's own id.
 * With any other type it shows the doctor views and a count of doctor replies, and a tap opens the
 * entry's patient id. Both paths pass the stored "user_id" preference to the detail screen.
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
import com.obnotor.masterblack.model.DorHomeModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class AskDrListAdapter extends RecyclerView.Adapter<AskDrListAdapter.AskViewHolder> {

    /**
     * Starts empty and is refilled in place by setAskData, so the adapter never holds the caller's
     * list itself.
     */
    private List<DorHomeModel.DataBean.PatientBean> patient = new ArrayList<>();
    /**
     * Display mode, set only through setAskData: 1 selects the patient layout and every other
     * value the doctor layout.
     */
    private int type;

    @NonNull
    @Override
    public AskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ask_dr_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AskViewHolder holder, int position) {
        DorHomeModel.DataBean.PatientBean bean = patient.get(position);
        holder.title.setText(bean.getTitle());
        // Each branch sets the visibility of all the views it toggles because holders are recycled
        // between rows; leaving one out would carry the previous row's visibility over.
        if (type == 1) {
            holder.time.setText(bean.getAddtime());
            //隐藏医生相关信息，显示患者相关信息
            holder.drName.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.state.setVisibility(View.GONE);

            holder.info.setVisibility(View.VISIBLE);
            holder.info.setText(bean.getSexs() + "   |   " + bean.getTimes());
            holder.des.setVisibility(View.VISIBLE);
            holder.des.setText(bean.getDescribes());
        } else {
            holder.drName.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.state.setVisibility(View.VISIBLE);

            holder.info.setVisibility(View.GONE);
            holder.des.setVisibility(View.GONE);
            if (bean.getList() != null) {
                // A reply list of three entries gives "3位医生回复".
                holder.drName.setText(bean.getList().size()+"位医生回复");

            }
        }
        // Both modes open the same detail screen with a different id: the entry id in patient mode
        // and the patient id otherwise.
        holder.itemView.setOnClickListener(v -> {
            if (type == 1) {
                Navigation.getInstance().startAskDesActivity(holder.itemView.getContext(), bean.getId(), SpUtils.getString(holder.itemView.getContext(), "user_id", ""));
            } else {
                Navigation.getInstance().startAskDesActivity(holder.itemView.getContext(), bean.getPatientId(), SpUtils.getString(holder.itemView.getContext(), "user_id", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return patient != null ? patient.size() : 0;
    }

    /**
     * Replaces the contents rather than the reference, so later changes to patientBeans do not
     * reach the adapter; a null list throws at addAll.
     */
    public void setAskData(List<DorHomeModel.DataBean.PatientBean> patientBeans, int type) {
        this.patient.clear();
        this.patient.addAll(patientBeans);
        this.type = type;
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
}
