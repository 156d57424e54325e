/*
 * Builds a fixed two-tab screen titled "直播中心" without a presenter. The pager holds two
 * LivePlayingFragment instances, created with "5" and "3", inside a MyTabPagerAdapter, and the
 * SlidingTabLayout labels them from the titles array. The back icon finishes the activity.
 */
package com.obnotor.masterblack.v3.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.v3.fragment.LivePlayingFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeActivity extends XActivity {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.st_publish)
    SlidingTabLayout publish;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index i of this array labels page i of pagers, so its order must match the order of the
     * pagers.add calls.
     */
    private String[] titles = new String[]{"直播预告", "回放"};
    private List<Fragment> pagers;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here, so the base class receives null.
        return null;
    }

    @Override
    protected void initView() {
        title.setText("直播中心");

        pagers = new ArrayList<>();

        pagers.add(LivePlayingFragment.newInstance("5"));//直播预告
        pagers.add(LivePlayingFragment.newInstance("3"));//回放
        // The same titles array goes to both the adapter and the tab layout, which keeps tab
        // labels and page titles aligned.
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), titles, pagers));
        publish.setViewPager(viewPager, titles);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back view is looked up directly because it is not one of the bound fields.
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }
}
