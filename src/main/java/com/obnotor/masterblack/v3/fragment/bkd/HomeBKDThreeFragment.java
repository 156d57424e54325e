/*
 * Shows a tab strip and pager of course pages for the first-level subclass whose id and name are
 * read through SpUtils under the keys "pro_id" and "pro". Both onResume and a ChangePro event with
 * isChange true call loadData, which reads those two values and asks
 * CourseProPresenter.getThreeSub for the list. That request's success callback,
 * onCourseThreeSuccess, builds a fresh MyPagerAdapter and rebinds the tab strip to the pager.
 * EventBus registration in initView and unregistration in onDestroy must stay paired so events
 * stop once the fragment is gone.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayoutN;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ChangePro;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.ThreeCourseModel;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v3.presenter.CourseProPresenter;
import com.obnotor.masterblack.v3.view.ICourseProView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeBKDThreeFragment extends XFragment<CourseProPresenter> implements ICourseProView {
    private static final String TAG = "HomeBKDThreeFragment";
    @BindView(R.id.bkd_three_tab)
    SlidingTabLayoutN three;
    @BindView(R.id.vp_three_root)
    ViewPager root;
    /**
     * Both fields are refreshed on every loadData; the name is read by getItem only when a page is
     * created, so pages built after a change see the new name.
     */
    private String courseTypeSubclassId;//课程子类别ID(一级)
    private String courseTypeSubclassName;//课程子类别名称(一级)

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_bkd_child_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up a selection changed elsewhere even if no ChangePro
        // event arrived.
        loadData();
    }

    private void loadData() {
        // Absent keys give empty strings, and the empty id is passed to the presenter unchanged.
        courseTypeSubclassId = SpUtils.getString(getContext(), "pro_id", "");
        courseTypeSubclassName = SpUtils.getString(getContext(), "pro", "");
        mPresenter.getThreeSub(courseTypeSubclassId);
    }

    @Override
    protected CourseProPresenter createPresenter() {
        return new CourseProPresenter(this);
    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> list) {

    }

    @Override
    public void onCourseSubFailed() {

    }

    @Override
    public void onCourseThreeSuccess(List<ThreeCourseModel.DataBean> list) {
        // A null or empty list hides the tab strip, but the pager still gets a one-item list so a
        // single page is shown.
        if (list == null || list.size() == 0) {
            three.setVisibility(View.GONE);
            //为空 不能隐藏 必须给个不为空的 item
            List<ThreeCourseModel.DataBean> newList = new ArrayList<>();
            // The name "11" is the marker that getItem checks to build a BKDFragment with an empty
            // subclass name.
            ThreeCourseModel.DataBean dataBean = new ThreeCourseModel.DataBean("11");
            newList.add(dataBean);
            // Every call installs a new adapter that replaces the old pages; setViewPager comes
            // after setAdapter so the tabs are built from the new adapter's count and titles.
            root.setAdapter(new MyPagerAdapter(getChildFragmentManager(), newList));
            three.setViewPager(root);
            return;
        }
        three.setVisibility(View.VISIBLE);
        root.setAdapter(new MyPagerAdapter(getChildFragmentManager(), list));
        three.setViewPager(root);

    }

    @Override
    public void onCourseThreeFailed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each posted ChangePro, on the posting thread by default. Only events
     * with isChange true trigger a reload.
     */
    @Subscribe
    public void changePro(ChangePro pro) {
        if (pro.isChange()) {
            loadData();
        }
    }


    /**
     * Turns each third-level DataBean into one BKDFragment page, titled with its mini subclass
     * name.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<ThreeCourseModel.DataBean> data;

        public MyPagerAdapter(FragmentManager fm, List<ThreeCourseModel.DataBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return data == null ? 0 : data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getMiniSubclassName();
        }

        /**
         * Example: for names ["A", "B"] this returns BKDFragment(name, "A") and BKDFragment(name,
         * "B"); for the placeholder list it returns BKDFragment(name, "").
         */
        @Override
        public Fragment getItem(int position) {
            ThreeCourseModel.DataBean dataBean = data.get(position);
            //子类型为空
            if (dataBean.getMiniSubclassName().equals("11")) {
                return BKDFragment.newInstance(courseTypeSubclassName, "");
            }
            return BKDFragment.newInstance(courseTypeSubclassName, dataBean.getMiniSubclassName());
        }
    }

}
