/*
 * Shows one multi-select question from an ExamModel AListBean: its title, an optional image, a
 * list of options, and a hidden block with the correct answer and the analysis. newInstance packs
 * the bean and a type string into the arguments, and initView reads them back, fills the views and
 * wires the option taps. Each tap rebuilds the pick string, compares it with the correct answer
 * and writes the result into the bean. Tapping the resolve view, or starting under a host whose
 * isEva() returns true, reveals the answer block and sets isCheck, which freezes further taps.
 * onAttach records which of the two host activities owns the fragment so that onStart can query
 * it.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BCardItemFragment extends XFragment {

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

    private static final String TAG = "BCardItemFragment";
    /**
     * Question bean taken from the arguments; the tap handler writes the attempt state, the card
     * state and the selection back into this object.
     */
    private ExamModel.DataBean.AListBean aListBean;
    /**
     * Option letters the user has picked, kept sorted; initView clears it, so a rebuilt view
     * starts with no picks.
     */
    private List<String> picked = new ArrayList<>();
    /**
     * Set once the answer is shown; after that, taps are ignored and the resolve click does
     * nothing.
     */
    private boolean isCheck = false;
    /**
     * Replaced by the TYPE argument in initView; only the value 章节 shows the resolve view, as set
     * in setExamState.
     */
    private String examType = "章节";
    OptionsListAdapter optionsListAdapter;
    AnswerCardActivity cardActivity;
    WrongCardActivity wrongCardActivity;

    /**
     * The keys STATE and TYPE must match the keys that initView reads back.
     */
    public static BCardItemFragment newInstance(ExamModel.DataBean.AListBean aListBean,String type) {
        Bundle args = new Bundle();
        args.putSerializable("STATE", aListBean);
        args.putString("TYPE",type);
        BCardItemFragment fragment = new BCardItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_answercard_a;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        picked.clear();
        if (getArguments() != null) {
            aListBean = (ExamModel.DataBean.AListBean) getArguments().getSerializable("STATE");
            examType = getArguments().getString("TYPE");
            des.setText(aListBean.getTitle());
            right.setText(aListBean.getCorrect());
            wrong.setText("");
            analysis.setText(aListBean.getAnalysis());
            // The image is loaded only for a non-null, non-empty URL; otherwise the view is set to
            // GONE, so it takes no space in the layout.
            if(aListBean.getTitleimg() != null && !aListBean.getTitleimg().equals("")){
                Glide.with(this).load(aListBean.getTitleimg()).into(pic);
                pic.setVisibility(View.VISIBLE);
            }else{
                pic.setVisibility(View.GONE);
            }
        }

        // Multiple choice mode lets the list keep several rows checked at once, which matches the
        // toggle logic in the tap handler.
        question.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        optionsListAdapter = new OptionsListAdapter(getContext(), aListBean, question);
        question.setAdapter(optionsListAdapter);
        question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once the answer is shown, the picks stay as they were.
                if(isCheck){
                    return;
                }
                // Any tap marks the bean as attempted with state 1.
                aListBean.setState(1);
                // Toggle the tapped option in the current selection
                String options = aListBean.getAnswer().get(position).getOptions();
                if (picked.contains(options)) {
                    picked.remove(options);
                } else {
                    picked.add(options);
                }
                // Sorting makes the text independent of tap order: tapping C and then A gives [A,
                // C], and the replaces turn that into "A C" (the space after the comma stays).
                // That string is what is compared with getCorrect().
                Collections.sort(picked);
                String selection = picked.toString().replace("[","").replace("]","").replace(",","");
                // Card state is 0 only for an exact string match and 1 for anything else.
                if (aListBean.getCorrect().equals(selection)) {
                    aListBean.setOptionCardState(0);
                } else {
                    aListBean.setOptionCardState(1);
                }
                aListBean.setSelectId(selection);
                wrong.setText(selection);
                // Rebinds the rows so the adapter draws them against the updated bean and the new
                // selection.
                optionsListAdapter.notifyDataSetChanged();
            }
        });
        setExamState();
    }

    private void setExamState() {

        // onStart calls this again, so the visibility is set again after each restart.
        if(examType.equals("章节")){
            submit.setVisibility(View.VISIBLE);
        }else{
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_answer_card_resolve)
    void lookResolve() {
        if (isCheck) {
            return;
        }
        answerShow.setVisibility(View.VISIBLE);
        think.setVisibility(View.VISIBLE);
        isCheck = true;
        // Passes the shown state to the adapter; no further picks reach the bean after this.
        optionsListAdapter.check(isCheck);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only one of the two host references is set, and onStart relies on that to choose whose
        // isEva() to read.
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

            // When the host reports isEva(), the card opens already resolved. It shows the stored
            // getSelectId() rather than rebuilding the text from picked, which initView cleared.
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
}
