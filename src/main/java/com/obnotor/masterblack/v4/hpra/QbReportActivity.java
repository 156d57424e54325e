/*
 * Shows the user's practice report. initView looks up ten TextViews and then sends singlerrank
 * with the user_id read through SpUtils. On a reply whose status is "0", show writes each
 * statistic with its Chinese caption into its own view. Any other status toasts the server
 * message, and a failed request toasts the error text; in both cases the views keep their layout
 * text. The back arrow in the title bar finishes the activity.
 */
package com.obnotor.masterblack.v4.hpra;

import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.utils.SpUtils;

/**
 * 练习报告: the user's question-bank statistics from singlerank. It has no presenter, so the
 * request goes straight through apiStores().
 */
public class QbReportActivity extends XActivity {

    /**
     * One view per statistic. show fills all ten, and they can only be used after initView has
     * looked them up.
     */
    private TextView rank, highest, days, count, total, right, accuracy, today, time, avg;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qb_report;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("练习报告");
        rank = findViewById(R.id.tv_qb_report_rank);
        highest = findViewById(R.id.tv_qb_report_highest);
        days = findViewById(R.id.tv_qb_report_days);
        count = findViewById(R.id.tv_qb_report_count);
        total = findViewById(R.id.tv_qb_report_total);
        right = findViewById(R.id.tv_qb_report_true);
        accuracy = findViewById(R.id.tv_qb_report_accuracy);
        today = findViewById(R.id.tv_qb_report_today);
        time = findViewById(R.id.tv_qb_report_time);
        avg = findViewById(R.id.tv_qb_report_avg);

        // The request is sent from initView only after every view has been found, so the callback
        // never writes into an unassigned field; it is registered through addSubscription.
        addSubscription(apiStores().singlerrank(SpUtils.getString(this, "user_id", "")), new ApiCallback<QBReportModel>() {
            @Override
            public void onSuccess(QBReportModel model) {
                // "0" is the only status treated as success, and it is compared as a string.
                if (model.getStatus().equals("0")) {
                    show(model.getData());
                } else {
                    toastShow(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    // totalTime and avgTime are seconds (the hand-in sends seconds)
    private void show(QBReportModel.DataBean data) {
        // The rank is shown as position over total, e.g. myRank 3 and rankTotal 120 give "我的排名：3 /
        // 120".
        rank.setText("我的排名：" + data.getMyRank() + " / " + data.getRankTotal());
        highest.setText("最高做题数：" + data.getHighestBankCount());
        days.setText("练习天数：" + data.getTrainingDay());
        count.setText("交卷次数：" + data.getCreateCount());
        total.setText("累计做题：" + data.getTotalBank());
        right.setText("答对题数：" + data.getTrueBank());
        // The accuracy value is printed as received with a percent sign added, e.g. 85 becomes
        // "正确率：85%".
        accuracy.setText("正确率：" + data.getAccuracy() + "%");
        today.setText("今日做题：" + data.getTodayBank());
        time.setText("累计用时：" + data.getTotalTime() + "秒");
        avg.setText("平均每题用时：" + data.getAvgTime() + "秒");
    }
}
