/*
 * Shows the empty layout with fixed text in its single text view, and uses no presenter.
 */
package com.obnotor.masterblack.v2.fragment.home;

import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;

public class TempFragment extends XFragment {

    @BindView(R.id.tv_empty)
    TextView empty;

    @Override
    public void initView() {
        empty.setText("aaa");
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.empty;
    }
}
