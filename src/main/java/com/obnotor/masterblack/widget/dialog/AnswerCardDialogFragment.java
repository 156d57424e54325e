/*
 * Shows the exam answer card as a bottom dialog whose RecyclerView has one titled row per
 * non-empty question list from the bundle, each holding its own six-column grid of numbered cells.
 * initView flattens the lists into parallel titles, starts and cells lists, giving each row its
 * first pager position so numbering runs on across rows. cellBackground picks each cell's image
 * from the question state and the EVA flag. A cell tap or the hand-in button calls IDialogOption
 * and then dismisses; with no listener set, nothing happens.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored answer card of an exam paper, the ExamModel twin of qb.VAnswerCardDialogFragment.
 * The lists under "ACOUNT", "BCOUNT", "CCOUNT" and "DCOUNT" (any may be null) each give one row of
 * a six-column grid, in the pager's A, B, C, D order, and a cell reports its pager position.
 */
public class AnswerCardDialogFragment extends BaseDialogFragment {

    private TextView handin;
    private RecyclerView optionroot;
    /**
     * May be null; the hand-in and cell clicks act only when it is set.
     */
    private IDialogOption iDialogOption;

    private boolean isEva = false;
    /** One entry per non-empty list: its title, its first pager position and its cells' backgrounds. */
    private final List<String> titles = new ArrayList<>();
    /**
     * starts holds each row's first pager position, built from total, the running count of
     * questions already added.
     */
    private final List<Integer> starts = new ArrayList<>();
    private final List<List<Integer>> cells = new ArrayList<>();
    private int total = 0;

    public interface IDialogOption {
        void handinClick();

        void optionClick(int position);
    }

    public void setiDialogOption(IDialogOption iDialogOption) {
        this.iDialogOption = iDialogOption;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.answer_card_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom-anchored and square: both width and height are the screen width.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), AppUtils.getScreenWidth(activity));
    }

    @Override
    protected void initView(View view) {
        handin = view.findViewById(R.id.tv_dialog_handin);
        optionroot = view.findViewById(R.id.rv_dialog_question_option);
        // Read before the rows are built, because cellBackground depends on it.
        isEva = bundle.getBoolean("EVA");
        // The lists are cleared so that running initView again rebuilds the rows instead of
        // appending duplicates.
        titles.clear();
        starts.clear();
        cells.clear();
        total = 0;
        // Rows are added in A, B, C, D order. A null or empty list adds no row and no positions:
        // with 10 A questions, no B and 5 C, the C row starts at 10.
        addAList("题型:单选", (ArrayList<ExamModel.DataBean.AListBean>) bundle.getSerializable("ACOUNT"));
        addAList("题型:多选", (ArrayList<ExamModel.DataBean.AListBean>) bundle.getSerializable("BCOUNT"));
        addDList("题型:共用选项", (ArrayList<ExamModel.DataBean.DListBean>) bundle.getSerializable("CCOUNT"));
        addDList("题型:共用题干", (ArrayList<ExamModel.DataBean.DListBean>) bundle.getSerializable("DCOUNT"));
        // Evaluation mode only shows results, so the hand-in button is hidden.
        if (isEva) {
            handin.setVisibility(View.GONE);
        }
        optionroot.setLayoutManager(new LinearLayoutManager(activity));
        optionroot.setAdapter(new OptionRootAdapter());
    }

    /**
     * A null or empty list is skipped, so no row with an empty grid ever appears.
     */
    private void addAList(String title, ArrayList<ExamModel.DataBean.AListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<Integer> backgrounds = new ArrayList<>();
        for (ExamModel.DataBean.AListBean bean : list) {
            backgrounds.add(cellBackground(bean.getState(), bean.getOptionCardState()));
        }
        addRow(title, backgrounds);
    }

    /**
     * The same as addAList for the DListBean type, which carries the same two state fields.
     */
    private void addDList(String title, ArrayList<ExamModel.DataBean.DListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<Integer> backgrounds = new ArrayList<>();
        for (ExamModel.DataBean.DListBean bean : list) {
            backgrounds.add(cellBackground(bean.getState(), bean.getOptionCardState()));
        }
        addRow(title, backgrounds);
    }

    /**
     * Appends to the three parallel lists together so that index i means the same row in each.
     */
    private void addRow(String title, List<Integer> backgrounds) {
        titles.add(title);
        starts.add(total);
        cells.add(backgrounds);
        total += backgrounds.size();
    }

    /**
     * State 0 is an untouched question. Otherwise evaluation mode marks it right (card state 0) or
     * wrong, and the answering mode only marks it answered.
     */
    private int cellBackground(int state, int optionCardState) {
        if (state == 0) {
            return R.mipmap.card_noanswer;
        }
        if (!isEva) {
            return R.mipmap.card_wjx;
        }
        return optionCardState == 0 ? R.mipmap.card_right : R.mipmap.card_wrong;
    }

    @Override
    protected void initEvent() {
        // The dialog closes only after a listener has been told; with none set, the tap does
        // nothing.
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

    /** A cell click reports its pager position; the card closes only when a listener is set. */
    private void optionClick(int position) {
        if (iDialogOption != null) {
            iDialogOption.optionClick(position);
            dismiss();
        }
    }

    private class OptionRootAdapter extends RecyclerView.Adapter<OptionRootAdapter.OptionRootViewHolder> {

        @NonNull
        @Override
        public OptionRootViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OptionRootViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_card_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionRootViewHolder holder, int i) {
            holder.title.setText(titles.get(i));
            // Each row gets a fresh six-column GridLayoutManager; a RecyclerView may hold only
            // one, and the row view may be recycled.
            holder.option.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 6));
            // The row's start offset goes to the cell adapter so numbering and click positions run
            // on across rows.
            holder.option.setAdapter(new DialogOptionAdapter(starts.get(i), cells.get(i)));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        class OptionRootViewHolder extends RecyclerView.ViewHolder {

            TextView title;
            RecyclerView option;

            OptionRootViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_option_card_title);
                option = itemView.findViewById(R.id.rv_option_card_item);
            }
        }
    }

    private class DialogOptionAdapter extends RecyclerView.Adapter<DialogOptionAdapter.DoViewHolder> {
        private final int start;
        private final List<Integer> backgrounds;

        DialogOptionAdapter(int start, List<Integer> backgrounds) {
            this.start = start;
            this.backgrounds = backgrounds;
        }

        @NonNull
        @Override
        public DoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_option, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DoViewHolder holder, int i) {
            // Labels are 1-based, while the reported position stays 0-based.
            holder.option.setText(start + i + 1 + "");
            holder.option.setBackgroundResource(backgrounds.get(i));
            // Reports the pager position: with a row start of 10, the fourth cell (i = 3) is
            // labelled 14 and reports 13.
            holder.itemView.setOnClickListener(view -> optionClick(start + i));
        }

        @Override
        public int getItemCount() {
            // One cell per question in this row.
            return backgrounds.size();
        }

        class DoViewHolder extends RecyclerView.ViewHolder {

            TextView option;

            DoViewHolder(@NonNull View itemView) {
                super(itemView);
                option = itemView.findViewById(R.id.tv_option_dialog_item);
            }
        }
    }
}
