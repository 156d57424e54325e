/*
 * Loads the third-level subcategories of one category through CourseProPresenter and shows each as
 * a tab with its own BKDFragment page. initView reads the fragment arguments and starts the
 * request. onCourseThreeSuccess builds the pager adapter from the returned list and then binds the
 * sliding tab strip to the pager. The failure callback and the other view callbacks leave the
 * screen unchanged.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.ThreeCourseModel;
import com.obnotor.masterblack.v3.presenter.CourseProPresenter;
import com.obnotor.masterblack.v3.view.ICourseProView;

import java.util.List;

/**
 * bkd二级菜单
 */

public class BKDThreeFragment extends XFragment<CourseProPresenter> implements ICourseProView {


    private static final String TAG = "BKDThreeFragment";
    @BindView(R.id.bkd_three_tab)
    SlidingTabLayout three;
    @BindView(R.id.vp_three_root)
    ViewPager root;

    //分类二级Id
    private String courseTypeSubclassId;

    //分类一级name
    private String courseTypeSubclassName;


    /**
     * "THREE" holds the second-level id used for the request, and "COURSETYPE" holds the value
     * passed on to each child page.
     */
    public static BKDThreeFragment newInstance(String courseType, String CourseTypeSubclassId) {
        Bundle args = new Bundle();
        args.putString("THREE", CourseTypeSubclassId);
        args.putString("COURSETYPE", courseType);
        BKDThreeFragment fragment = new BKDThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected CourseProPresenter createPresenter() {
        return new CourseProPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.bkd_child_fragment;
    }


    @Override
    public void initView() {
        super.initView();

        courseTypeSubclassId = getArguments().getString("THREE");

        courseTypeSubclassName = getArguments().getString("COURSETYPE");
        Log.e(TAG, "initView: courseTypeSubclassName " + courseTypeSubclassName);
        Log.e(TAG, "initView: courseTypeSubclassId " + courseTypeSubclassId);
        // The id from the arguments is the only input; the result arrives in onCourseThreeSuccess
        // or onCourseThreeFailed.
        mPresenter.getThreeSub(courseTypeSubclassId);
    }


    @Override
    public void onCourseThreeSuccess(List<ThreeCourseModel.DataBean> data) {
        // Creates a new adapter on each success; the tab strip is bound afterwards so it can read
        // this adapter's pages and titles.
        root.setAdapter(new MyPagerAdapter(getChildFragmentManager(), data));
        three.setViewPager(root);
    }

    @Override
    public void onCourseThreeFailed() {

    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> data) {

    }

    @Override
    public void onCourseSubFailed() {

    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        private List<ThreeCourseModel.DataBean> data;

        public MyPagerAdapter(FragmentManager fm, List<ThreeCourseModel.DataBean> datas) {
            super(fm);
            this.data = datas;
        }


        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return data != null ? data.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getMiniSubclassName();
        }

        @Override
        public Fragment getItem(int position) {
            ThreeCourseModel.DataBean dataBean = data.get(position);
            // Each page gets the COURSETYPE argument as BKDFragment's "PRO" value and this entry's
            // getMiniSubclassName as its "THREE" value; the tab title uses the same name.
            return BKDFragment.newInstance(courseTypeSubclassName, dataBean.getMiniSubclassName());
        }

    }
}
