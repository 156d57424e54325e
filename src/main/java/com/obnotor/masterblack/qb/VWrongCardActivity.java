/*
 * Shows the questions passed in the intent extra WRONG, one pager page each, with a progress bar,
 * a "current / total" counter and the question type kept in step with the page shown. The adapter
 * picks a page fragment from each question's type string. Each page asks isEva on resume, and here
 * that stays true, so every page opens with its answer and analysis shown and its options locked.
 * The previous and next buttons and the answer-card dialog only move the pager.
 */
package com.obnotor.masterblack.qb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.qb.type.ACardFragment;
import com.obnotor.masterblack.qb.type.BCardFragment;
import com.obnotor.masterblack.qb.type.CCardFragment;
import com.obnotor.masterblack.qb.type.DCardFragment;
import com.obnotor.masterblack.ui.fragment.EmptyFragment;

import java.util.ArrayList;

/**
 * 错题解析: the wrong questions of a handed-in qb paper (extra WRONG, from
 * VAnswerEvaluationActivity), one page each, always in review mode (answers and analysis shown,
 * options locked). The twin of v2 WrongCardActivity for VExamModel.
 */
public class VWrongCardActivity extends XActivity<BasePresenter> {

    private ViewPager viewPager;
    private ProgressBar progressBar;
    private TextView current, askTotal, type;
    /**
     * The questions being paged. It is filled in initView and then read by the adapter, the page
     * listener and the buttons.
     */
    private ArrayList<VExamModel.DataBean> wrong;
    private String examType = "错题";
    private boolean isEva = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vwrong_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_ac_wrong);
        progressBar = findViewById(R.id.progressbar);
        current = findViewById(R.id.tv_question_current);
        askTotal = findViewById(R.id.tv_question_total);
        type = findViewById(R.id.tv_question_type);

        // Passed on to every page. A page shows its resolve button and saves answers only when
        // this is "章节".
        examType = getIntent().getStringExtra("TYPE");
        wrong = (ArrayList<VExamModel.DataBean>) getIntent().getSerializableExtra("WRONG");

        // Progress and counter are 1-based, so page 0 shows "1 / n". The first question's type is
        // read here, so WRONG must hold at least one question.
        progressBar.setMax(wrong.size());
        progressBar.setProgress(1);
        current.setText("1");
        askTotal.setText(" / " + wrong.size());
        type.setText("题型： " + wrong.get(0).getTypes());
        viewPager.setAdapter(new WrongAnswerCardAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting position 2 of 5 shows "3 / 5" and sets the bar to 3.
                progressBar.setProgress(position + 1);
                current.setText("" + (position + 1));
                type.setText("题型： " + wrong.get(position).getTypes());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_answer_card_pre).setOnClickListener(v -> {
            // Stays on page 0 and shows a toast instead of moving to -1.
            if (viewPager.getCurrentItem() - 1 < 0) {
                Toast.makeText(mActivity, "此次测试第一页", Toast.LENGTH_SHORT).show();
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
        });
        findViewById(R.id.tv_answer_card_next).setOnClickListener(v -> {
            // With 5 questions, page 4 is the last one, so 4 + 1 >= 5 shows the toast.
            if (viewPager.getCurrentItem() + 1 >= wrong.size()) {
                Toast.makeText(mActivity, "此次测试最后一页", Toast.LENGTH_SHORT).show();
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
        });
        findViewById(R.id.tv_answer_card_card).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", wrong);
            // The review flag goes to the dialog together with the list.
            bundle.putSerializable("EVA", isEva);
            VAnswerCardDialogFragment fragment = (VAnswerCardDialogFragment) VAnswerCardDialogFragment.newInstance(VAnswerCardDialogFragment.class, bundle);
            fragment.setiDialogOption(new VAnswerCardDialogFragment.IDialogOption() {
                @Override
                public void handinClick() {
                }

                @Override
                public void optionClick(int position) {
                    // Jumps straight to the question tapped in the dialog, without the slide
                    // animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
            fragment.show(getSupportFragmentManager(), "OPTION");
        });
    }

    /**
     * Always true: the question pages show their answers at once.
     */
    public boolean isEva() {
        return isEva;
    }

    /**
     * Pages far from the current one are destroyed and rebuilt from the shared beans, which is why
     * each page restores its choices from the bean.
     */
    public class WrongAnswerCardAdapter extends FragmentStatePagerAdapter {

        public WrongAnswerCardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            VExamModel.DataBean dataBean = wrong.get(position);
            String types = dataBean.getTypes();
            // The type string picks the page: 单选题 gives A, 多选题 gives B, 共用选项 gives C and 共用题干
            // gives D. The empty isFrom is not read by any of them.
            if (types.equals("单选题"))
                return ACardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            else if (types.equals("多选题"))
                return BCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            else if (types.equals("共用选项"))
                return CCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            else if (types.equals("共用题干"))
                return DCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            // An unknown type gets a placeholder page, so paging and the counter still line up.
            return EmptyFragment.newInstance("试题为空");
        }

        @Override
        public int getCount() {
            // This matches the bound used by the next button, so the two agree on where the last
            // page is.
            return wrong.size();
        }
    }
}
