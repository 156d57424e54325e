/*
 * Shows a set of exam questions one per page in a ViewPager, and lets the user page through them,
 * bookmark the shown question, open an answer-card dialog and hand in. initView reads the TYPE
 * extra and asks the presenter for one of two question sets. onExamSuccess stores the list in
 * examModel, and initExam then builds the pager. examModel is the shared state: the adapter, the
 * page listener, the navigation buttons and the hand-in flow all index it by pager position. A
 * 101/101 result from the evaluation screen either closes this screen or switches it into review
 * mode through isEva.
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

import cc.shinichi.library.tool.utility.ui.ToastUtil;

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
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to the presenter it creates in createPresenter, and reaches that
 * presenter through mvpPresenter.
 */
public class DayAnswerCardActivity extends XActivity<VAnswerCardpresenter> implements IVAnswerCardView{

    private final static String TAG = "VAnswerCardActivity";
    @BindView(R.id.cdtime)
    CountdownTextViewHs countdownTextView;
    @BindView(R.id.vp_ac)
    ViewPager viewPager;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv_question_current)
    TextView current;
    @BindView(R.id.tv_question_total)
    TextView askTotal;
    @BindView(R.id.tv_question_type)
    TextView type;
    @BindView(R.id.tv_answer_handin)
    FrameLayout handin;
    @BindView(R.id.iv_card_collect)
    ImageView collect;

    /**
     * A fixed label that is handed to every card fragment and to the evaluation screen; nothing in
     * this class changes it.
     */
    private String examType = "试卷";
    /**
     * Null until onExamSuccess accepts a non-empty list, so every button handler that indexes it
     * checks for null first.
     */
    private ArrayList<VExamModel.DataBean> examModel;
    /**
     * The countdown is stopped in handTag and onPause only when this is non-zero.
     */
    private int times = 0;
    /**
     * Cleared while the hand-in dialog is up and on pause; set back to true only when a normal
     * hand-in dialog is cancelled.
     */
    private boolean isNormal = true;
    private String mstopTime = "";

    //评价模式
    private boolean isEva = false;

    //收藏请求对应的试题
    private VExamModel.DataBean collectBean;

    /**
     * TYPE "1" and "2" each pick a different request in initView, and any other value requests
     * nothing. The extra must be present, because initView calls equals on it.
     */
    public static Intent createIntent(Context context,String TYPE) {
        Intent intent = new Intent(context, DayAnswerCardActivity.class);
        intent.putExtra("TYPE",TYPE);
        return intent;
    }


    @Override
    protected void initView() {

        // Both requests take the stored "pro" preference, which is an empty string when it is
        // absent.
        String TYPE = getIntent().getStringExtra("TYPE");
        if (TYPE.equals("1")) {
            mvpPresenter.getDayExamData(SpUtils.getString(this, "pro", ""));
        }else if (TYPE.equals("2")) {
            mvpPresenter.getZjData(SpUtils.getString(this, "pro", ""));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        findViewById(R.id.iv_ac_back).setOnClickListener(v -> finish());
        //收藏
        collect.setOnClickListener(v -> {
            // Nothing can be bookmarked until the questions have loaded.
            if (examModel != null &&  examModel.size() > 0) {
                VExamModel.DataBean dataBean = examModel.get(viewPager.getCurrentItem());
                // The tapped question is remembered because the user may swipe before the reply
                // arrives. onCollectSuccess flips this object, not whichever page is current at
                // that time.
                collectBean = dataBean;
                UserLikeBean userLikeBean = new UserLikeBean();
                userLikeBean.setUserId(SpUtils.getString(this,"user_id",""));
                userLikeBean.setBankId(dataBean.getId());
                userLikeBean.setCategoryId(dataBean.getCategoryId());
                userLikeBean.setCategorySubId(dataBean.getSubId());

                mvpPresenter.collectQb(userLikeBean);
            }
        });
    }

    @Override
    protected VAnswerCardpresenter createPresenter() {
        return new VAnswerCardpresenter(this);
    }

    /**
     * One handler serves four buttons and dispatches on the view id.
     */
    @OnClick({R.id.tv_answer_card_pre,R.id.tv_answer_card_next,R.id.tv_answer_card_card,R.id.tv_answer_handin})
    void acClick(View view ) {
        switch (view.getId()) {
            //上一页
            case R.id.tv_answer_card_pre:
                int currentItemPre = viewPager.getCurrentItem();
                // On the first page (index 0) a toast shows instead of a move. The false argument
                // makes the page jump without animation.
                if ((currentItemPre - 1) < 0) {
                    Toast.makeText(mActivity, "此次测试第一页", Toast.LENGTH_SHORT).show();
                }else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1,false);
                }
                break;
            //下一页
            case R.id.tv_answer_card_next:
                if (examModel == null) {
                    break;
                }
                int currentItemNext = viewPager.getCurrentItem();
                // With 10 questions, index 9 gives 9 + 1 = 10 >= 10, so the last-page toast shows.
                if ((currentItemNext + 1) >= examModel.size()) {
                    Toast.makeText(mActivity, "此次测试最后一页", Toast.LENGTH_SHORT).show();
                }else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1,false);
                }

                break;

            //答题卡
            case R.id.tv_answer_card_card:
                if (examModel == null) {
                    break;
                }
                // Logs each question's correctness flag before the dialog opens.
                for (int i = 0 ; i < examModel.size() ; i++) {
                    Log.e(TAG, "acClick: " + examModel.get(i).isCorrectState());
                }
                Bundle bundle = new Bundle();
                // The dialog gets the whole list and the review flag. It reports back either a
                // chosen page through optionClick or a hand-in through handinClick.
                bundle.putSerializable("DATA",examModel);
                bundle.putSerializable("EVA",isEva);
                VAnswerCardDialogFragment fragment = (VAnswerCardDialogFragment) VAnswerCardDialogFragment.newInstance(VAnswerCardDialogFragment.class, bundle);
                fragment.setiDialogOption(new VAnswerCardDialogFragment.IDialogOption() {
                    @Override
                    public void optionClick(int position) {
                        viewPager.setCurrentItem(position, false);
                    }

                    @Override
                    public void handinClick() {
                        // Choosing hand-in from the dialog follows the same path as the hand-in
                        // button: it shows the confirmation with isTime false.
                        isNormal = false;
                        handTag(false);
                    }
                });
                fragment.show(getSupportFragmentManager(),"OPTION");
                break;

            //交卷
            case R.id.tv_answer_handin:
                if (examModel == null) {
                    break;
                }
                // In review mode the evaluation screen opens directly, with no confirmation
                // dialog.
                if (isEva) {
                    Navigation.getInstance().startVAnswerEvalutionActivity(this , "","",examType,times,userTime,examModel);
                }else {
                    isNormal = false;
                    handTag(false);
                }
                break;
        }
    }

    /**
     * isTime : false 回答完毕 true 答题时间结束
     */
    private void handTag(boolean isTime) {
        // Confirming stops a running countdown and opens the evaluation screen with the full list.
        // Cancelling restores isNormal only when isTime is false; when isTime is true it shows a
        // time-up toast instead.
        new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (times != 0) {
                            countdownTextView.stop();
                        }

                        Navigation.getInstance().startVAnswerEvalutionActivity(DayAnswerCardActivity.this , "","",examType,times,userTime,examModel);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (isTime) {
                            Toast.makeText(DayAnswerCardActivity.this, "时间已到,请交卷", Toast.LENGTH_SHORT).show();
                        }else {
                            isNormal = true;
                            dialogInterface.dismiss();
                        }

                    }
                })
                .setTitle("答题完成,请交卷")
                .create()
                .show();
    }


    @Override
    public void onExamSuccess(ArrayList<VExamModel.DataBean> data) {
        // A null or empty result shows a toast and closes the screen, so the rest of the activity
        // never works with an empty examModel.
        if (data != null && data.size() > 0) {
            examModel = data;
            initExam();
        }else {
            ToastUtil.getInstance()._long(this,"当前课程题目暂无");
            finish();
        }

    }

    @Override
    public void onExamFailed() {

    }

    @Override
    public void onNextSuccess(List<UserFinishModel.DataBean> data) {

    }

    @Override
    public void onNextFailed() {

    }

    /**
     * Progress is 1-based. The maximum is the question count and the progress starts at 1 for the
     * first page; onPageSelected then keeps it at position + 1.
     */
    private void initExam() {

        askTotal.setText(" / " + examModel.size());

        //设置进度条数据
        progressBar.setMax(examModel.size());
        progressBar.setProgress(1);
        //设置题目标数据
        current.setText("1");

        AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(getSupportFragmentManager());
        viewPager.setAdapter(answerCardAdapter);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        // The first page's type label is set here because ViewPager does not call onPageSelected
        // for the page shown when the adapter is attached.
        type.setText("题型： " + (examModel != null && examModel.size() > 0 ? examModel.get(0).getTypes() : ""));
    }

    @Override
    public void onCollectSuccess() {
        // The request toggles the bookmark (saveCancle): the question that was tapped flips its
        // state, and the icon follows only while that question is shown.
        VExamModel.DataBean dataBean = collectBean;
        dataBean.setIslike(dataBean.getIslike() == 1 ? 0 : 1);
        // The comparison is by object identity, so the icon changes only when the stored question
        // is the very object on the current page.
        if (dataBean == examModel.get(viewPager.getCurrentItem())) {
            collect.setImageResource(dataBean.getIslike() == 1 ? R.mipmap.collect_y : R.mipmap.collect_n);
        }
    }

    @Override
    public void onCollectFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * FragmentStatePagerAdapter builds page fragments on demand and may destroy off-screen ones.
     * getItem can therefore run for neighbouring positions as well as the shown one, which is why
     * the icon update below is limited to the current item.
     */
    public class AnswerCardAdapter extends FragmentStatePagerAdapter {

        public AnswerCardAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            VExamModel.DataBean dataBean = examModel.get(position);
            String types = dataBean.getTypes();

            // getIslike() == 1 marks a question that is already collected. Only the page shown
            // sets the icon; onPageSelected sets it for later pages.
            if (position == viewPager.getCurrentItem()) {
            if (dataBean.getIslike() == 1) {
                collect.setImageResource(R.mipmap.collect_y);
            }else {
                collect.setImageResource(R.mipmap.collect_n);
            }
            }

            // types must be non-null here, because equals is called on it.
            if (types.equals("单选题")) {
                return ACardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            } else if (types.equals("多选题")) {
                return BCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            } else if (types.equals("共用选项")){
                return CCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            } else if (types.equals("共用题干")){
                return DCardFragment.newInstance(dataBean, examType, dataBean.getCategoryId(), dataBean.getSubId(), "");
            }

            // Any type text that matches none of the four strings above gets a placeholder page.
            return EmptyFragment.newInstance("试题为空");
        }

        @Override
        public int getCount() {
            // The pager has zero pages until data has loaded.
            return examModel != null ? examModel.size() : 0;
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 4, for example, shows question 5 and sets the progress to 5 of the total.
            progressBar.setProgress(position + 1);
            current.setText(position + 1 + "");
            VExamModel.DataBean dataBean = examModel.get(position);
            type.setText("题型： " + dataBean.getTypes());
            collect.setImageResource(dataBean.getIslike() == 1 ? R.mipmap.collect_y : R.mipmap.collect_n);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_answer_card;
    }

    /**
     * Passed, together with times, to the evaluation screen on every hand-in.
     */
    private long userTime;

    /**
     * Public read of the review-mode flag, which becomes true once onActivityResult has switched
     * the screen into review mode.
     */
    public boolean isEva() {
        return isEva;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request/result pair 101/101 is handled. Any STATE other than -1 is a question
        // index to jump to, and a missing STATE gives 0, the first question.
        if (requestCode == 101 && resultCode == 101) {
            int index = data.getIntExtra("STATE", 0);
            //已交卷,退出答题界面
            if (index == -1) {
                finish();
            }else {
                // Review mode hides and stops the countdown, hides the hand-in button and sets
                // isEva. The hand-in path in acClick then skips the confirmation.
                countdownTextView.setVisibility(View.GONE);
                countdownTextView.stop();
                viewPager.setCurrentItem(index, false);

                //已交卷
                handin.setVisibility(View.GONE);

                isEva = true;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops a running countdown, and nothing in this class restarts it on resume.
        isNormal = false;
        if (times != 0) {
            countdownTextView.stop();
        }

    }
}
