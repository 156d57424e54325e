/*
 * Hosts three child fragments in a ViewPager that is driven by a sliding tab strip, and creates no
 * presenter. initView needs dr and viewPager to be bound already. It builds the page list, hands
 * it with the title array to MyTabPagerAdapter, and then links the tab strip to the pager.
 */
package com.obnotor.masterblack.v2;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayoutY;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.v2.fragment.circle.DrCircleHomeFragment;
import com.obnotor.masterblack.v2.fragment.circle.NewsFragment;
import com.obnotor.masterblack.v3.fragment.NearByFragment;

import java.util.ArrayList;
import java.util.List;

public class DrCircleFragment extends XFragment {
    private static final String TAG = "DrCircleFragment";
    @BindView(R.id.st_dr_circle)
    SlidingTabLayoutY dr;
    @BindView(R.id.vp_dr)
    ViewPager viewPager;
    private List<Fragment> pager;
    /**
     * Titles are matched to pages by index, so this array and the list built in initView must keep
     * the same length and order.
     */
    private String[] mTitles = {"附近", "资讯", "圈子"};

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dr_circle;
    }

    @Override
    protected void attachView() {

    }


    @Override
    public void initView() {
        super.initView();
        pager = new ArrayList<>();
        pager.add(new NearByFragment());
        pager.add(new NewsFragment());
        pager.add(new DrCircleHomeFragment());
        // getChildFragmentManager makes the pages owned by this fragment, so they follow its
        // lifecycle rather than the host activity's.
        viewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), mTitles, pager));
        dr.setViewPager(viewPager, mTitles);
        // With three pages, a limit of 2 keeps every page alive once created, whichever tab is
        // showing.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
