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
import com.obnotor.masterblack.qb.model.AnswerBean;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of a shared-options question (共用选项) in the qb answer card: each sub-question of the
 * unit list picks one of the question's options. A pick is stored on the sub-question, and the
 * question's selectId becomes the picks so far ("1=B, 2=C"). The twin of v2 CCardItemFragment;
 * DCardFragment differs only in where a sub-question's options come from.
 */
public class CCardFragment extends XFragment<BasePresenter> {

    private TextView des, right, wrong, analysis, submit;
    private ImageView pic;
    private LinearLayout units, answerShow, think;
    private VExamModel.DataBean bean;
    private String examType, categoryId, subId;
    private boolean isCheck = false;
    private List<ACardFragment.QbOptionsAdapter> adapters = new ArrayList<>();

    public static Fragment newInstance(VExamModel.DataBean bean, String examType, String categoryId, String subId, String isFrom) {
        return ACardFragment.withArgs(new CCardFragment(), bean, examType, categoryId, subId);
    }

    /**
     * The options a sub-question picks from: here the question's shared ones.
     */
    protected List<AnswerBean> options(VExamModel.DataBean bean, VExamModel.DataBean.UnitListBean unit) {
        return bean.getAnswer();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ccard;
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
        units = view.findViewById(R.id.ll_units);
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

        List<String> correctOptions = new ArrayList<>();
        List<String> currentAnalysis = new ArrayList<>();
        adapters.clear();
        for (int x = 0; x < bean.getUnitList().size(); x++) {
            VExamModel.DataBean.UnitListBean unit = bean.getUnitList().get(x);
            correctOptions.add((x + 1) + "=" + unit.getCorrect());
            currentAnalysis.add((x + 1) + "、" + unit.getAnalysis());
            addUnit(x, unit);
        }
        right.setText(correctOptions.toString().replace("[", "").replace("]", ""));
        analysis.setText(currentAnalysis.toString().replace("[", "").replace("]", ""));
        wrong.setText(bean.getSelectId());
        submit.setOnClickListener(v -> lookResolve());
        setExamState();
    }

    /**
     * One block per sub-question: "N、title" above its options.
     */
    private void addUnit(int x, VExamModel.DataBean.UnitListBean unit) {
        TextView title = new TextView(getContext());
        title.setText((x + 1) + "、" + unit.getTitle());
        units.addView(title);
        MyListView lv = new MyListView(getContext());
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<AnswerBean> options = options(bean, unit);
        ACardFragment.QbOptionsAdapter adapter = new ACardFragment.QbOptionsAdapter(options, lv, unit.getCorrect());
        lv.setAdapter(adapter);
        adapters.add(adapter);
        units.addView(lv);
        // A page built again (the pager drops far pages) shows the picks kept in the beans.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getOptions().equals(unit.getSelectId())) lv.setItemChecked(i, true);
        }
        lv.setOnItemClickListener((parent, v, position, id) -> {
            if (isCheck) return;
            unit.setSelectId(options.get(position).getOptions());
            List<String> picks = new ArrayList<>();
            boolean allRight = true;
            for (int j = 0; j < bean.getUnitList().size(); j++) {
                VExamModel.DataBean.UnitListBean u = bean.getUnitList().get(j);
                if (!u.getSelectId().equals("")) picks.add((j + 1) + "=" + u.getSelectId());
                allRight = allRight && u.getSelectId().equals(u.getCorrect());
            }
            bean.setSelectId(picks.toString().replace("[", "").replace("]", ""));
            bean.setCorrectState(allRight);
            wrong.setText(bean.getSelectId());
            adapter.notifyDataSetChanged();
            ACardFragment.save(this, examType, bean, categoryId, subId);
        });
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
        for (int x = 0; x < adapters.size(); x++) {
            adapters.get(x).check(bean.getUnitList().get(x).getSelectId());
        }
    }

    private void setExamState() {
        submit.setVisibility("章节".equals(examType) ? View.VISIBLE : View.GONE);
    }
}
