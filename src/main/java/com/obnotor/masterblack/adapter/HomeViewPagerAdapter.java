/*
 * Pages through a list of fragments supplied by the caller: it returns the fragment at each
 * position and counts a null list as zero pages. FragmentStatePagerAdapter may remove pages that
 * are out of view and restore their saved state when they return.
 */
package com.obnotor.masterblack.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 描述：Fragment 分页适配器
 */
public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> pager;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> pager) {
        super(fm);
        this.pager = pager;
    }

    @Override
    public Fragment getItem(int position) {
        return pager.get(position);
    }

    @Override
    public int getCount() {
        return pager == null ? 0 : pager.size();
    }
}
