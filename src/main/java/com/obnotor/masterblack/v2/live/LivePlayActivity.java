package com.obnotor.masterblack.v2.live;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * The live room, opened once the CC live login succeeds (VCollegeFragment, LivePlayingFragment).
 * The CC stand-in streams nothing, so the screen says the live picture is not available here.
 */
public class LivePlayActivity extends XActivity<BasePresenter> {

    /**
     * The callers always pass "" for url: the room is the one DWLive logged in to.
     */
    public static Intent createIntent(Context context, String url) {
        return new Intent(context, LivePlayActivity.class);
    }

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
        ((TextView) findViewById(R.id.tv_title_name)).setText("直播");
        ((TextView) findViewById(R.id.tv_live_play_message)).setText("此处无法观看直播画面");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }
}
