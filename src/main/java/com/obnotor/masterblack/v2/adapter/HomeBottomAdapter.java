/*
 * Supplies the home screen's pager with its four tab fragments by position.
 */
package com.obnotor.masterblack.v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnotor.masterblack.v4.fragment.FoundFragment;
import com.obnotor.masterblack.v4.fragment.HPraFragment;
import com.obnotor.masterblack.v4.fragment.NHomeFragment;
import com.obnotor.masterblack.v4.fragment.NUserFragment;

/**
 * The four home tabs in the order of VHomeActivity's radio buttons: home, college, found, user.
 */
public class HomeBottomAdapter extends FragmentPagerAdapter {

    public HomeBottomAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentManager calls getItem only for a position it has no fragment for yet, so
        // each call builds a new instance. The default branch serves position 3.
        switch (position) {
            case 0:
                return new NHomeFragment();
            case 1:
                return new HPraFragment();
            case 2:
                return new FoundFragment();
            default:
                return new NUserFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the positions handled above, 0 to 3; a larger count would repeat the last
        // fragment type.
        return 4;
    }
}
