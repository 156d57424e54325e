/*
 * Shows one multi-part exam card: the question title, an optional picture and a list of options,
 * and grades the user's picks against the card's correct answers. initView reads the card and exam
 * type from the arguments and builds the "n=answer" strings. It also wires the option adapter,
 * whose callback records each pick in map and marks the card answered and right or wrong. The
 * reveal step runs once from the resolve button, or on each start while the host activity reports
 * evaluation mode. It shows the answer panels and writes the final state into the card. onAttach
 * captures the host activity and onStart reads it.
 */
package com.obnotor.masterblack.v2.fragment.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.v2.adapter.cp.DQuestionOptionAdapter;
import com.obnotor.masterblack.v2.ui.answercard.AnswerCardActivity;
import com.obnotor.masterblack.v2.ui.answercard.WrongCardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DCardItemFragment extends XFragment {

    @BindView(R.id.tv_question_des)
    TextView des;
    @BindView(R.id.rv_question_option)
    RecyclerView question;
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


    AnswerCardActivity cardActivity;
    WrongCardActivity wrongCardActivity;


    private String examType;
    private DQuestionOptionAdapter questionOptionAdapter;

    /**
     * Card data read from the arguments. Its state becomes 1 once any option is picked, then 2 or
     * 3 when the answers are revealed wrong or right.
     */
    private ExamModel.DataBean.DListBean listBean;
    /**
     * One "n=answer" string per sub-question, with n starting at 1, in the order of the unit's
     * answer list.
     */
    private List<String> correctOptions = new ArrayList<>();
    private List<String> currentAnalysis = new ArrayList<>();
    /**
     * Picked option per reported position; a later pick for the same position replaces the earlier
     * one.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Set true by the first reveal, so the resolve button cannot run the reveal again.
     */
    private boolean isCheck = false;



    /**
     * Packs the card under "STATE" and the exam type under "TYPE"; initView reads both keys back,
     * so the keys must stay in step.
     */
    public static DCardItemFragment newInstance(ExamModel.DataBean.DListBean state, String type) {
        Bundle args = new Bundle();
        args.putSerializable("STATE", state);
        args.putString("TYPE", type);
        DCardItemFragment fragment = new DCardItemFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_answercard;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {

            listBean = (ExamModel.DataBean.DListBean) getArguments().getSerializable("STATE");
            examType = getArguments().getString("TYPE");

            des.setText(listBean.getTitle());

            // For answers A and C this yields correctOptions ["1=A", "2=C"] and analyses ["1、" +
            // first analysis, "2、" + second analysis].
            for (int i = 0; i < listBean.getUnit().getAList().size(); i++) {
                correctOptions.add((i + 1) + "=" + listBean.getUnit().getAList().get(i).getCorrect().trim());
                currentAnalysis.add((i + 1) + "、" + listBean.getUnit().getAList().get(i).getAnalysis());
            }

            // Stripping the list brackets makes the right-answer text read "1=A, 2=C".
            right.setText(correctOptions.toString()
                    .replace("[", "")
                    .replace("]", ""));


            // The picture shows only for a non-null, non-empty URL; otherwise its view is set to
            // GONE and takes no space.
            if (listBean.getTitleimg() != null && !listBean.getTitleimg().equals("")) {
                Glide.with(this).load(listBean.getTitleimg()).into(pic);
                pic.setVisibility(View.VISIBLE);
            }else {
                pic.setVisibility(View.GONE);
            }

        }
        question.setLayoutManager(new LinearLayoutManager(getContext()));
        questionOptionAdapter = new DQuestionOptionAdapter(listBean.getUnit());
        question.setAdapter(questionOptionAdapter);
        questionOptionAdapter.setiCorrectOptions(new DQuestionOptionAdapter.ICorrectOptions() {
            @Override
            public void cOptions(int position, String option) {
                // Any pick marks the card as answered (state 1), whether or not the pick is
                // correct.
                listBean.setState(1);
                map.put(position, option);
                // Map.toString gives "key=value, ..." text. The check below requires it to match
                // correctOptions' "1=A, 2=C" form exactly, including entry order.
                String s = map.toString()
                        .replace("{", "")
                        .replace("}", "")
                        .trim();
                String current = correctOptions.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .trim();

                wrong.setText(s);
                // optionCardState 0 means the picks match in full; 1 means one differs or is still
                // unpicked. For example, the single pick "1=A" against "1=A, 2=C" differs, so it
                // gets 1.
                if (s.equals(current)) {

                    listBean.setOptionCardState(0);
                } else {

                    listBean.setOptionCardState(1);
                }


            }
        });

        setExamState();


    }

    /**
     * The resolve button shows only for the literal exam type compared here and is hidden for
     * every other type. onStart calls this again, so the visibility is re-applied on each start.
     */
    private void setExamState() {

        if (examType.equals("章节")) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this fragment makes no requests of its own.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The isCheck guard lets this button run the reveal at most once per fragment instance.
     */
    @OnClick(R.id.tv_answer_card_resolve)
    void lookResolve() {
        if (isCheck) {
            return;
        }
        initUi();

    }

    /**
     * Shows both answer panels and lets the adapter mark the picks held in map. It stores state 3
     * when the picked text equals the correct text, else 2.
     */
    private void initUi() {
        answerShow.setVisibility(View.VISIBLE);
        think.setVisibility(View.VISIBLE);


        questionOptionAdapter.check(map);

        String s = map.toString()
                .replace("{", "")
                .replace("}", "");
        // Same string comparison as the pick callback, so it also depends on map's entry order
        // matching correctOptions.
        if (s.equals(correctOptions.toString().replace("[", "").replace("]", ""))) {

            listBean.setState(3);
        } else {

            listBean.setState(2);
        }
        wrong.setText(s);
        // currentAnalysis is shown with its list brackets, e.g. "[1、x, 2、y]".
        analysis.setText(currentAnalysis.toString());

        isCheck = true;


    }

    /**
     * Only one host field is set, chosen by the activity's type; the other stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AnswerCardActivity) {
            cardActivity = ((AnswerCardActivity) activity);
        } else if (activity instanceof WrongCardActivity) {
            wrongCardActivity = ((WrongCardActivity) activity);
        }


    }

    /**
     * In evaluation mode the reveal runs on every start. This call does not pass through
     * lookResolve's isCheck check, so it can repeat. The host is cardActivity when set, else
     * wrongCardActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (cardActivity != null) {
            if (cardActivity.isEva()) {
                initUi();
            }
        } else {
            if (wrongCardActivity.isEva()) {
                initUi();
            }
        }

        setExamState();
    }


}
