/*
 * Lists the sub-questions of one unit, each row holding a numbered title and a single-choice
 * option list drawn by CDOptionsListAdapter. A tap saves the chosen index in picked under the
 * 0-based row position and reports the 1-based question number and option string through
 * ICorrectOptions. check() merges the answer map, keyed by 1-based number, and turns on marking,
 * after which taps are ignored. Rebinds then give each option list its stored answer.
 */
package com.obnotor.masterblack.v2.adapter.cp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DQuestionOptionAdapter extends RecyclerView.Adapter<DQuestionOptionAdapter.QoViewHolder> {
    private ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX> answer;

    public DQuestionOptionAdapter(ExamModel.DataBean.DListBean.UnitBeanX answer) {
        this.answer = answer.getAList();
    }

    @NonNull
    @Override
    public QoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_option_item_d, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QoViewHolder holder, final int position) {
        // answer may be null only while getItemCount reports zero rows, so get is never reached
        // for a null list.
        ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX answerBean = answer.get(position);
        holder.title.setText((position + 1) + "、" + answerBean.getTitle());
        holder.des.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // A fresh inner adapter per bind means the checked row survives only through picked.
        final CDOptionsListAdapter adapter = new CDOptionsListAdapter(holder.itemView.getContext(), answerBean.getUnitAnswer(), holder.des);
        holder.des.setAdapter(adapter);
        Integer pickedOption = picked.get(position);
        // Restores the saved choice on the new adapter so a rebind does not lose it.
        if (pickedOption != null)
            holder.des.setItemChecked(pickedOption, true);
        // map is filled only by check(), which also sets isCheck, so this runs only after check()
        // received at least one entry; check() with an empty map turns on marking without passing
        // any answer to the rows.
        if (map.size() != 0)
            adapter.setMap(map.get((position + 1)), isCheck);
        holder.des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // After check() the lists are frozen: taps neither change picked nor report.
                if (isCheck)
                    return;
                picked.put(position, i);

                // For example, choosing option B of the first row reports (1, "B"), taking the
                // string from getOptions().
                if (iCorrectOptions != null)
                    iCorrectOptions.cOptions(position + 1, answerBean.getUnitAnswer().get(i).getOptions());
                // Redrawing the inner list lets the newly checked row take card_wjx.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Answers by 1-based question number; entries from successive check() calls are merged.
     */
    private Map<Integer, String> map = new HashMap<>();
    private Map<Integer, Integer> picked = new HashMap<>();
    private boolean isCheck = false;

    /**
     * Marking cannot be switched off again, since isCheck is only ever set to true.
     */
    public void check(Map<Integer, String> check) {
        isCheck = true;
        this.map.putAll(check);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return answer != null ? answer.size() : 0;
    }

    public ICorrectOptions iCorrectOptions;

    public void setiCorrectOptions(ICorrectOptions iCorrectOptions) {
        this.iCorrectOptions = iCorrectOptions;
    }

    /**
     * Called on each tap before marking with the 1-based question number and the chosen option
     * string.
     */
    public interface ICorrectOptions {
        void cOptions(int number, String option);
    }

    public class QoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        MyListView des;

        public QoViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_question_des_d);
            des = itemView.findViewById(R.id.rv_question_option_d);
        }
    }
}
