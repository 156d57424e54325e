/*
 * Shows one exam question inside an answer-card screen. newInstance packs the question bean and
 * exam type into arguments, and initView reads them back to show the title, correct answer,
 * analysis and optional image. Tapping an option records it on the bean as correct or wrong.
 * Revealing the answer, either through the resolve button or in onStart when the host activity
 * reports isEva(), shows the answer panels and locks further choices through isCheck. The resolve
 * button is shown only for the "章节" exam type.
 */
package com.obnotor.masterblack.v2.fragment.card;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.v2.adapter.cp.OptionsListAdapter;
import com.obnotor.masterblack.v2.ui.answercard.AnswerCardActivity;
import com.obnotor.masterblack.v2.ui.answercard.WrongCardActivity;
import com.obnotor.masterblack.widget.MyListView;

public class ACardItemFragment extends XFragment {
    private static final String TAG = "ACardItemFragment";
    @BindView(R.id.tv_question_des)
    TextView des;
    @BindView(R.id.rv_question_option)
    MyListView question;
    @BindView(R.id.ll_answer_show)
    LinearLayout answerShow;
    @BindView(R.id.ll_thinking)
    LinearLayout think;
    @BindView(R.id.tv_answer_card_right)
    TextView right;
    @BindView(R.id.tv_answer_card_wrong)
    TextView wrong;
    @BindView(R.id.tv_answer_card_analysis)
    TextView analysis;
    @BindView(R.id.tv_answer_card_resolve)
    TextView submit;
    @BindView(R.id.iv_question_pic)
    ImageView pic;
    /**
     * At most one of these two is set, by onAttach, depending on the host's type. onStart uses
     * cardActivity when it is set and otherwise wrongCardActivity.
     */
    AnswerCardActivity cardActivity;
    WrongCardActivity wrongCardActivity;
    /**
     * Becomes true once the answer is revealed and is never reset to false here. While true,
     * option taps are ignored and the adapter is told to show the answers.
     */
    private boolean isCheck = false;
    private OptionsListAdapter optionsListAdapter;
    private ExamModel.DataBean.AListBean aListBean;
    /**
     * The default is replaced by the "TYPE" argument whenever arguments are present.
     */
    private String examType="章节";

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_answercard_a;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            aListBean = (ExamModel.DataBean.AListBean) getArguments().getSerializable("STATE");
            examType = getArguments().getString("TYPE");
            des.setText(aListBean.getTitle());
            right.setText(aListBean.getCorrect());
            // This field later shows the option the user picked, so it starts blank.
            wrong.setText("");
            analysis.setText(aListBean.getAnalysis());
            // The image view is shown only for a non-null, non-empty URL and hidden otherwise.
            if (aListBean.getTitleimg() != null && !aListBean.getTitleimg().equals("")) {
                Glide.with(this).load(aListBean.getTitleimg()).into(pic);
                pic.setVisibility(View.VISIBLE);
            } else {
                pic.setVisibility(View.GONE);
            }

        }
        question.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        optionsListAdapter = new OptionsListAdapter(getContext(), aListBean, question);
        question.setAdapter(optionsListAdapter);
        question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once the answer is shown, the chosen option stays as it was.
                if (isCheck) return;
                // The tapped option's id is stored as the selection, and state 1 marks the
                // question as answered. For example, if the correct answer is "B" and option "C"
                // is tapped, the card state becomes 1 (wrong) and "C" is displayed.
                String s = aListBean.getAnswer().get(position).getOptions();
                aListBean.setSelectId(s);
                aListBean.setState(1);
                /*0 答案正确
                1 答案错误
                */
                if (aListBean.getCorrect().equals(s)) {
                    aListBean.setOptionCardState(0);
                } else {
                    aListBean.setOptionCardState(1);
                }
                wrong.setText(s);
                optionsListAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Records the host so that onStart can ask it whether evaluation mode is on.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AnswerCardActivity) {
            cardActivity = (AnswerCardActivity) activity;
        } else if (activity instanceof WrongCardActivity) {
            wrongCardActivity = (WrongCardActivity) activity;
        }
    }

    /**
     * In evaluation mode the answer is revealed as in lookResolve, and the stored selection is
     * also written back into the chosen-option field. The resolve button's visibility is set on
     * every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (cardActivity != null) {
            if (cardActivity.isEva()) {
                answerShow.setVisibility(View.VISIBLE);
                think.setVisibility(View.VISIBLE);
                isCheck = true;
                wrong.setText(aListBean.getSelectId());
                optionsListAdapter.check(isCheck);
            }

        } else {
            if (wrongCardActivity.isEva()) {
                answerShow.setVisibility(View.VISIBLE);
                think.setVisibility(View.VISIBLE);
                wrong.setText(aListBean.getSelectId());
                isCheck = true;
                optionsListAdapter.check(isCheck);
            }
        }
        setExamState();
    }

    /**
     * The button is visible only for exactly "章节"; any other type hides it.
     */
    private void setExamState() {
        if (examType.equals("章节")) {
            submit.setVisibility(View.VISIBLE);
        }else {
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the "STATE" and "TYPE" keys, which initView reads back.
     */
    public static ACardItemFragment newInstance(ExamModel.DataBean.AListBean aListBean, String type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("STATE", aListBean);
        arguments.putString("TYPE",type);
        ACardItemFragment fragment = new ACardItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reveals the answer once; later taps return early. Unlike onStart, this doesn't touch the
     * chosen-option text.
     */
    @OnClick(R.id.tv_answer_card_resolve)
    void lookResolve() {
        if (isCheck) return;
        answerShow.setVisibility(View.VISIBLE);
        think.setVisibility(View.VISIBLE);
        isCheck = true;
        optionsListAdapter.check(isCheck);
    }

}
