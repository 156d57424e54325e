/*
 * Screen holding a calendar view with a sign control and a back control; it runs without a
 * presenter, and the back click closes the activity. The click methods are wired by the matching
 * ViewBinding class.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.calendarlibrary.MNCalendar;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * 每日一题
 */
public class EveryDayExamActivity extends XActivity {

    @BindView(R.id.calendar_exam)
    MNCalendar mnCalendar;

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_every_exam;
    }

    @OnClick(R.id.tv_every_sign)
    void edClick(){

    }

    @OnClick(R.id.iv_every_back)
    void onback(){
        finish();
    }
}
