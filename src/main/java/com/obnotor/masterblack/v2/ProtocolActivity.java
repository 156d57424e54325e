/*
 * Displays the activity_protocol layout under a title bar, sets the title text and closes on the
 * back icon; it has no presenter.
 */
package com.obnotor.masterblack.v2;

import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class ProtocolActivity extends XActivity {
    TextView title;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        // The views are looked up by hand, so both ids must exist in activity_protocol for the
        // calls below to work.
        title = (TextView) findViewById(R.id.tv_title_name);
        title.setText("用户协议");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
