/*
 * Shows one card per doctor answer with name, office and hospital text, a nested list of replies,
 * and question and comment buttons. The role number passed to the constructor hides buttons: role
 * 3 hides both, role 1 hides only the comment button, and any other value keeps both. Button taps
 * go to an IQuestionListenr set through setListenr, and until one is set, taps do nothing.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.AnswerDesModel;

import java.util.List;

public class DrPatientCommitAdapter extends RecyclerView.Adapter<DrPatientCommitAdapter.MyDrPCommitViewHolder> {

    /**
     * Fixed for the adapter's life, so every row is bound with the same button visibility rule.
     */
    private final int roles;
    /**
     * Held by reference as passed in, so changes made by the caller appear once the caller
     * notifies the adapter.
     */
    private List<AnswerDesModel.DataBean.ListBeanX> list;
    private IQuestionListenr listenr;

    public void setListenr(IQuestionListenr listenr1) {
        this.listenr = listenr1;
    }

    public DrPatientCommitAdapter(int roles,List<AnswerDesModel.DataBean.ListBeanX> list) {
        this.list = list;
        this.roles = roles;
    }

    @NonNull
    @Override
    public MyDrPCommitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyDrPCommitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyDrPCommitViewHolder holder, int position) {

     // Final so the click handlers below capture this row's item and read its doctor id and name
     // when tapped.
     final    AnswerDesModel.DataBean.ListBeanX listBeanX = list.get(position);
        holder.name.setText(listBeanX.getName());
        holder.zc.setText(listBeanX.getOffices());
        holder.yy.setText(listBeanX.getHospital());
        if (roles==3){
            holder.comment.setVisibility(View.GONE);
            holder.tw.setVisibility(View.GONE);
        }else if (roles==1){
            holder.comment.setVisibility(View.GONE);
        }
        holder.tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listenr!=null){
                    listenr.question(listBeanX.getDoctorId());
                }
            }
        });
        holder.comment.setOnClickListener(v->{
            if (listenr!=null){
                listenr.commentDr(listBeanX.getName(),listBeanX.getDoctorId());
            }
        });

        // Each bind builds a fresh layout manager and MyReplyAdapter from this row's own reply
        // list, so a recycled row shows only the replies of the item now bound to it.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.recyclerView.setAdapter(new MyReplyAdapter(listBeanX.getList()));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list!=null ? list.size() : 0;
    }

    public class MyDrPCommitViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView zc;
        TextView yy;
        TextView tw;
        RecyclerView recyclerView;
        TextView comment;
        public MyDrPCommitViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_good_dr_icon);
            name = itemView.findViewById(R.id.good_dr_name_item);
            zc = itemView.findViewById(R.id.tv_good_dr_zc);
            yy = itemView.findViewById(R.id.good_dr_hospital);
            tw = itemView.findViewById(R.id.dr_ask_item);
            recyclerView = itemView.findViewById(R.id.rv_reply);
            comment = itemView.findViewById(R.id.dr_ask_comment_item);
        }
    }

    /**
     * Callback for the two buttons: question receives the doctor id, and commentDr receives the
     * doctor name and id.
     */
    public interface IQuestionListenr{
        public void question(String drId);
        public void commentDr(String name,String drId);
    }
}
