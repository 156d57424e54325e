/*
 * Shows the result of a payment. The PAYSTATE extra picks a success or failure image, tapping the
 * state text closes the screen, and there is no presenter.
 */
package com.obnotor.masterblack.v2;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class PayStateActivity extends XActivity {
    @BindView(R.id.iv_pay_success)
    ImageView payShow;
    @BindView(R.id.tv_pay_state)
    TextView payState;

    /**
     * Pass state "1" for success; any other string, such as "0", shows the failure image.
     */
    public static Intent createIntent(Context context, String state) {
        Intent intent = new Intent(context, PayStateActivity.class);
        intent.putExtra("PAYSTATE", state);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected void initView() {
        // The comparison is exact, so values like " 1" or "01" show the failure image.
        if (getIntent().getStringExtra("PAYSTATE").equals("1")) {
            payShow.setImageResource(R.mipmap.paysuccess);
        } else {
            payShow.setImageResource(R.mipmap.payfaild);
        }
        // Tapping the state text only finishes this activity.
        payState.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
