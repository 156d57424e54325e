/*
 * Lists the sub-questions of one unit, each row holding a numbered title, an optional image and a
 * single-choice grid of options drawn by COptionsListAdapter. A tap records the picked grid index
 * in picked under the 0-based row position. It also reports the 1-based question number and option
 * string through ICorrectOptions. check() merges the answer map, keyed by 1-based number, and
 * switches on marking, after which taps are ignored. Each rebind then passes that row's entry to
 * the grid adapter.
 */
package com.obnotor.masterblack.v2.adapter.cp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ExamModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CQuestionOptionAdapter extends RecyclerView.Adapter<CQuestionOptionAdapter.QoViewHolder> {
    private static final String TAG = "CC";

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private ArrayList<ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX> answer;

    public CQuestionOptionAdapter(ExamModel.DataBean.DListBean.UnitBeanX answer) {
        this.answer = answer.getAList();
    }

    @NonNull
    @Override
    public QoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_option_item_c, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QoViewHolder holder, int position) {
        ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX answerBean = answer.get(position);
        // The visible number is 1-based: position 0 shows "1、" followed by the title.
        holder.title.setText((position + 1) + "、" + answerBean.getTitle());
        holder.des.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // A new grid adapter is built on every bind, so per-row state survives rebinding only
        // through picked and map.
        COptionsListAdapter adapter = new COptionsListAdapter(holder.itemView.getContext(), answerBean.getUnitAnswer(), holder.des);
        holder.des.setAdapter(adapter);
        // The saved pick is restored after the new adapter is set, so the recreated grid shows the
        // same checked cell.
        Integer pickedOption = picked.get(position);
        if (pickedOption != null)
            holder.des.setItemChecked(pickedOption, true);
        if (isCheck) {
            // map.get returns null when that question number has no entry; COptionsListAdapter
            // tests for null before comparing.
            adapter.setMap(isCheck, map.get((position + 1)));
        }
        if (answerBean.getTitleimg() != null && !answerBean.getTitleimg().equals("")) {
            Glide.with(holder.itemView.getContext()).load(answerBean.getTitleimg()).into(holder.pic);
            holder.pic.setVisibility(View.VISIBLE);
        } else {
            holder.pic.setVisibility(View.GONE);
        }
        holder.des.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Once check() has run, taps no longer change the pick or report anything.
                if (isCheck)
                    return;
                picked.put(position, i);

                // For example, tapping the third option of the second row reports number 2 with
                // that option's getOptions() string.
                if (iCorrectOptions != null)
                    iCorrectOptions.cOptions(position + 1, answerBean.getUnitAnswer().get(i).getOptions());
                Log.e(TAG, "onItemClick: " + map.size());
                // Redrawing the grid lets the newly checked cell pick up card_wjx.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return answer != null ? answer.size() : 0;
    }

    /**
     * Keyed by 1-based question number, filled only by check().
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Keyed by 0-based row position, holding the picked grid index.
     */
    private Map<Integer, Integer> picked = new HashMap<>();
    private boolean isCheck = false;

    /**
     * putAll merges, so entries from earlier calls remain unless overwritten, and isCheck is never
     * switched back off.
     */
    public void check(Map<Integer, String> check) {
        isCheck = true;
        this.map.putAll(check);
        Log.e(TAG, "check: " + map.get(1));
        notifyDataSetChanged();
    }


    public ICorrectOptions iCorrectOptions;

    public void setiCorrectOptions(ICorrectOptions iCorrectOptions) {
        this.iCorrectOptions = iCorrectOptions;
    }

    /**
     * Receives the 1-based question number and the chosen option string on each tap before
     * marking.
     */
    public interface ICorrectOptions {
        void cOptions(int number, String option);
    }

    public class QoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        GridView des;
        ImageView pic;

        public QoViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_question_des_d);
            des = itemView.findViewById(R.id.rv_question_option_d);
            pic = itemView.findViewById(R.id.iv_question_pic);
        }
    }
}
