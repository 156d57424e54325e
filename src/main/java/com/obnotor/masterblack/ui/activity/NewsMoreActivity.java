/*
 * Shows a tabbed screen titled 头条 whose tabs come from the course type list. initView asks the
 * presenter for the types. onCourseTypeSuccess then builds one NewsMoreFragment page per type and
 * links the sliding tab bar to the pager. Until that callback arrives the pager has no adapter and
 * no tabs are drawn. The back arrow in the title bar closes the activity.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.ui.fragment.NewsMoreFragment;
import com.obnotor.masterblack.ui.presenter.CollegeCoursePresenter;
import com.obnotor.masterblack.ui.view.IcollegeCourseView;

import java.util.List;

public class NewsMoreActivity extends XActivity<CollegeCoursePresenter> implements IcollegeCourseView {
    @BindView(R.id.sl_news_more)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_news_more)
    ViewPager viewPager;
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void initView() {
        title.setText("头条");
        mvpPresenter.getCourseTypeList();
    }

    @Override
    protected CollegeCoursePresenter createPresenter() {
        return new CollegeCoursePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onCoursetypeFailed() {

    }

    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> data) {
        // Each successful load installs a fresh adapter holding the list it was given, so the tabs
        // mirror exactly that response.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), data));
        // The tab bar builds its tabs from the pager's adapter, so it is attached only after the
        // adapter is in place.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onCourseListSuccess(List<CourseListModel.DataBean> data) {

    }

    @Override
    public void onCourseListFailed() {

    }

    /**
     * Page positions follow the order of the type list. Position 0 is the first type and titles
     * its tab. Off-screen fragments may be destroyed and later rebuilt through getItem.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<CoursesType.DataBean> data;

        public MyPagerAdapter(FragmentManager fm, List<CoursesType.DataBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so getPageTitle and getItem are never asked for a
            // position in it.
            return data != null ? data.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getCourseTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            // The page receives only the type's name, and that name is also its tab title.
            return NewsMoreFragment.newInstance(data.get(position).getCourseTypeName());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news_more;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsMoreActivity.class);
    }
}
