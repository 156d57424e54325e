/*
 * Supplies a view pager with pre-built fragments and their tab titles from two parallel inputs.
 * The page count comes from the titles array, so the fragment list needs at least that many
 * entries. Position n pairs title n with fragment n.
 */
package com.obnotor.masterblack.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyTabPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;
    private List<Fragment> pager;

    public MyTabPagerAdapter(FragmentManager fm, String[] mTitles, List<Fragment> list) {
        super(fm);
        this.mTitles = mTitles;
        pager = list;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return pager.get(position);
    }
}
