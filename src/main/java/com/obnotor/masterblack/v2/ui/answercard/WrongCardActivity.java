/*
 * Steps through wrong-answer questions handed over in the intent as four serialized lists,
 * labelled single-choice, multiple-choice, shared-option and shared-stem. The pager lays the lists
 * end to end in that order, so each one owns a contiguous range of positions sized by its count.
 * The adapter maps a position to a list index by subtracting the earlier counts, and the page
 * listener uses the same ranges to update the progress bar, the counter and the type label.
 * Previous and next move one page within 0..total-1, and the card button opens a dialog whose
 * option click jumps straight to a page.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.ui.fragment.EmptyFragment;
import com.obnotor.masterblack.v2.fragment.card.ACardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.BCardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.CCardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.DCardItemFragment;
import com.obnotor.masterblack.widget.dialog.AnswerCardDialogFragment;

import java.util.ArrayList;

/**
 * 错题解析单独界面
 */
public class WrongCardActivity extends XActivity {

    private static final String TAG = "AnswerCardActivity";
    @BindView(R.id.vp_ac_wrong)
    ViewPager viewPager;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.tv_question_current)
    TextView current;
    @BindView(R.id.tv_question_total)
    TextView askTotal;
    @BindView(R.id.tv_question_type)
    TextView type;

    /**
     * The A and B lists share the AListBean element type, and C and D share DListBean; any of them
     * is null when its extra is absent.
     */
    private ArrayList<ExamModel.DataBean.AListBean> aListBean;
    private ArrayList<ExamModel.DataBean.AListBean> bListBean;
    private ArrayList<ExamModel.DataBean.DListBean> cListBean;
    private ArrayList<ExamModel.DataBean.DListBean> dListBean;
    /**
     * Sizes of the four lists, 0 for a missing list; they bound the pager ranges.
     */
    private int aCount,bCount,cCount,dCount;
    /**
     * Number of pages, the sum of the four sizes; it must start at 0 because initView only adds to
     * it.
     */
    private int total = 0;

    private String examType = "章节";
    /**
     * Stays true, since nothing in this class assigns it again; read through isEva().
     */
    private boolean isEva = true;


    @Override
    protected void initView() {
        Intent intent = getIntent();
        examType = intent.getStringExtra("TYPE");
        aListBean = (ArrayList<ExamModel.DataBean.AListBean>) intent.getSerializableExtra("ALIST");
        bListBean = (ArrayList<ExamModel.DataBean.AListBean>) intent.getSerializableExtra("BLIST");
        cListBean = (ArrayList<ExamModel.DataBean.DListBean>) intent.getSerializableExtra("CLIST");
        dListBean = (ArrayList<ExamModel.DataBean.DListBean>) intent.getSerializableExtra("DLIST");

        aCount = aListBean != null ? aListBean.size() : 0;
        bCount = bListBean != null ? bListBean.size() : 0;
        cCount = cListBean != null ? cListBean.size() : 0;
        dCount = dListBean != null ? dListBean.size() : 0;

        // Adds the same sizes as the counts: for example, 3 single, 2 multiple, 0 shared-option
        // and 1 shared-stem give a total of 6.
        if (aListBean != null && aListBean.size() > 0) {
            total += aListBean.size();
        }
        if (bListBean != null && bListBean.size() > 0) {
            total += bListBean.size();
        }
        if (cListBean != null && cListBean.size() > 0) {
            total += cListBean.size();
        }
        if (dListBean != null && dListBean.size() > 0) {
            total += dListBean.size();
        }

        progressBar.setMax(total);
        // Page 0 is on screen first and is shown as question 1, so the progress bar and the
        // counter start at 1.
        progressBar.setProgress(1);
        current.setText("1");
        askTotal.setText(" / "+total);

        viewPager.setAdapter(new WrongAnswerCardAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MyWrongOnPageChangeListener());
        // An offscreen limit of total keeps every page's fragment alive once created; with a total
        // of 0, ViewPager falls back to its default of 1.
        viewPager.setOffscreenPageLimit(total);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_ac_back).setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wrong;
    }

    public class WrongAnswerCardAdapter extends FragmentStatePagerAdapter {

        public WrongAnswerCardAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * With counts 3, 2, 0, 1, position 4 fails position < 3, then 4 - 3 = 1 < 2 picks B index
         * 1. Position 5 gives 5 - 3 = 2, which is not below 2, skips C because its count is 0, and
         * 5 - 3 - 2 - 0 = 0 < 1 picks D index 0. Each zero-count check keeps an empty list from
         * being read.
         */
        @Override
        public Fragment getItem(int position) {
            if (aCount!=0&&position < aCount){
                return ACardItemFragment.newInstance(aListBean.get(position),examType);
            }else if(bCount!=0&& position - aCount<bCount){
                return BCardItemFragment.newInstance(bListBean.get(position - aCount),examType);
            }else if (cCount!=0&&position-aCount-bCount<cCount){
                return CCardItemFragment.newInstance(cListBean.get(position - aCount - bCount),examType);
            }else if (dCount!=0&&position-aCount-bCount-cCount<dCount){
                return DCardItemFragment.newInstance(dListBean.get(position-aCount-bCount-cCount),examType);
            }else{
                // Fallback page showing a message that the question is empty.
                return EmptyFragment.newInstance("试题为空");
            }
        }

        @Override
        public int getCount() {
            return total;
        }

    }

    private class MyWrongOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Uses the adapter's ranges plus >= 0 checks: with counts 3, 2, 0, 1, position 3 gives 3 -
         * 3 = 0 and shows multiple choice. When no range matches, the label keeps its previous
         * text.
         */
        @Override
        public void onPageSelected(int position) { //position从0开始
            progressBar.setProgress(position+1);
            current.setText(""+(position+1));//第一个是+1
            if (aCount!=0&&position < aCount){
                type.setText("题型：单选");
            }else if(bCount!=0&&position-aCount>=0&& position - aCount<bCount){
                type.setText("题型：多选");
            }else if (cCount!=0&&position-aCount-bCount>=0&&position-aCount-bCount<cCount){
                type.setText("题型：共用选项");
            }else if (dCount!=0&& position-aCount-bCount-cCount>=0&&position-aCount-bCount-cCount <dCount){
                type.setText("题型：共用题干");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @OnClick({R.id.tv_answer_card_pre, R.id.tv_answer_card_next, R.id.tv_answer_card_card})
    void acClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer_card_pre:
                // On the first page there is nowhere to go back, so show a toast and stay.
                if (viewPager.getCurrentItem() - 1 < 0) {
                    Toast.makeText(mActivity, "此次测试第一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1,false);
                break;
            case R.id.tv_answer_card_next:
                // The last page is total - 1, so next stops there with a toast.
                if (viewPager.getCurrentItem() + 1 >= total) {
                    Toast.makeText(mActivity, "此次测试最后一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,false);
                break;
            case R.id.tv_answer_card_card:
                // The dialog gets the four lists under the ACOUNT to DCOUNT keys, and the position
                // from its optionClick goes straight to the pager without animation.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ACOUNT", aListBean);
                bundle.putSerializable("BCOUNT", bListBean);
                bundle.putSerializable("CCOUNT", cListBean);
                bundle.putSerializable("DCOUNT", dListBean);
                AnswerCardDialogFragment fragment = (AnswerCardDialogFragment) AnswerCardDialogFragment.newInstance(AnswerCardDialogFragment.class, bundle);
                fragment.setiDialogOption(new AnswerCardDialogFragment.IDialogOption() {
                    @Override
                    public void handinClick() {

                    }

                    @Override
                    public void optionClick(int position) {
                        viewPager.setCurrentItem(position,false);
                    }

                });
                fragment.show(getSupportFragmentManager(), "OPTION");
                break;
        }
    }

    public boolean isEva() {
        return isEva;
    }
}
