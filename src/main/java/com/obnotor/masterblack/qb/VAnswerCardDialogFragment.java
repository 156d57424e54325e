/*
 * Shows an answer-card dialog at the bottom of the screen that lists a set of questions as
 * numbered cells, grouped by question type and coloured by answer state. initView reads the
 * question list and an evaluation flag from the arguments, counts the questions of each type and
 * builds the ordered type rows that the outer adapter uses. Each outer row hosts a six-column grid
 * whose adapter reads the shared question list by offset. Tapping a cell or the hand-in button
 * calls the registered IDialogOption and closes the dialog, but only when a receiver is set. In
 * evaluation mode the hand-in button is hidden and cells show right or wrong instead of answered
 * or unanswered.
 */
package com.obnotor.masterblack.qb;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.qb.model.AnswerBean;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class VAnswerCardDialogFragment extends BaseDialogFragment {

    private TextView handin;
    private RecyclerView optionroot;
    /**
     * Receives hand-in and cell clicks; while it is null, taps do nothing and the dialog stays
     * open.
     */
    private IDialogOption iDialogOption;
    private OptionRootAdapter optionRootAdapter;

    /**
     * Set from the EVA argument; when true, cells are graded against the correct answer and the
     * hand-in button is hidden.
     */
    private boolean isEva = false;
    /**
     * Replaced by the DATA argument in initView; every cell reads its question from this list by
     * absolute index.
     */
    private ArrayList<VExamModel.DataBean> examModel = new ArrayList<>();
    /**
     * Distinct question types in first-appearance order. typeCounts holds the count of each type
     * in the same order, so both lists always have equal length.
     */
    private List<Integer> type;
    private List<Integer> typeCounts = new ArrayList<>();
    /**
     * Question counts for type codes 0 to 3 (single-choice, multiple-choice, shared options,
     * shared stem), filled in initView and used as the cell count of each type's grid.
     */
    private int type0 = 0;
    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;
    /**
     * optionClick receives the zero-based index of the tapped question in the DATA list.
     */
    public interface IDialogOption {
        void handinClick();

        void optionClick(int position);
    }

    /**
     * The receiver is read when a tap happens, not when the views are built, so it can be set at
     * any point before the user taps.
     */
    public void setiDialogOption(IDialogOption iDialogOption) {
        this.iDialogOption = iDialogOption;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.answer_card_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the dialog only renders the data it receives in its
        // arguments.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once onStart has run; width and height both take the screen
        // width, so the card is square.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), AppUtils.getScreenWidth(activity));
    }

    @Override
    protected void initView(View view) {
        handin = view.findViewById(R.id.tv_dialog_handin);
        optionroot = view.findViewById(R.id.rv_dialog_question_option);
        examModel.clear();
        typeCounts.clear();
        // The arguments must hold the question list under DATA; EVA is optional and reads as false
        // when it is absent.
        Bundle bundle = getArguments();
        examModel = ((ArrayList<VExamModel.DataBean>) bundle.getSerializable("DATA"));
        List<Integer> types  = new ArrayList<>();
        // Maps each question's type string to a code from 0 to 3 and counts it; a type matching
        // none of the four strings adds no count and no code.
        for (int i = 0; i < examModel.size(); i++) {
            String type = examModel.get(i).getTypes();
            if (type.equals("单选题")) {
                type0++;
                types.add(0);
            } else if (type.equals("多选题")){
                type1++;
                types.add(1);
            } else if (type.equals("共用选项")){
                type2++;
                types.add(2);
            } else if (type.equals("共用题干")){
                type3++;
                types.add(3);
            }
        }
        // For example, types single, single, multi, single give type [0, 1] and typeCounts [3, 1].
        type = AppUtils.removeDuplicateWithOrder(types);
        isEva = bundle.getBoolean("EVA");
        // Pairs each distinct type, in order, with its count, so typeCounts stays index-aligned
        // with type.
        for (int i : type) {
            switch (i) {
                case 0:
                    typeCounts.add(type0);
                    break;
                case 1:
                    typeCounts.add(type1);
                    break;
                case 2:
                    typeCounts.add(type2);
                    break;
                case 3:
                    typeCounts.add(type3);
                    break;
            }
        }
        if (isEva) {
            handin.setVisibility(View.GONE);
        }
        // Vertical list with one row for each entry of type.
        optionroot.setLayoutManager(new LinearLayoutManager(activity));
        optionRootAdapter = new OptionRootAdapter();
        optionroot.setAdapter(optionRootAdapter);
        // Relays the absolute question index from a tapped cell and then closes the card.
        optionRootAdapter.setListener(position -> {
            if (iDialogOption != null) {
                iDialogOption.optionClick(position);
                dismiss();
            }
        });

    }

    @Override
    protected void initEvent() {
        handin.setOnClickListener(view -> {
            if (iDialogOption != null) {
                iDialogOption.handinClick();
                dismiss();
            }
        });
    }

    @Override
    protected void setSubView() {

    }

    @Override
    protected void onCancel() {

    }

    /**
     * Outer adapter: one row per distinct type, and each row builds its own grid of question
     * cells.
     */
    private class OptionRootAdapter extends RecyclerView.Adapter<OptionRootAdapter.OptionRootViewHolder> {
        private IRootClickListener listener;

        public void setListener(IRootClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public OptionRootViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OptionRootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_card_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionRootViewHolder holder, int i) {
            // This row's first question is at the sum of the counts of the rows before it. With
            // typeCounts [3, 2, 4], row 2 starts at 5, shows labels 6 to 9 and reports 5 to 8. This
            // matches the list only when each type's questions are contiguous and appear in this
            // order.
            int pos = 0;
            switch (i) {
                case 1:
                    pos = typeCounts.get(0);
                    break;
                case 2:
                    pos = typeCounts.get(0) + typeCounts.get(1);
                    break;
                case 3:
                    pos = typeCounts.get(0) + typeCounts.get(1) + typeCounts.get(2);
                    break;
            }
            // The cell count passed below is the type's total, which equals typeCounts.get(i).
            switch (type.get(i)) {
                case 0:

                    holder.title.setText("题型:单选");
                    // Each bind creates a fresh six-column layout manager and cell adapter for the
                    // row.
                    holder.option.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
                    DialogOptionAdapter adapter2 = new DialogOptionAdapter(pos, type0);
                    holder.option.setAdapter(adapter2);
                    // Cell clicks pass through unchanged, so the fragment receives the absolute
                    // question index.
                    adapter2.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (OptionRootAdapter.this.listener != null) {
                                OptionRootAdapter.this.listener.rootClick(position);

                            }
                        }
                    });
                    break;
                // The remaining cases differ only in the title text and in which counter sets the
                // grid size.
                case 1:
                    holder.title.setText("题型:多选");
                    holder.option.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
                    DialogOptionAdapter doptionAdapter = new DialogOptionAdapter(pos, type1);
                    holder.option.setAdapter(doptionAdapter);
                    doptionAdapter.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (OptionRootAdapter.this.listener != null) {
                                OptionRootAdapter.this.listener.rootClick(position);

                            }
                        }
                    });
                    break;
                case 2:
                    holder.title.setText("题型:共用选项");
                    holder.option.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
                    doptionAdapter = new DialogOptionAdapter(pos, type2);
                    holder.option.setAdapter(doptionAdapter);
                    doptionAdapter.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (OptionRootAdapter.this.listener != null) {
                                OptionRootAdapter.this.listener.rootClick(position);

                            }
                        }
                    });
                    break;
                case 3:
                    holder.title.setText("题型:共同题干");
                    holder.option.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
                    doptionAdapter = new DialogOptionAdapter(pos, type3);
                    holder.option.setAdapter(doptionAdapter);
                    doptionAdapter.setListener(new IDoListener() {
                        @Override
                        public void doptionClick(int position) {
                            if (OptionRootAdapter.this.listener != null) {
                                OptionRootAdapter.this.listener.rootClick(position);

                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until initView has built the type list.
            return type != null ? type.size() : 0;
        }

        public class OptionRootViewHolder extends RecyclerView.ViewHolder {

            TextView title;
            RecyclerView option;

            public OptionRootViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_option_card_title);
                option = itemView.findViewById(R.id.rv_option_card_item);

            }
        }
    }

    /**
     * Carries the absolute question index from the outer adapter to the fragment.
     */
    public interface IRootClickListener {
        void rootClick(int position);
    }

    /**
     * Grid adapter over a contiguous slice of the question list: length cells starting at index
     * start.
     */
    private class DialogOptionAdapter extends RecyclerView.Adapter<DialogOptionAdapter.DoViewHolder> {
        private int start = 0;
        private int length = 0;
        private IDoListener listener;

        public DialogOptionAdapter(int start, int length) {
            this.start = start;
            this.length = length;
        }

        public void setListener(IDoListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public DoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_option, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DoViewHolder doViewHolder, int i) {
            // Labels are one-based and click positions zero-based; with start 3, cell 0 shows 4
            // and reports 3.
            doViewHolder.option.setText(start + 1 + i + "");
            doViewHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.doptionClick(start + i);
                }
            });
            // Colours the cell from the question at its absolute index in examModel.
            setOptiopState(examModel.get(start + i), doViewHolder.option, i);
        }

        private void setOptiopState(VExamModel.DataBean dataBean, TextView option, int i) {
            // The answer list must hold at least one entry, because its first element is read.
            ArrayList<AnswerBean> beans = dataBean.getAnswer();
            String options = beans.get(0).getOptions();
            String correct = dataBean.getCorrect();
            String selectId = dataBean.getSelectId();
            String type = dataBean.getTypes();

            if (isEva) {
                if (type.equals("单选题") || type.equals("多选题")) { // 单选多选
                    setBgEva(true, options, correct, selectId, option);
                } else { //共用选项，共同题干
                    // Sub-questions are checked in order, as in the branch below: the first
                    // unanswered one marks the question unanswered and the first mismatch marks it
                    // wrong, either ending the loop. With no sub-questions no background is set.
                    ArrayList<VExamModel.DataBean.UnitListBean> beans2 = dataBean.getUnitList();
                    for (int j = 0; j < beans2.size(); j++) {
                        VExamModel.DataBean.UnitListBean tempBean = beans2.get(j);
                        String correct2 = tempBean.getCorrect();
                        String selectId2 = tempBean.getSelectId();
                        Log.e(TAG, "setOptiopState: " + correct2);
                        Log.e(TAG, "setOptiopState: " + selectId2);
                        // An empty selection means this sub-question was not answered.
                        if (selectId2.equals("")) {
                            option.setBackgroundResource(R.mipmap.card_noanswer);
                            break;
                        }
                        if (!selectId2.equals(correct2)) { //共同题干，共用选项 有一个错误就设错误
                            option.setBackgroundResource(R.mipmap.card_wrong);
                            break;
                        } else { //共用选项，共用题干
                            // The right background stays only if no later sub-question turns out
                            // to be unanswered or wrong.
                            option.setBackgroundResource(R.mipmap.card_right);
                        }

                    }
                }
            } else {
                // Outside evaluation, cells show only answered or unanswered, never whether the
                // answer is correct.
                if (type.equals("单选题") || type.equals("多选题")) {
                    if (selectId.equals("")) {
                        option.setBackgroundResource(R.mipmap.card_noanswer);
                    } else {
                        option.setBackgroundResource(R.mipmap.card_wjx);
                    }
                } else { //共用选项，共同题干
                    ArrayList<VExamModel.DataBean.UnitListBean> beans2 = dataBean.getUnitList();
                    // The first empty sub-question marks the whole question unanswered and
                    // returns; the answered background stays only when every sub-question has a
                    // selection.
                    for (int j = 0; j < beans2.size(); j++) {
                        String selectId2 = beans2.get(j).getSelectId();
                        if (selectId2.equals("")) {
                            option.setBackgroundResource(R.mipmap.card_noanswer);
                            return;
                        } else {
                            option.setBackgroundResource(R.mipmap.card_wjx);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Equals the type's total count, passed in by the outer adapter.
            return length;
        }

        public class DoViewHolder extends RecyclerView.ViewHolder {

            TextView option;

            public DoViewHolder(@NonNull View itemView) {
                super(itemView);
                option = itemView.findViewById(R.id.tv_option_dialog_item);
            }
        }
    }

    /**
     * Carries the absolute question index from a cell up to the outer adapter.
     */
    public interface IDoListener {
        void doptionClick(int position);
    }

    /**
     * Does nothing unless isChoice is true. A selection equal to the correct string counts as right.
     */
    private void setBgEva(boolean isChoice, String options, String correct, String selectId, TextView option) {
        if (isChoice) { //单选多选
            // The comparison is an exact string match, so a selection of BA against a correct AB
            // counts as wrong.
            if (selectId.equals(correct)) { // 选对
                option.setBackgroundResource(R.mipmap.card_right);

            } else { //选错
                option.setBackgroundResource(R.mipmap.card_wrong);
            }
        }
    }


}
