/*
 * Shows the withdrawal record list by placing a WithDrawFragment, made with an empty status, into
 * the fl_with_draw_list container. The screen has no presenter of its own, so createPresenter
 * returns null.
 */
package com.obnotor.masterblack.ui.activity.withdraw;

import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.ui.fragment.WithDrawFragment;

/**
 * 提现记录: hosts WithDrawFragment with every payStatus ("").
 */
public class WithDrawListActivity extends XActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("提现记录");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        // Using replace means the container holds just this one fragment each time initView runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_with_draw_list, WithDrawFragment.newInstance(""))
                .commit();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
