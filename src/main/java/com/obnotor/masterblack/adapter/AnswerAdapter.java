/*
 * Shows AnswerModel.DataBean entries as consultation cards in a RecyclerView. The list given to
 * the constructor is kept by reference and read on every bind, so edits to it appear only after
 * the owner notifies the adapter. Each bound row fills its text views from one entry and, when
 * tapped, opens the detail screen for that entry's id together with the stored "user_id"
 * preference.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.AnswerModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {

    private List<AnswerModel.DataBean> data;

    /**
     * Keeps the caller's list as is; a null list is allowed and simply yields no rows.
     */
    public AnswerAdapter(List<AnswerModel.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        AnswerModel.DataBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.aContent.setText(bean.getDescribes());
        holder.time.setText(bean.getTimes());
        // Joins sex and age into one line; for example, an age of 30 ends the text with " | 30岁".
        holder.sex.setText(bean.getSexs() + " | " + bean.getAges() + "岁");
        //0 进行中 1结束
        if (bean.getIssolve() == 1) {
            holder.newAnswer.setText("问诊结束");
        } else {
            holder.newAnswer.setText("医师处理中");
        }
        // The lambda captures this row's bean, and a new listener is set on each bind so a
        // recycled holder never opens a previous row; the user id is read from preferences at tap
        // time, with an empty string as the default.
        holder.itemView.setOnClickListener(v -> {
            Navigation.getInstance().startAskDesActivity(holder.aContent.getContext(), bean.getId(),SpUtils.getString(holder.itemView.getContext(), "user_id", ""));
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding avoids repeated findViewById
     * calls.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView aContent;
        TextView time;
        TextView state;
        TextView newAnswer;
        TextView sex;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_answer_title);
            aContent = itemView.findViewById(R.id.tv_answer_content);
            time = itemView.findViewById(R.id.tv_answer_time);
            state = itemView.findViewById(R.id.tv_answer_state);
            newAnswer = itemView.findViewById(R.id.tv_answer_new);
            sex = itemView.findViewById(R.id.tv_answer_sex);
        }
    }
}
