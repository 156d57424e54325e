package com.obnotor.masterblack.v2.live;

import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * The replay of a live class, opened once the CC replay login succeeds (VCollegeFragment,
 * LivePlayingFragment). The CC stand-in streams nothing, so the screen says the replay picture is
 * not available here.
 */
public class ReplayPlayActivity extends XActivity<BasePresenter> {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_live_play;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("直播回放");
        ((TextView) findViewById(R.id.tv_live_play_message)).setText("此处无法观看回放画面");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }
}
