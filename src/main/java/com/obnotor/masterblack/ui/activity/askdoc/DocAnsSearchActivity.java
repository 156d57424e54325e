/*
 * Search screen that only inflates its layout: it has no presenter, since createPresenter returns
 * null, and initView does nothing.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;

/**
 * @describe   搜索页面
 */

public class DocAnsSearchActivity extends XActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_doc_ans_search;
    }

    @Override
    protected void initView() {

    }
}
