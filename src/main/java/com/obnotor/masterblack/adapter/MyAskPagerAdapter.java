/*
 * Makes one page for each DoctorOfficeModel entry. The entry's name is both the page title and the
 * argument to a new AskDocContentFragment, and a null list gives zero pages.
 */
package com.obnotor.masterblack.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obnotor.masterblack.model.DoctorOfficeModel;
import com.obnotor.masterblack.ui.fragment.dr.AskDocContentFragment;

import java.util.List;

public class MyAskPagerAdapter extends FragmentStatePagerAdapter {

    private List<DoctorOfficeModel.DataBean> data;

    public MyAskPagerAdapter(FragmentManager fm, List<DoctorOfficeModel.DataBean> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it needs a fragment for the position, and each call
        // builds a new one from the entry's name.
        return AskDocContentFragment.newInstance(data.get(position).getName());
    }
}
