/*
 * Shows the answer options of a single sub-question as rows with an option label and answer text,
 * highlighting one row chosen by setOption. A tap writes the row index into the sub-question with
 * setSelectId and reports it to the listener. The highlight itself moves only when the caller
 * calls setOption, so the tap handler and that call work as a pair.
 */
package com.obnotor.masterblack.v2.adapter.cp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ExamModel;

public class DOptionAdapter extends RecyclerView.Adapter<DOptionAdapter.QoViewHolder> {

    private IOptionSelectListener listener;
    /**
     * Sub-question whose option list supplies the rows and which receives the tapped index.
     */
    private ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX answer;

    public DOptionAdapter(ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX answer) {
        this.answer = answer;
    }

    @NonNull
    @Override
    public QoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.question_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QoViewHolder holder, int position) {
        ExamModel.DataBean.DListBean.UnitBeanX.AListBeanX.UnitAnswerBean unitAnswerBean = answer.getUnitAnswer().get(position);
        holder.option.setText(unitAnswerBean.getOptions());
        holder.des.setText(unitAnswerBean.getAnswers());
        // The field position is compared with the bound row; the two share a name, but the field
        // holds the highlighted index.
        if (this.position == position) {
            // The highlighted row gets dr_y and every other row gets dr_n.
            holder.option.setBackgroundResource(R.mipmap.dr_y);
        } else {
            holder.option.setBackgroundResource(R.mipmap.dr_n);
        }
        holder.itemView.setOnClickListener(view -> {
            // Without a listener a tap does nothing at all, including the setSelectId write.
            if (listener != null) {
                answer.setSelectId(position);
                listener.option(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null option list yields zero rows.
        return answer.getUnitAnswer() != null ? answer.getUnitAnswer().size() : 0;
    }

    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted until setOption
     * runs.
     */
    private int position = -1;

    public void setOption(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setListener(IOptionSelectListener listener) {
        this.listener = listener;
    }

    public interface IOptionSelectListener {
        void option(int position);
    }

    public class QoViewHolder extends RecyclerView.ViewHolder {
        TextView option, des;

        public QoViewHolder(@NonNull View itemView) {
            super(itemView);
            option = itemView.findViewById(R.id.tv_question_option_item);
            des = itemView.findViewById(R.id.tv_qo_des);
        }
    }
}
