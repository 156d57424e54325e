/*
 * Shows the user's courses in two tabs, bought courses and cached downloads, backed by
 * MyCourseBuyFragment and DrmDownloadFragment in a ViewPager that a sliding tab strip follows. A
 * MyCoursePresenter is created, but both of its view callbacks have empty bodies here. Each time
 * the activity resumes, it starts DownloadService.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.ui.presenter.MyCoursePresenter;
import com.obnotor.masterblack.ui.view.IMyCourseView;
import com.obnotor.masterblack.v2.fragment.DrmDownloadFragment;
import com.obnotor.masterblack.v2.fragment.MyCourseBuyFragment;
import com.obnotor.masterblack.v2.player.download.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class MyCoursesActivity extends XActivity<MyCoursePresenter> implements IMyCourseView {
    @BindView(R.id.stb_course)
    SlidingTabLayout stb;
    @BindView(R.id.vp_course_content)
    ViewPager viewPager;
    /**
     * Tab labels are matched to pages by index, so tags and pages must keep the same order and
     * count.
     */
    private String[] tags = new String[]{"已购买", "缓存课程"};
    private List<Fragment> pages;
    @BindView(R.id.tv_title_name)
    TextView name;

    @Override
    protected void initView() {
        name.setText("我的课程");
        pages = new ArrayList<>();
        pages.add(new MyCourseBuyFragment());
        pages.add(new DrmDownloadFragment());
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), tags, pages));
        // No titles are passed to the strip here, so it takes its labels from the adapter's page
        // titles.
        stb.setViewPager(viewPager);

    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());

    }

    @Override
    protected MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_courses;
    }

    @Override
    public void onMyCourseSuccess(List<MyCourseModel.DataBean> list) {

    }

    /**
     * Builds a launch intent carrying the int under the "TYPE" extra; initView does not read it.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, MyCoursesActivity.class);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    public void onMyCourseFailed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including returns from other screens; Android delivers a
        // repeated start to a service that is already running rather than creating a second
        // instance.
        startService(new Intent(this, DownloadService.class));
    }
}
