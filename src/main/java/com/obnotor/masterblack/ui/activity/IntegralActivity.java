/*
 * Shows the activity_integral layout with no view setup and no presenter, since createPresenter
 * returns null.
 */
package com.obnotor.masterblack.ui.activity;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class IntegralActivity extends XActivity {
    @Override
    protected void initView() {



    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_integral;
    }
}
