/*
 * Entry screen for practice: it sets the title and routes three image clicks. Back finishes the
 * activity, while the chapter and exam images open the same practice activity with "1" or "2".
 */
package com.obnotor.masterblack.v3;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.utils.Navigation;

public class PracticeSelectActivity extends XActivity {
    @BindView(R.id.tv_title_name)
    TextView name;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_practice_select;
    }

    @Override
    protected void initView() {
        name.setText("题库");
    }

    /**
     * Both practice choices call startChapterPracticeActivity and differ only in the string
     * passed.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_practice_chapter, R.id.iv_practice_exam})
    public void practiceClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_practice_chapter:
                Navigation.getInstance().startChapterPracticeActivity(this, "1");
                break;
            case R.id.iv_practice_exam:
                Navigation.getInstance().startChapterPracticeActivity(this, "2");
                break;
        }
    }

    /**
     * No presenter is created, and nothing on this screen uses one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
