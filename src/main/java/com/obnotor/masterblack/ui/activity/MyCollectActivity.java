/*
 * Shows saved items in three tabs. One MyCollectFragment per title, created with the type strings
 * "0", "1" and "2", is paged by a ViewPager that the sliding tab strip follows. The screen has no
 * presenter, and the title bar's back arrow closes it.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.ui.fragment.MyCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends XActivity {
    @BindView(R.id.st_collect)
    SlidingTabLayout collect;
    @BindView(R.id.collect_vp)
    ViewPager viewPager;
    /**
     * Titles and pagers are paired by index in both the adapter and the tab strip, so they must
     * keep the same order and count; the first title goes with type "0".
     */
    private String[] titles = new String[]{"商品", "课程", "文章"};
    private List<Fragment> pagers;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_title_edit)
    TextView edit;

    @Override
    protected void initView() {
        title.setText("我的收藏");
        pagers = new ArrayList<>();
        pagers.add(MyCollectFragment.newInstance("0"));
        pagers.add(MyCollectFragment.newInstance("1"));
        pagers.add(MyCollectFragment.newInstance("2"));
        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), titles, pagers));
        // This overload hands the titles directly to the tab strip, in addition to the adapter.
        collect.setViewPager(viewPager, titles);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collect;
    }
}
