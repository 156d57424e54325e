/*
 * Shows one compound question from an ExamModel DListBean: a list of every option text split from
 * the title, a list of sub-questions from getUnit(), and a hidden block with the correct answers
 * and the analysis. initView builds numbered lists of correct answers and analyses from the unit's
 * AList. It then listens to the option adapter, storing each pick by position in map and scoring
 * the whole map against the correct list. initUi reveals the answer block; it runs on the resolve
 * click, on an EventBus AnswerCardOptionBean whose position is not -1, or in onStart when the
 * host's isEva() is true. The fragment registers on EventBus in initView and unregisters in
 * onDestroy.
 */
package com.obnotor.masterblack.v2.fragment.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.model.bean.AnswerCardOptionBean;
import com.obnotor.masterblack.v2.adapter.cp.CQuestionOptionAdapter;
import com.obnotor.masterblack.v2.ui.answercard.AnswerCardActivity;
import com.obnotor.masterblack.v2.ui.answercard.WrongCardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CCardItemFragment extends XFragment {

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
    @BindView(R.id.rv_question_all_option)
    RecyclerView allOption;

    private static final String TAG = "CC";
    private ExamModel.DataBean.DListBean listBean;
    /**
     * Entries such as "1=B", numbered from 1 in AList order, with each answer trimmed.
     */
    private List<String> correctOptions = new ArrayList<>();
    /**
     * Entries such as "1、" followed by the analysis of that sub-question.
     */
    private List<String> currentAnalysis = new ArrayList<>();
    /**
     * Latest pick per position reported by the option adapter; a new pick for the same position
     * replaces the earlier one.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Set by initUi, but only lookResolve checks it, so events and onStart can still run initUi
     * again.
     */
    private boolean isCheck = false;
    /**
     * Only the value 章节 shows the resolve view.
     */
    private String examType;
    private CQuestionOptionAdapter questionOptionAdapter;
    AnswerCardActivity cardActivity;
    WrongCardActivity wrongCardActivity;

    public static CCardItemFragment newInstance(ExamModel.DataBean.DListBean listBean, String type) {
        Bundle args = new Bundle();
        args.putSerializable("STATE", listBean);
        args.putString("TYPE", type);
        CCardItemFragment fragment = new CCardItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_answercard_c;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initView() {
        super.initView();
        // Subscribes resove to AnswerCardOptionBean events; onDestroy holds the matching
        // unregister.
        EventBus.getDefault().register(this);
        // The lists are cleared first, so rebuilding the view does not append a second copy of the
        // answers.
        map.clear();
        correctOptions.clear();
        currentAnalysis.clear();
        if (getArguments() != null) {
            listBean = (ExamModel.DataBean.DListBean) getArguments().getSerializable("STATE");
            examType = getArguments().getString("TYPE");
            // Sub-question x gets the number x + 1, so two sub-questions with answers B and C give
            // [1=B, 2=C], which right shows as "1=B, 2=C".
            for (int x = 0; x < listBean.getUnit().getAList().size(); x++) {
                correctOptions.add((x + 1) + "=" + listBean.getUnit().getAList().get(x).getCorrect().trim());
                currentAnalysis.add((x + 1) + "、" + listBean.getUnit().getAList().get(x).getAnalysis());
            }
            right.setText(correctOptions.toString().replace("[", "").replace("]", ""));
        }
        allOption.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each comma-separated piece of the title becomes one row in the all-options list.
        allOption.setAdapter(new MyAllOptionAdapter(listBean.getTitle().split(",")));


        question.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the whole unit and reports each pick through the ICorrectOptions
        // callback below.
        questionOptionAdapter = new CQuestionOptionAdapter(listBean.getUnit());
        question.setAdapter(questionOptionAdapter);
        questionOptionAdapter.setiCorrectOptions(new CQuestionOptionAdapter.ICorrectOptions() {
            @Override
            public void cOptions(int position,String str) {
                Log.e(TAG, "cOptions: " + position);
                // Any pick marks the bean as attempted with state 1; the card state that follows
                // is 0 for a full match and 1 otherwise.
                listBean.setState(1);
                map.put(position,str);
                // For example, picks {1=B, 2=C} print as "1=B, 2=C". It counts as right only when
                // the map prints the same entries, in the same order, as correctOptions.
                String pickedText = map.toString().replace("{", "").replace("}", "").trim();
                String correctText = correctOptions.toString().replace("[", "").replace("]", "").trim();
                wrong.setText(pickedText);
                if (pickedText.equals(correctText)) {
                    listBean.setOptionCardState(0);
                }else{
                    listBean.setOptionCardState(1);
                }
            }
        });
        setExamState();

    }

    private void setExamState() {

        if (examType.equals("章节")) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //解析//显示答案
    @Subscribe
    public void resove(AnswerCardOptionBean answerCardOptionBean) {
        // A position of -1 is ignored, and any other value reveals the answer.
        if (answerCardOptionBean.getPosition() != -1) {
            initUi();
        }
    }

    /**
     * Reveals the answer and the analysis, and hands the picks to the adapter through check. It
     * scores with the same string comparison as the pick callback, but records the result as state
     * 3 when right and 2 when wrong. Calling it again scores the current map again.
     */
    private void initUi() {
        answerShow.setVisibility(View.VISIBLE);
        think.setVisibility(View.VISIBLE);
        questionOptionAdapter.check(map);
        String pickedText = map.toString().replace("{", "").replace("}", "").trim();
        String correctText = correctOptions.toString().replace("[", "").replace("]", "").trim();
        wrong.setText(pickedText);
        if (pickedText.equals(correctText)) {
            listBean.setState(3);
        }else{
            listBean.setState(2);
        }
        // Shown as the list's toString, with brackets and comma separators, for example "[1、…,
        // 2、…]".
        analysis.setText(currentAnalysis.toString());
        isCheck = true;
    }

    @OnClick(R.id.tv_answer_card_resolve)
    void lookResolve() {
        // The click is ignored once initUi has run through this method or any other path.
        if (isCheck) {
            return;
        }
        initUi();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only one host reference is set, and onStart reads isEva() from whichever one it is.
        if (activity instanceof AnswerCardActivity) {
            cardActivity = (AnswerCardActivity) activity;
        } else if (activity instanceof WrongCardActivity) {
            wrongCardActivity = (WrongCardActivity) activity;
        }
    }

    @Override
    protected void attachView() {

    }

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

    /**
     * Read-only list of the option texts split from the title. Each row's CheckedTextView is
     * hidden, so the rows show text only.
     */
    private class MyAllOptionAdapter extends RecyclerView.Adapter<MyAllOptionAdapter.MyAllOptionViewHolder> {
        private String[] options;

        public MyAllOptionAdapter(String[] options) {
            this.options = options;
        }

        @NonNull
        @Override
        public MyAllOptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyAllOptionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_option, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyAllOptionViewHolder myAllOptionViewHolder, int i) {
            myAllOptionViewHolder.ctv.setVisibility(View.GONE);
            myAllOptionViewHolder.option.setText(options[i]);
        }

        @Override
        public int getItemCount() {
            // A null array shows as an empty list instead of failing.
            return options != null ? options.length : 0;
        }

      public class MyAllOptionViewHolder extends RecyclerView.ViewHolder {
            CheckedTextView ctv;
            TextView option;

            public MyAllOptionViewHolder(@NonNull View itemView) {
                super(itemView);
                ctv = (CheckedTextView) itemView.findViewById(R.id.ctv_name);
                option = (TextView) itemView.findViewById(R.id.tv_option);
            }
        }
    }
}
