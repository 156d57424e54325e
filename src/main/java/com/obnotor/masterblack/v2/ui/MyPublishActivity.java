/*
 * Shows the user's own posts in two swipeable tabs, one for videos and one for the circle feed.
 * initView builds both fragments and gives them, with their titles, to MyTabPagerAdapter. It then
 * attaches the tab strip to the same ViewPager, so the tabs and the pages move together.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.v2.fragment.publish.CirleFragment;
import com.obnotor.masterblack.v2.fragment.publish.MyPublisdhVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends XActivity {

    /**
     * Titles pair with pagers by index, so both must keep the same order and length.
     */
    private String[] titles = {"医视频", "朋友圈"};
    private List<Fragment> pagers;
    @BindView(R.id.tv_title_name)//标题
    TextView title;
    @BindView(R.id.st_publish)
            SlidingTabLayout publish;
    @BindView(R.id.viewPager)
            ViewPager viewPager;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initView() {
        title.setText("我的发布");
        pagers = new ArrayList<>();
        pagers.add(new MyPublisdhVideoFragment());
        pagers.add(new CirleFragment());

        viewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), titles, pagers));
        // Runs after the pager's adapter is set, so the tab strip can match each title to a page.
        publish.setViewPager(viewPager, titles);
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    /**
     * No presenter is created, so this screen makes no requests of its own and leaves that to its
     * fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
