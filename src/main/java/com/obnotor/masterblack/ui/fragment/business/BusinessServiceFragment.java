/*
 * Hosts the merchant service-order tabs. initView builds three ServiceChildFragment pages for
 * PAID, RECEIVED and CLONSESERVE, in the same order as the titles, and hands them to the ViewPager
 * and the tab strip. Nothing is loaded here, because each page requests its own orders.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家版 服务
 */
public class BusinessServiceFragment extends XFragment {

    @BindView(R.id.stl_service)
    SlidingTabLayout stl;
    @BindView(R.id.vp_service)
    ViewPager viewPager;
    private List<Fragment> pagers;

    private String[] mTitle = {"待使用", "已完成", "已关闭"};
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_service;
    }

    @Override
    public void initView() {
        super.initView();
        pagers = new ArrayList<>();
        pagers.add(ServiceChildFragment.newInstance("PAID"));
        pagers.add(ServiceChildFragment.newInstance("RECEIVED"));
        pagers.add(ServiceChildFragment.newInstance("CLONSESERVE"));
        viewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), mTitle, pagers));
        stl.setViewPager(viewPager);
    }

    @Override
    protected void attachView() {

    }

    /**
     * This screen has no presenter, so null is returned; requests are made by the child pages.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
