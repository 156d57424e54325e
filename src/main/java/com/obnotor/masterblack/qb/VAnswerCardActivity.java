/*
 * Runs a question-bank practice session. Each question is shown as a ViewPager page, with a
 * progress bar, a counter, an optional countdown, a bookmark toggle and a hand-in step that opens
 * the evaluation screen. initView reads the launch extras. When isdo is 9 it first asks getNext
 * for earlier progress; onNextSuccess or onNextFailed then calls getExamData, and onExamSuccess
 * stores the list and calls initExam, which builds the pager. The list lives in examModel, and
 * click handlers do nothing until it arrives. Currentdata holds accepted resume data, isNormal
 * controls whether the countdown's end opens the hand-in dialog, and onActivityResult with code
 * 101 switches to evaluation mode (isEva).
 */
package com.obnotor.masterblack.qb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.UserFinishModel;
import com.obnotor.masterblack.model.bean.UserLikeBean;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.qb.type.ACardFragment;
import com.obnotor.masterblack.qb.type.BCardFragment;
import com.obnotor.masterblack.qb.type.CCardFragment;
import com.obnotor.masterblack.qb.type.DCardFragment;
import com.obnotor.masterblack.ui.fragment.EmptyFragment;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.widget.downtime.view.CountdownListenerHs;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 题库存练习Activity
 */
public class VAnswerCardActivity extends XActivity<VAnswerCardpresenter> implements IVAnswerCardView {
    /**
     * Tag for the Log calls in this class.
     */
    private static final String TAG = "VAnswerCardActivity";

    @BindView(R.id.cdtime)
    CountdownTextViewHs countdownTextView;//倒计时

    @BindView(R.id.vp_ac)
    ViewPager viewPager;//滑动答题卡viewpager

    @BindView(R.id.progressbar)
    ProgressBar progressBar;//huadongtiao

    @BindView(R.id.tv_question_current)
    TextView current;//当前

    @BindView(R.id.tv_question_total)
    TextView askTotal;//总数

    @BindView(R.id.tv_question_type)
    TextView type;//问题类型

    @BindView(R.id.tv_answer_handin)
    FrameLayout handin;//交卷


    @BindView(R.id.iv_card_collect)
    ImageView collect;//收藏

    /**
     * Null until onExamSuccess runs; the collect, next, card and hand-in handlers check for null
     * before using it.
     */
    private ArrayList<VExamModel.DataBean> examModel;//所有试题

    /**
     * initView replaces this default with the "TYPE" extra, which is null if the extra was not
     * supplied.
     */
    private String examType = "章节";//试题类型

    private String id;//设置id

    private String categoryId;//分类id

    /**
     * A value of 0 means no countdown; otherwise initExam starts one for this many minutes, and
     * hand-in and onPause stop it.
     */
    private int times = 0;//考试分钟

    /**
     * Reused as the parameter map for getNext; it is cleared before being filled.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * 9 chooses the resume path through getNext; any other value is passed to otherBank.
     */
    private int isdo = 0;

    private boolean isNormal = true;//是否显示答卷dialog

    /**
     * Elapsed time as formatted text, rewritten on every countdown tick.
     */
    private String mstopTime = "";

    private boolean isEva = false;//测评是否开启

    /**
     * Milliseconds derived in onTick and passed to the evaluation screen on hand-in.
     */
    private long userTime;
    //继续做题数据;
    private List<UserFinishModel.DataBean> Currentdata;
    //收藏请求对应的试题
    private VExamModel.DataBean collectBean;


    /**
     * The extra keys must match the ones initView reads.
     */
    public static Intent createIntent(Context context, String categoryId, String id, int times, String type, int isDo) {
        Intent intent = new Intent(context, VAnswerCardActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("CATEGORYID", categoryId);
        intent.putExtra("TIMES", times);
        intent.putExtra("TYPE", type);
        intent.putExtra("ISDO", isDo);
        return intent;
    }


    @Override
    protected void initView() {
        id = getIntent().getStringExtra("ID");
        examType = getIntent().getStringExtra("TYPE");

        categoryId = getIntent().getStringExtra("CATEGORYID");
        times = getIntent().getIntExtra("TIMES", 0);
        isdo = getIntent().getIntExtra("ISDO", 0);

        // With 9 the question list is loaded only after the resume check answers, through
        // onNextSuccess or onNextFailed.
        if (isdo == 9) {
            map.clear();
            map.put("userId", SpUtils.getString(this, "user_id", ""));
            map.put("categorySubId", id);
            mvpPresenter.getNext(map);
        } else {
            mvpPresenter.otherBank(SpUtils.getString(this, "user_id", ""), id, isdo);
        }

        collect.setOnClickListener(view -> {
            if (examModel != null) {
                if (examModel.size() > 0) {
                    // Pages map one-to-one to list entries, so the current pager index selects the
                    // question on screen.
                    VExamModel.DataBean dataBean = examModel.get(viewPager.getCurrentItem());
                    //点击收藏
                    UserLikeBean userLikeBean = new UserLikeBean();
                    userLikeBean.setUserId(SpUtils.getString(this, "user_id", ""));
                    userLikeBean.setBankId(dataBean.getId());
                    userLikeBean.setCategoryId(dataBean.getCategoryId());
                    userLikeBean.setCategorySubId(dataBean.getSubId());
                    // Remembers the tapped question so onCollectSuccess flips that one, even if
                    // the user has swiped away before the reply.
                    collectBean = dataBean;
                    mvpPresenter.collectQb(userLikeBean);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_ac_back).setOnClickListener(v -> finish());
    }


    @Override
    protected VAnswerCardpresenter createPresenter() {
        return new VAnswerCardpresenter(this);
    }


    @OnClick({R.id.tv_answer_handin, R.id.tv_answer_card_next, R.id.tv_answer_card_pre, R.id.tv_answer_card_card})
    void acClick(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_card_pre:
                // On the first page (index 0) the check gives -1, so only a toast is shown.
                if (viewPager.getCurrentItem() - 1 < 0) {
                    Toast.makeText(mActivity, "此次测试第一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);

                break;
            case R.id.tv_answer_card_next:
                // Like the collect button, taps made before the questions arrive are ignored.
                if (examModel == null) {
                    return;
                }
                // Example: with 10 questions, index 9 plus 1 equals 10, so the last-page toast is
                // shown.
                if (viewPager.getCurrentItem() + 1 >= examModel.size()) {
                    Toast.makeText(mActivity, "此次测试最后一页", Toast.LENGTH_SHORT).show();
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);

                break;
            case R.id.tv_answer_card_card:
                if (examModel == null) {
                    return;
                }
                for (int i = 0; i < examModel.size(); i++) {
                    Log.e(TAG, "acClick: " + examModel.get(i).isCorrectState() );
                }
                Bundle bundle = new Bundle();
                // The card dialog receives the whole question list and the evaluation flag.
                bundle.putSerializable("DATA", examModel);
                bundle.putSerializable("EVA",isEva);
                VAnswerCardDialogFragment fragment = (VAnswerCardDialogFragment) VAnswerCardDialogFragment.newInstance(VAnswerCardDialogFragment.class, bundle);
                // Hand-in from the card dialog follows the hand-in button's path; the countdown
                // stops only once the hand-in is confirmed.
                fragment.setiDialogOption(new VAnswerCardDialogFragment.IDialogOption() {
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
                fragment.show(getSupportFragmentManager(), "OPTION");
                break;
            case R.id.tv_answer_handin:
                if (examModel == null) {
                    return;
                }
                // In evaluation mode the evaluation screen opens directly, with no confirmation
                // dialog.
                if (isEva) {
                    Navigation.getInstance().startVAnswerEvalutionActivity(VAnswerCardActivity.this, categoryId, id, examType, times, userTime, examModel);
                } else {
                    // Cleared so a countdown that ends while this dialog is open does not open a
                    // second one.
                    isNormal = false;
                    handTag(false);
                }
                break;
        }
    }


    /**
     * isTime is true only when called from the countdown's end; then "取消" cannot close the dialog.
     */
    private void handTag(boolean isTime) {
        AlertDialog handDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)//设置对话框样式
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When times is 0 no countdown was started, so there is nothing to stop.
                        if (times != 0) {
                            countdownTextView.stop();
                        }

                        Navigation.getInstance().startVAnswerEvalutionActivity(VAnswerCardActivity.this, categoryId, id, examType, times, userTime, examModel);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isTime) {
                            Toast.makeText(VAnswerCardActivity.this, "时间已到,请交卷", Toast.LENGTH_SHORT).show();
                        } else {
                            // Set back so a later countdown end can prompt for hand-in again.
                            isNormal = true;
                            dialog.dismiss();
                        }


                    }
                })
                .setTitle("答题完成,请交卷")
                .create();
        // The dialog must be shown before getButton returns its buttons.
        handDialog.show();
        // The button exists only once the dialog is shown. On time-up, "取消" keeps it open.
        if (isTime) {
            handDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> Toast.makeText(VAnswerCardActivity.this, "时间已到,请交卷", Toast.LENGTH_SHORT).show());
        }
    }


    @Override
    public void onExamSuccess(ArrayList<VExamModel.DataBean> examModel) {
        this.examModel = examModel;
        initExam();
    }

    @Override
    public void onExamFailed() {

    }


    private void initExam() {
        // Example: 20 questions give " / 20", a progress maximum of 20, and progress 1 for the
        // first page.
        askTotal.setText(" / " + examModel.size());
        progressBar.setMax(examModel.size());
        progressBar.setProgress(1);
        current.setText("1");


        if (times != 0) {
            // Example: times 30 gives 30 × 60 × 1000 = 1,800,000 ms, so the deadline is now plus
            // 30 minutes.
            int serTime = times * 60 * 1000;
            countdownTextView.setCountdownDeadineTime(System.currentTimeMillis() + serTime)
                    .setCountdownListener(new CountdownListenerHs() {

                        @Override
                        public void onStartTick() {

                        }

                        @Override
                        public void onTick(CountdownTextViewHs ctv, long time, long time2) {


                            // Example: serTime 1,800,000 with time2 1,200,000 gives userTime
                            // 600,000, which generateTime then formats.
                            userTime = serTime - time2;

                            mstopTime = StringUtils.generateTime(userTime);

                        }

                        @Override
                        public void onStopTick() {
                            Toast.makeText(VAnswerCardActivity.this, "答题完成", Toast.LENGTH_LONG).show();
                            // Skipped when a hand-in dialog is already open or the activity was
                            // paused.
                            if (isNormal)
                                handTag(true);
                        }
                    }).start();

        }


        // The adapter is attached only here, after the list has arrived; getCount returns 0 before
        // that.
        viewPager.setAdapter(new AnswerCardAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        //继续做题设置当前页码
        viewPager.setCurrentItem(Currentdata != null ? Currentdata.size() : 0);
        if (examModel != null && examModel.size() > 0)
            type.setText("题型： " + examModel.get(0).getTypes());
        else
            type.setText("");


    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_answer_card;
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pagePosition) {
            // Pages are numbered from 0 but displayed from 1; page 4 shows "5" and progress 5.
            progressBar.setProgress(pagePosition + 1);
            current.setText(pagePosition + 1 + "");

            VExamModel.DataBean dataBean = examModel.get(pagePosition);
            type.setText("题型： " + dataBean.getTypes());
            // An islike value of 1 shows the filled bookmark icon; any other value shows the empty
            // one.
            collect.setImageResource(dataBean.getIslike() == 1 ? R.mipmap.collect_y : R.mipmap.collect_n);

        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Builds one fragment per question, choosing the fragment class from the question's type text.
     */
    public class AnswerCardAdapter extends FragmentStatePagerAdapter {
        public AnswerCardAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            VExamModel.DataBean dataBean = examModel.get(position);
            String types = dataBean.getTypes();

            // Only the page shown sets the bookmark icon; onPageSelected sets it for later pages.
            if (position == viewPager.getCurrentItem()) {
            if (dataBean.getIslike() == 1) {
                collect.setImageResource(R.mipmap.collect_y);
            } else {
                collect.setImageResource(R.mipmap.collect_n);
            }
            }


            // "1" marks pages built after the user accepted resuming; otherwise the value is the
            // empty string.
            String isFrom = Currentdata == null ? "" : "1";
            if (types.equals("单选题"))
                return ACardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), isFrom);
            else if (types.equals("多选题"))
                return BCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), isFrom);
            else if (types.equals("共用选项"))
                return CCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), isFrom);
            else if (types.equals("共用题干"))
                return DCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), isFrom);
            // Reached when the type text matches none of the four known types.
            return EmptyFragment.newInstance("试题为空");
        }

        @Override
        public int getCount() {
            // Returns 0 while the list is still null.
            return examModel == null ? 0 : examModel.size();
        }
    }


    @Override
    public void onCollectSuccess() {
        // The request toggles the bookmark (saveCancle): the question that was tapped flips its
        // state, and the icon follows only while that question is shown.
        VExamModel.DataBean dataBean = collectBean;
        // Example: islike 1 becomes 0, and 0 (or any other value) becomes 1.
        dataBean.setIslike(dataBean.getIslike() == 1 ? 0 : 1);
        // Identity comparison; the icon changes only if the bookmarked question is still the page
        // on screen.
        if (dataBean == examModel.get(viewPager.getCurrentItem()))
            collect.setImageResource(dataBean.getIslike() == 1 ? R.mipmap.collect_y : R.mipmap.collect_n);
    }

    @Override
    public void onCollectFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNextSuccess(List<UserFinishModel.DataBean> data) {
        // A non-empty list asks whether to resume; an empty list, like a failure, loads the
        // questions directly.
        if (data != null && data.size() > 0) {
            showDialog(data);
        } else {
            mvpPresenter.getExamData(id, SpUtils.getString(this, "user_id", ""));
        }
    }

    @Override
    public void onNextFailed() {
        mvpPresenter.getExamData(id, SpUtils.getString(this, "user_id", ""));

    }

    /**
     * Exposes whether evaluation mode is on.
     */
    public boolean isEva() {
        return isEva;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 101.
        if (resultCode == 101 && requestCode == 101) {
            int currentPosition = data.getIntExtra("STATE", 0);
            // STATE -1 closes the activity. Any other value is a page to jump to, after the
            // countdown and hand-in are hidden and evaluation mode is switched on.
            if (currentPosition == -1) {
                finish();
            } else {

                countdownTextView.setVisibility(View.GONE);
                countdownTextView.stop();
                //测评状态
                viewPager.setCurrentItem(currentPosition, false);
                handin.setVisibility(View.GONE);
                isEva = true;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Prevents the countdown's end from opening the hand-in dialog; only cancelling a manual
        // hand-in sets the flag true again.
        isNormal = false;
        if (times != 0) {
            countdownTextView.stop();
        }

    }


    private void showDialog(final List<UserFinishModel.DataBean> data) {
        new AlertDialog
                .Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)//设置对话框样式
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is reversed before being stored. A non-null Currentdata then
                        // sets the start page and the isFrom marker.
                        Collections.reverse(data);
                        Currentdata = data;
                        loadExam();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining leaves Currentdata null, so the pager starts at page 0.
                        loadExam();
                        dialog.dismiss();
                    }
                })
                .setTitle("是否按照上次顺序继续做题?")
                .create()
                .show();

    }

    /**
     * The reply arrives at onExamSuccess, which calls initExam.
     */
    private void loadExam() {
        mvpPresenter.getExamData(id, SpUtils.getString(this, "user_id", ""));
    }
}
