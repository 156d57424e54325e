package com.obnotor.masterblack.qb.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CodeModel;
import com.obnotor.masterblack.model.bean.QBFinishSingleBean;
import com.obnotor.masterblack.qb.DayAnswerCardActivity;
import com.obnotor.masterblack.qb.VAnswerCardActivity;
import com.obnotor.masterblack.qb.VWrongCardActivity;
import com.obnotor.masterblack.qb.model.AnswerBean;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.MyListView;

import java.util.List;

/**
 * Page of a single-choice question (单选题) in the qb answer card, hosted by VAnswerCardActivity,
 * DayAnswerCardActivity or VWrongCardActivity. The choice is written into the shared bean (read by
 * the card dialog and the evaluation) and, in a chapter run, saved to the server for resuming.
 * The twin of v2 ACardItemFragment; the option list, the host check and the save are shared with
 * the B/C/D pages.
 */
public class ACardFragment extends XFragment<BasePresenter> {

    private TextView des, right, wrong, analysis, submit;
    private ImageView pic;
    private MyListView question;
    private LinearLayout answerShow, think;
    private VExamModel.DataBean bean;
    private String examType, categoryId, subId;
    private boolean isCheck = false;
    private QbOptionsAdapter optionsAdapter;

    /**
     * isFrom ("1" when the run resumes) is part of the callers' signature; nothing here depends
     * on it.
     */
    public static Fragment newInstance(VExamModel.DataBean bean, String examType, String categoryId, String subId, String isFrom) {
        return withArgs(new ACardFragment(), bean, examType, categoryId, subId);
    }

    static Fragment withArgs(Fragment fragment, VExamModel.DataBean bean, String examType, String categoryId, String subId) {
        Bundle args = new Bundle();
        args.putSerializable("STATE", bean);
        args.putString("TYPE", examType);
        args.putString("CID", categoryId);
        args.putString("SID", subId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_acard;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        des = view.findViewById(R.id.tv_question_des);
        pic = view.findViewById(R.id.iv_question_pic);
        question = view.findViewById(R.id.rv_question_option);
        answerShow = view.findViewById(R.id.ll_answer_show);
        think = view.findViewById(R.id.ll_thinking);
        right = view.findViewById(R.id.tv_answer_card_right);
        wrong = view.findViewById(R.id.tv_answer_card_wrong);
        analysis = view.findViewById(R.id.tv_answer_card_analysis);
        submit = view.findViewById(R.id.tv_answer_card_resolve);

        bean = (VExamModel.DataBean) getArguments().getSerializable("STATE");
        examType = getArguments().getString("TYPE");
        categoryId = getArguments().getString("CID");
        subId = getArguments().getString("SID");
        showTitle(this, bean, des, pic);
        right.setText(bean.getCorrect());
        wrong.setText(bean.getSelectId());
        analysis.setText(bean.getAnalysis());

        question.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        optionsAdapter = new QbOptionsAdapter(bean.getAnswer(), question, bean.getCorrect());
        question.setAdapter(optionsAdapter);
        // A page built again (the pager drops far pages) shows the choice kept in the bean.
        for (int i = 0; i < bean.getAnswer().size(); i++) {
            if (bean.getAnswer().get(i).getOptions().equals(bean.getSelectId())) question.setItemChecked(i, true);
        }
        question.setOnItemClickListener((parent, v, position, id) -> {
            // Once the answer is shown the choice is locked.
            if (isCheck) return;
            String s = bean.getAnswer().get(position).getOptions();
            bean.setSelectId(s);
            bean.setCorrectState(bean.getCorrect().equals(s));
            wrong.setText(s);
            optionsAdapter.notifyDataSetChanged();
            save(this, examType, bean, categoryId, subId);
        });
        submit.setOnClickListener(v -> lookResolve());
        setExamState();
    }

    /**
     * Checked on resume, not on start: the hosts turn review mode on in onActivityResult, which
     * comes after the pages' onStart and before their onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // In evaluation mode the answer and analysis show at once and the options lock.
        if (isEva(getActivity())) {
            lookResolve();
        }
    }

    private void lookResolve() {
        if (isCheck) return;
        isCheck = true;
        answerShow.setVisibility(View.VISIBLE);
        think.setVisibility(View.VISIBLE);
        optionsAdapter.check(bean.getSelectId());
    }

    /**
     * The resolve button shows only in a chapter run ("章节").
     */
    private void setExamState() {
        submit.setVisibility("章节".equals(examType) ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the host activity is reviewing a handed-in paper (always so for the wrong-card
     * screen).
     */
    static boolean isEva(Activity host) {
        if (host instanceof VAnswerCardActivity) return ((VAnswerCardActivity) host).isEva();
        if (host instanceof DayAnswerCardActivity) return ((DayAnswerCardActivity) host).isEva();
        return ((VWrongCardActivity) host).isEva();
    }

    static void showTitle(Fragment fragment, VExamModel.DataBean bean, TextView des, ImageView pic) {
        des.setText(bean.getTitle());
        if (bean.getTitleimg() != null && !bean.getTitleimg().equals("")) {
            Glide.with(fragment).load(bean.getTitleimg()).into(pic);
            pic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the question's current answer (the bean's selectId) through
     * api/QuestionBankUserFinish/saveupdate; only a chapter run ("章节") is saved, since its
     * saved answers are what the resume reads back.
     */
    static void save(XFragment<?> fragment, String examType, VExamModel.DataBean bean, String categoryId, String subId) {
        if (!"章节".equals(examType)) return;
        QBFinishSingleBean finish = new QBFinishSingleBean();
        finish.setUserId(SpUtils.getString(fragment.getContext(), "user_id", ""));
        finish.setBankId(bean.getId());
        finish.setCategoryId(categoryId);
        finish.setCategorySubId(subId);
        finish.setSelectId(bean.getSelectId());
        fragment.addSubscription(fragment.apiStores().updateQb(finish), new ApiCallback<CodeModel>() {
            @Override
            public void onSuccess(CodeModel model) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Options of one question (or sub-question) in a ListView. Before check the rows the ListView
     * has checked show as chosen; after check(selected) the right options (labels in correct) and
     * the wrongly chosen ones (labels in selected) are marked.
     */
    static class QbOptionsAdapter extends BaseAdapter {
        private List<AnswerBean> options;
        private ListView lv;
        private String correct;
        private String selected = "";
        private boolean isCheck = false;

        QbOptionsAdapter(List<AnswerBean> options, ListView lv, String correct) {
            this.options = options;
            this.lv = lv;
            this.correct = correct;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false);
            CheckedTextView tvOption = view.findViewById(R.id.ctv_name);
            TextView tvDes = view.findViewById(R.id.tv_option);
            ImageView ivPic = view.findViewById(R.id.iv_option_pic);
            AnswerBean answer = options.get(position);
            tvOption.setText(answer.getOptions());
            tvDes.setText(answer.getAnswers());
            if (answer.getTitleimg() != null && !answer.getTitleimg().equals("")) {
                Glide.with(parent.getContext()).load(answer.getTitleimg()).into(ivPic);
                ivPic.setVisibility(View.VISIBLE);
            } else {
                ivPic.setVisibility(View.GONE);
            }
            int res;
            if (isCheck) {
                if (correct.contains(answer.getOptions())) {
                    res = R.mipmap.card_right;
                } else if (selected.contains(answer.getOptions())) {
                    res = R.mipmap.card_wrong;
                } else {
                    res = R.mipmap.card_noanswer;
                }
            } else {
                res = lv.isItemChecked(position) ? R.mipmap.card_wjx : R.mipmap.card_noanswer;
            }
            tvOption.setBackgroundResource(res);
            return view;
        }

        void check(String selected) {
            this.selected = selected;
            isCheck = true;
            notifyDataSetChanged();
        }
    }
}
