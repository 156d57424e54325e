/*
 * Builds a tabbed pager of news categories obtained through the presenter. initView asks for the
 * course types, and onCourseTypeSuccess creates a pager adapter with one page per type. Only after
 * that does it hand the pager to the tab strip, which takes its tabs from the adapter. Until that
 * callback, and after a failure, the pager has no adapter and no tabs.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.ui.fragment.NewsMoreFragment;
import com.obnotor.masterblack.ui.presenter.CollegeCoursePresenter;
import com.obnotor.masterblack.ui.view.IcollegeCourseView;

import java.util.List;

public class NewsFragment extends XFragment<CollegeCoursePresenter> implements IcollegeCourseView {




    @BindView(R.id.sl_news_more)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_news_more)
    ViewPager viewPager;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public void initView() {
        super.initView();

        mPresenter.getCourseTypeList();
    }

    @Override
    protected CollegeCoursePresenter createPresenter() {
        return new CollegeCoursePresenter(this);
    }



    @Override
    public void initListener() {
        super.initListener();




    }

    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> result) {
        // The child fragment manager keeps the pages nested in this fragment. The state adapter
        // destroys off-screen pages and keeps their saved state.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(),result));
        // This must follow setAdapter, since the tab strip reads the page count and titles from
        // the adapter it finds on the pager.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onCoursetypeFailed() {


    }

    /**
     * The course list callbacks belong to the shared view interface and are unused here.
     */
    @Override
    public void onCourseListSuccess(List<CourseListModel.DataBean> result) {

    }

    @Override
    public void onCourseListFailed() {

    }


    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<CoursesType.DataBean> data;

        public MyPagerAdapter(FragmentManager fm, List<CoursesType.DataBean> data) {
            super(fm);

            this.data = data;
        }

        @Override
        public int getCount() {
            // Null data gives zero pages instead of failing.
            return data!=null?data.size():0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getCourseTypeName();
        }

        @Override
        public Fragment getItem(int position) {


           // Each page gets a new fragment keyed only by the type name, which is also its tab
           // title.
           return NewsMoreFragment.newInstance(data.get(position).getCourseTypeName());
        }
    }
}
