package com.obnotor.masterblack.qb.type;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.widget.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Page of a multi-choice question (多选题) in the qb answer card. The picked labels are kept
 * sorted and stored as "A C", the form of the question's correct answer. The twin of v2
 * BCardItemFragment; shares the option list, host check and save of ACardFragment.
 */
public class BCardFragment extends XFragment<BasePresenter> {

    private TextView des, right, wrong, analysis, submit;
    private ImageView pic;
    private MyListView question;
    private LinearLayout answerShow, think;
    private VExamModel.DataBean bean;
    private String examType, categoryId, subId;
    private boolean isCheck = false;
    private ACardFragment.QbOptionsAdapter optionsAdapter;
    private List<String> picked = new ArrayList<>();

    public static Fragment newInstance(VExamModel.DataBean bean, String examType, String categoryId, String subId, String isFrom) {
        return ACardFragment.withArgs(new BCardFragment(), bean, examType, categoryId, subId);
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
        ACardFragment.showTitle(this, bean, des, pic);
        right.setText(bean.getCorrect());
        wrong.setText(bean.getSelectId());
        analysis.setText(bean.getAnalysis());

        question.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        optionsAdapter = new ACardFragment.QbOptionsAdapter(bean.getAnswer(), question, bean.getCorrect());
        question.setAdapter(optionsAdapter);
        // A page built again (the pager drops far pages) starts from the picks kept in the bean.
        picked.clear();
        if (!bean.getSelectId().equals("")) {
            picked.addAll(Arrays.asList(bean.getSelectId().split(" ")));
        }
        for (int i = 0; i < bean.getAnswer().size(); i++) {
            if (picked.contains(bean.getAnswer().get(i).getOptions())) question.setItemChecked(i, true);
        }
        question.setOnItemClickListener((parent, v, position, id) -> {
            if (isCheck) return;
            String options = bean.getAnswer().get(position).getOptions();
            if (picked.contains(options)) {
                picked.remove(options);
            } else {
                picked.add(options);
            }
            Collections.sort(picked);
            // Taps on C then A give "A C".
            String selection = picked.toString().replace("[", "").replace("]", "").replace(",", "");
            bean.setSelectId(selection);
            bean.setCorrectState(bean.getCorrect().equals(selection));
            wrong.setText(selection);
            optionsAdapter.notifyDataSetChanged();
            ACardFragment.save(this, examType, bean, categoryId, subId);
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
        if (ACardFragment.isEva(getActivity())) {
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

    private void setExamState() {
        submit.setVisibility("章节".equals(examType) ? View.VISIBLE : View.GONE);
    }
}
