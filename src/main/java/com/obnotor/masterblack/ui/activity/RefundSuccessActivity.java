/*
 * Shows a refund-result screen with a fixed title and a back arrow that finishes it. createIntent
 * builds the plain intent callers use to open it. createPresenter returns null, so no presenter is
 * attached.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class RefundSuccessActivity extends XActivity {
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void initView() {
        title.setText("申请退款");
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener((View view)->{
            finish();
        });
    }
    /**
     * No extras are put on the intent, so the screen receives no data from its caller.
     */
    public static Intent createIntent(Context context){
        Intent intent=new Intent(context,RefundSuccessActivity.class);
        return intent;
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_refund_success;
    }
}
