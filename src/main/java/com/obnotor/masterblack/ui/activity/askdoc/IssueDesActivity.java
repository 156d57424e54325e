/*
 * Two-step question form for one doctor. A NoTouchViewPager holds the description fragment and the
 * extra-info fragment. A PatientQuesBean event stores the question and moves to step two. An
 * IssuePerfectBean event then copies age, sex, time and office into the stored bean, adds the
 * category, doctor ID and user ID, and submits it through the presenter. Success shows a toast and
 * closes the screen; failure shows the message. The PatientQuesBean event must come first, because
 * the second handler writes into the bean that the first one stored.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.IssuePerfectBean;
import com.obnotor.masterblack.model.bean.PatientQuesBean;
import com.obnotor.masterblack.ui.fragment.dr.IssueFragment;
import com.obnotor.masterblack.ui.fragment.dr.IssuePerfectFragment;
import com.obnotor.masterblack.ui.presenter.PatientAskPersenter;
import com.obnotor.masterblack.ui.view.IPatientAskView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IssueDesActivity extends XActivity<PatientAskPersenter> implements IPatientAskView {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    @BindView(R.id.vp_issue)
    NoTouchViewPager viewPager;

    /**
     * True while the first page is showing; the back handler uses it to choose between closing the
     * screen and stepping back.
     */
    private boolean isFirst = true;
    private List<Fragment> pagers;
    /**
     * Question filled in step one. It is null until issue() has run.
     */
    private PatientQuesBean bean;
    /**
     * Doctor ID from the intent, written into the question just before it is submitted.
     */
    private String drID;

    @Override
    protected void initView() {
        drID = getIntent().getStringExtra("DOC_ID");
        title.setText("问题描述");
        pagers = new ArrayList<>();
        // Order matters: index 0 is the description step and index 1 the extra-info step, matching
        // the setCurrentItem calls.
        pagers.add(new IssueFragment());
        pagers.add(new IssuePerfectFragment());
        viewPager.setAdapter(new MyCheckViewPager(getSupportFragmentManager()));

        // Registered here and unregistered in onDestroy, so the subscriber methods stop receiving
        // events once the screen is gone.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.iv_title_back).setOnClickListener(view -> {
            // On step two, back returns to step one and restores its title instead of leaving the
            // screen.
            if (isFirst) {//第一个问题描述
                finish();
            } else {
                title.setText("问题描述");
                viewPager.setCurrentItem(0);
                isFirst = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void issue(PatientQuesBean bean) {
        this.bean = bean;
        title.setText("完善信息");
        // Only this code moves the pager, which switches to step two.
        viewPager.setCurrentItem(1);
        isFirst = false;
    }

    @Subscribe
    public void issuePerfect(IssuePerfectBean bean) {
        // Depends on issue() having stored a bean first; the step-two fields are copied onto that
        // bean.
        this.bean.setAges(bean.getAges());
        this.bean.setSexs(bean.getSexs());
        this.bean.setTimes(bean.getTimes());
        this.bean.setOffices(bean.getOffices());
        this.bean.setCategory("求医问药");
        this.bean.setDoctorId(drID);
        // The user ID is read with SpUtils under "user_id", with "" passed as the fallback value.
        this.bean.setUserId(SpUtils.getString(this, "user_id", ""));
        mvpPresenter.patientAsk(this.bean);
    }

    @Override
    protected PatientAskPersenter createPresenter() {
        return new PatientAskPersenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_issue_des;
    }

    public static Intent createIntent(Context context, String doctorId) {
        Intent intent = new Intent(context, IssueDesActivity.class);
        intent.putExtra("DOC_ID", doctorId);
        return intent;
    }

    @Override
    public void onPatientAskSuccess() {
        // After a successful submit the screen closes, so the form is not sent twice from the same
        // screen.
        Toast.makeText(mActivity, "提交成功,请耐心等候", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onPatientAskFailed(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pager adapter that returns the fragments already built in pagers instead of creating new
     * ones.
     */
    private class MyCheckViewPager extends FragmentStatePagerAdapter {

        public MyCheckViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return pagers.get(i);
        }

        @Override
        public int getCount() {
            // A fixed count of 2, matching the two fragments added in initView.
            return 2;
        }
    }
}
