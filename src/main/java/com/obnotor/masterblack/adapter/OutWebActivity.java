/*
 * Opens a link inside a WebView. createIntent stores the link under the OUTLINKS extra, and
 * initView reads that same key and loads the value. Callers should therefore build the Intent
 * through createIntent. The screen creates no presenter and uses the activity_web_out layout.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

public class OutWebActivity extends XActivity {
    @BindView(R.id.web_out)
    WebView out;

    public static Intent createIntent(Context context, String outLink) {
        Intent intent = new Intent(context, OutWebActivity.class);
        intent.putExtra("OUTLINKS", outLink);
        return intent;
    }

    @Override
    protected void initView() {
        String stringExtra = getIntent().getStringExtra("OUTLINKS");
        out.loadUrl(stringExtra);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_out;
    }
}
