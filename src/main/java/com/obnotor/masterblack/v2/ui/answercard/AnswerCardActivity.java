/*
 * Shows an exam as a set of question pages. initView reads the exam id, type and time limit from
 * the intent and asks the presenter for the exam data. onExamSuccess gets the result, adds the
 * four question lists into total, fills the progress bar and pager, and starts a countdown for any
 * examType other than "章节". The pager lays the lists end to end (A, B, C, D), so the adapter and
 * the page listener both turn a page position into a list index by subtracting the sizes of the
 * earlier lists. Handing in, whether from the button, the card dialog or the timer running out,
 * goes through a confirmation dialog that opens the evaluation screen with the four lists and
 * mstopTime. An EventBus subscription, live from initView until onDestroy, either closes the
 * screen or jumps to a page and switches to evaluation mode.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ExamModel;
import com.obnotor.masterblack.model.bean.AnswerCardOptionBean;
import com.obnotor.masterblack.ui.fragment.EmptyFragment;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.v2.fragment.card.ACardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.BCardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.CCardItemFragment;
import com.obnotor.masterblack.v2.fragment.card.DCardItemFragment;
import com.obnotor.masterblack.v2.presenter.AnswerCardpresenter;
import com.obnotor.masterblack.v2.view.IAnswerCardView;
import com.obnotor.masterblack.widget.dialog.AnswerCardDialogFragment;
import com.obnotor.masterblack.widget.downtime.view.CountdownListenerHs;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswerCardActivity extends XActivity<AnswerCardpresenter> implements IAnswerCardView {


    private static final String TAG = "AnswerCardActivity";

    @BindView(R.id.cdtime)
    CountdownTextViewHs countdownTextView;

    /**
     * Number of pages in the pager and the progress bar's maximum. onExamSuccess adds to it, so it
     * must start at zero.
     */
    private int total = 0;
    /**
     * Sizes of the four lists, used to turn a page position into an index within one list. With
     * aCount 3 and bCount 2, page 4 is item 1 of the B list.
     */
    private int aCount;
    private int bCount;
    private int cCount;
    private int dCount;

    /**
     * Replaced in initView by the "TYPE" extra. Only the value "章节" skips the countdown.
     */
    private String examType = "章节";
    private String id;
    /**
     * Time limit in minutes, read from "TIMES" and turned into milliseconds for the countdown.
     */
    private int times = 0;
    /**
     * Decides whether running out of time still opens the hand-in dialog. It is cleared while a
     * manual hand-in dialog is open and on pause, and set back when the user cancels that dialog.
     */
    private boolean isNormal = true;

    /**
     * Elapsed-time text, updated on each countdown tick and passed to the evaluation screen. It
     * stays empty when no countdown runs.
     */
    private String mstopTime = "";

    @BindView(R.id.tv_question_total)
    TextView askTotal;
    @BindView(R.id.tv_question_current)
    TextView current;
    @BindView(R.id.tv_question_type)
    TextView type;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;


    @BindView(R.id.vp_ac)
    ViewPager viewPager;
    @BindView(R.id.tv_answer_handin)
    View handin;

    private ExamModel.DataBean data;

    /**
     * Set by an AnswerCardOptionBean event. When true, hand-in skips the confirmation and the card
     * dialog is told it is in evaluation mode.
     */
    private boolean isEva = false;

    /**
     * The extra keys here must match the ones initView reads.
     */
    public static Intent createIntent(Context context, String id, int times, String type) {
        Intent intent = new Intent(context, AnswerCardActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TIMES", times);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Registers before the data request, so resove can receive events as soon as the screen is
        // set up.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("ID");
        examType = getIntent().getStringExtra("TYPE");
        times = getIntent().getIntExtra("TIMES", 0);
        // The result comes back through onExamSuccess or onExamFailed.
        mvpPresenter.getExamData(id);
        handin.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_ac_back).setOnClickListener(view -> finish());
    }

    @Override
    protected AnswerCardpresenter createPresenter() {
        return new AnswerCardpresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_answer_card;
    }

    /**
     * One handler serves all four buttons. AnswerCardActivity_ViewBinding sets up the click
     * routing.
     */
    @OnClick({R.id.tv_answer_card_pre, R.id.tv_answer_card_card, R.id.tv_answer_card_next, R.id.tv_answer_handin})
    void acClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_handin:
                if (isEva) {//如果是评估 直接进入评估界面
                    Navigation.getInstance().startAnswerEvalutionActivity(this, id, examType, times, mstopTime, data.getAList(), data.getBList(), data.getCList(), data.getDList());
                } else {

                    // Cleared so that the timer running out while this confirmation is open does
                    // not stack a second dialog. Cancelling sets it back.
                    isNormal = false;
                    handTag(false);
                }
                break;

            case R.id.tv_answer_card_pre:
                if (viewPager.getCurrentItem() - 1 < 0) {
                    Toast.makeText(mActivity, "此次测试第一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                break;


            case R.id.tv_answer_card_card:
                // The card dialog needs the four lists, so the button does nothing until the data
                // has loaded.
                if (data == null) break;
                for (int i = 0; i < data.getBList().size(); i++) {
                    Log.e(TAG, "acClick: " + data.getBList().get(i).getState());
                }
                // The keys in this bundle are what AnswerCardDialogFragment reads the lists and
                // the mode from.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ACOUNT", data.getAList());
                bundle.putSerializable("BCOUNT", data.getBList());
                bundle.putSerializable("CCOUNT", data.getCList());
                bundle.putSerializable("DCOUNT", data.getDList());
                bundle.putSerializable("EVA", isEva);
                AnswerCardDialogFragment answerCardDialogFragment = (AnswerCardDialogFragment) AnswerCardDialogFragment.newInstance(AnswerCardDialogFragment.class, bundle);
                // Hand-in from the dialog follows the same path as the button's non-evaluation
                // branch. optionClick receives a page position in the same A-B-C-D order the pager
                // uses.
                answerCardDialogFragment.setiDialogOption(new AnswerCardDialogFragment.IDialogOption() {
                    @Override
                    public void handinClick() {
                        isNormal = false;
                        handTag(false);
                    }

                    @Override
                    public void optionClick(int position) {
                        viewPager.setCurrentItem(position, false);
                    }
                });
                answerCardDialogFragment.show(getSupportFragmentManager(), "OPTION");
                break;
            case R.id.tv_answer_card_next:
                // Pages run from 0 to total-1. With total 10, pressing next on page 9 only shows
                // the toast.
                if (viewPager.getCurrentItem() + 1 >= total) {
                    Toast.makeText(mActivity, "此次测试最后一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                break;
        }
    }

    /**
     * isTime is true only when the countdown ends. In that case the user cannot dismiss the dialog
     * and must confirm.
     */
    private void handTag(boolean isTime) {
        AlertDialog handDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming opens the evaluation screen only once the data has loaded.
                        if (data != null)
                            Navigation.getInstance().startAnswerEvalutionActivity(AnswerCardActivity.this, id, examType, times, mstopTime, data.getAList(), data.getBList(), data.getCList(), data.getDList());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This branch handles a manual hand-in: cancelling closes the dialog and
                        // lets a later time-up prompt again.
                        if (isTime) {
                            Toast.makeText(AnswerCardActivity.this, "时间已到,请交卷", Toast.LENGTH_SHORT).show();
                        } else {
                            isNormal = true;
                            dialogInterface.dismiss();
                        }
                    }
                })
                .setTitle("答题完成,请交卷").create();
        handDialog.show();
        // The button exists only once the dialog is shown. On time-up, "取消" keeps it open.
        if (isTime) {
            handDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> Toast.makeText(AnswerCardActivity.this, "时间已到,请交卷", Toast.LENGTH_SHORT).show());
        }
    }


    @Override
    public void onExamSuccess(ExamModel.DataBean data) {
        this.data = data;
        // Adds up the sizes of the non-empty lists, so total is the number of pages.
        if (data.getAList() != null && data.getAList().size() > 0) {
            total += data.getAList().size();
        }
        if (data.getBList() != null && data.getBList().size() > 0) {
            total += data.getBList().size();
        }
        if (data.getCList() != null && data.getCList().size() > 0) {
            total += data.getCList().size();
        }
        if (data.getDList() != null && data.getDList().size() > 0) {
            total += data.getDList().size();
        }
        aCount = data.getAList().size();
        bCount = data.getBList().size();
        cCount = data.getCList().size();
        dCount = data.getDList().size();
        progressBar.setMax(total);
        // The page listener is attached after the adapter and does not fire for the first page, so
        // the counters are set to page 1 here.
        progressBar.setProgress(1);
        current.setText("" + 1);
        askTotal.setText(" / " + total);

        if (!examType.equals("章节")) {
            // Converts minutes to milliseconds: 30 minutes gives 1,800,000 ms, and the deadline is
            // that long after now.
            int coutdown = times * 60 * 1000;
            countdownTextView.setCountdownDeadineTime(System.currentTimeMillis() + coutdown)
                    .setCountdownListener(new CountdownListenerHs() {

                        @Override
                        public void onStartTick() {
                        }

                        @Override
                        public void onTick(CountdownTextViewHs countdownView,
                                           final long remainTime, final long totalTime) {
                            // Stores coutdown minus the totalTime the widget reports, formatted by
                            // StringUtils.generateTime, as the time sent to the evaluation screen.
                            mstopTime = StringUtils.generateTime(coutdown - totalTime);
                        }

                        @Override
                        public void onStopTick() {
                            Toast.makeText(AnswerCardActivity.this, "答题完成", Toast.LENGTH_LONG).show();
                            // Prompts only when isNormal is true, that is, when the activity has
                            // not been paused and no manual hand-in dialog is open.
                            if (isNormal) handTag(true);

                        }
                    }).start();
        }

        // Set only after total and the counts are filled in, because getCount and getItem read
        // them.
        viewPager.setAdapter(new AnswerCardAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onExamFailed() {

    }


    /**
     * Keeps the progress bar, the page counter and the question-type label in step with the
     * current page.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            progressBar.setProgress(position + 1);
            current.setText("" + (position + 1));
            // With counts 3, 2, 4 and 1, pages 0–2 are A, 3–4 are B, 5–8 are C and 9 is D. Page 6
            // gives 6-3-2 = 1, which is below 4, so it is a C question. If no range matches, the
            // label keeps its old text.
            if (aCount != 0 && position < aCount) {
                type.setText("题型：单选");
            } else if (bCount != 0 && (position - aCount) >= 0 && (position - aCount) < bCount) {
                type.setText("题型：多选");
            } else if (cCount != 0 && (position - aCount - bCount) >= 0 && (position - aCount - bCount) < cCount) {
                type.setText("题型：共用选项");
            } else if (dCount != 0 && (position - aCount - bCount - cCount) >= 0 && (position - aCount - bCount - cCount) < dCount) {
                type.setText("题型：共用题干");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Builds one fragment per question from the list and offset that the position maps to, and
     * passes examType to each fragment.
     */
    public class AnswerCardAdapter extends FragmentStatePagerAdapter {

        public AnswerCardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            {
                // No lower-bound check is needed here: reaching a later branch already means the
                // position is past every earlier list.
                if (aCount != 0 && position < aCount) {
                    return ACardItemFragment.newInstance(data.getAList().get(position), examType);
                } else if (bCount != 0 && (position - aCount) < bCount) {
                    return BCardItemFragment.newInstance(data.getBList().get(position - aCount), examType);
                } else if (cCount != 0 && (position - aCount - bCount) < cCount) {
                    return CCardItemFragment.newInstance(data.getCList().get(position - aCount - bCount), examType);
                } else if (dCount != 0 && (position - aCount - bCount - cCount) < dCount) {
                    return DCardItemFragment.newInstance(data.getDList().get(position - aCount - bCount - cCount), examType);
                }
                // Used for any position that falls past all four lists.
                return EmptyFragment.newInstance("试题为空");
            }

        }

        @Override
        public int getCount() {
            return total;
        }

    }


    /**
     * A position of -1 closes the screen. Any other position jumps to that page, hides hand-in and
     * switches to evaluation mode.
     */
    @Subscribe
    public void resove(AnswerCardOptionBean answerCardOptionBean) {
        if (answerCardOptionBean.getPosition() == -1) {
            finish();
        } else {
            viewPager.setCurrentItem(answerCardOptionBean.getPosition(), false);
            handin.setVisibility(View.GONE);
            isEva = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is stopped and isNormal cleared, so a paused screen never shows the
        // time-up dialog.
        isNormal = false;
        countdownTextView.stop();
    }

    public boolean isEva() {
        return isEva;
    }
}
