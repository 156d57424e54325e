/*
 * Shows the subclasses of the course type stored under "course_type" as tabs over a pager. Each
 * onResume asks CourseProPresenter.getCourseSub for that type, and success installs a pager
 * adapter built from the first DataBean's sublist. A subclass whose size is 0 gets a BKDFragment,
 * and any other subclass gets a BKDThreeFragment with its id. The edit button opens
 * SelectSubActivity, and back presses go to NiceVideoPlayerManager first.
 */
package com.obnotor.masterblack.v3.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.ThreeCourseModel;
import com.obnotor.masterblack.mplayer.NiceVideoPlayerManager;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v3.SelectSubActivity;
import com.obnotor.masterblack.v3.fragment.bkd.BKDFragment;
import com.obnotor.masterblack.v3.fragment.bkd.BKDThreeFragment;
import com.obnotor.masterblack.v3.presenter.CourseProPresenter;
import com.obnotor.masterblack.v3.view.ICourseProView;

import java.util.List;

public class BkdActivity extends XActivity<CourseProPresenter> implements ICourseProView {
    @BindView(R.id.bkd_root_tab)
    SlidingTabLayout root;
    @BindView(R.id.vp_bkd_root)
    ViewPager viewPager;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    @BindView(R.id.iv_title_back)
    FrameLayout back;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bkd;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BkdActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        // The "BKD" extra set to true is passed to SelectSubActivity; because onResume reloads,
        // the tabs are refetched on returning from it.
        edit.setOnClickListener(view -> {
            Intent intent=new Intent(BkdActivity.this, SelectSubActivity.class);
            intent.putExtra("BKD",true);
            startActivity(intent);
        });
        back.setOnClickListener(view -> finish());
    }


    @Override
    protected CourseProPresenter createPresenter() {
        return new CourseProPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to course type "1" when nothing is stored.
        String course_type = SpUtils.getString(this, "course_type", "1");
        mvpPresenter.getCourseSub(course_type);
    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> list) {
        // An empty list keeps the current adapter; this early return also guarantees that the
        // adapter constructor's list.get(0) finds an element.
        if (list.size() == 0) return;
        // Each successful load replaces the adapter, so every page is rebuilt from the new list.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));
        root.setViewPager(viewPager);
    }

    @Override
    public void onCourseSubFailed() {
    }

    @Override
    public void onCourseThreeSuccess(List<ThreeCourseModel.DataBean> list) {

    }

    @Override
    public void onCourseThreeFailed() {

    }

    @Override
    public void onBackPressed() {
        // When the player manager reports it handled the back press, the activity stays open;
        // otherwise default back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    /**
     * Builds one page per entry of the first DataBean's sublist, titled with the subclass name.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<CourseSubModel.DataBean.SublistBean> data;

        public MyPagerAdapter(FragmentManager fm, List<CourseSubModel.DataBean> list) {
            super(fm);
            // Entries after index 0 are ignored; a null sublist gives zero pages through getCount.
            this.data = list.get(0).getSublist();
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getCourseTypeSubclassName();
        }

        @Override
        public Fragment getItem(int position) {
            CourseSubModel.DataBean.SublistBean dataBean = data.get(position);
            // Example: an entry with size 0 yields BKDFragment(name, ""), while an entry with size
            // 3 yields BKDThreeFragment(name, id).
            if (dataBean.getSize() == 0) {
                return BKDFragment.newInstance(dataBean.getCourseTypeSubclassName(), "");
            }
            return BKDThreeFragment.newInstance(dataBean.getCourseTypeSubclassName(),dataBean.getId());
        }
    }
}
