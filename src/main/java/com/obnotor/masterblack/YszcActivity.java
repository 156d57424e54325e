/*
 * Shows the activity_yszc layout under a title bar with the privacy policy heading; its back arrow
 * closes the screen.
 */
package com.obnotor.masterblack;

import android.widget.TextView;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * The privacy policy (隐私政策), the twin of v2.ProtocolActivity.
 */
public class YszcActivity extends XActivity {
    TextView title;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_yszc;
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.tv_title_name);
        title.setText("隐私政策");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        // With no presenter, mvpPresenter stays null, and XActivity.onDestroy checks for that
        // before detaching.
        return null;
    }
}
