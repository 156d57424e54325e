/*
 * Shows a screen whose title is the text passed in its starting intent, with a back button that
 * closes it. createIntent stores the text under the "TYPE" extra and initView reads the same key,
 * so callers start it through createIntent.
 */
package com.obnotor.masterblack.v2.question;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class EmptyActivity extends XActivity {

    @BindView(R.id.tv_title_name)
    TextView title;

    public static Intent createIntent(Context content,String type){
        Intent intent = new Intent(content,EmptyActivity.class);
        intent.putExtra("TYPE",type);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_empty;
    }


    @Override
    protected void initView() {
        title.setText(getIntent().getStringExtra("TYPE"));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }
}
