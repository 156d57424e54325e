/*
 * Hosts the merchant order tabs. initView requests order counts for the saved user, and the pages
 * are created only when onOrderCountSuccess receives the counts. It then builds five
 * BusinessChildFragment pages, attaches them to the ViewPager and the tab strip, and shows badge
 * counts. If the count request fails, no pages are created.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.OrderCountModel;
import com.obnotor.masterblack.ui.presenter.OrderCountPresenter;
import com.obnotor.masterblack.ui.view.IOrderCountView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessOrderFragment extends XFragment<OrderCountPresenter> implements IOrderCountView {


    @BindView(R.id.stl_order)
    SlidingTabLayout stl;
    @BindView(R.id.vp_order)
    ViewPager viewPager;
    private List<Fragment> pagers;



    /**
     * Listed in the same order as the pages added in onOrderCountSuccess.
     */
    private String[] mTitle = {"待发货", "待付款", "已发货", "已完成", "售后"};


    @Override
    protected OrderCountPresenter createPresenter() {
        return new OrderCountPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.business_order_fragment;
    }

    @Override
    public void initView() {
        super.initView();

        Map<String, String> map = new HashMap<>();
        map.put("muserId", SpUtils.getString(getContext(), "user_id", ""));
        // Only muserId carries the saved id; userId is sent as an empty string.
        map.put("userId", "");
        mPresenter.getOrderCount(map);

    }

    @Override
    protected void attachView() {

    }

    @Override
    public void onOrderCountSuccess(OrderCountModel.DataBean data) {
        // The pages are rebuilt each time the counts arrive, so a later success replaces the
        // adapter and all five child fragments.
        pagers = new ArrayList<>();
        pagers.add(BusinessChildFragment.newInstance("PAID"));
        pagers.add(BusinessChildFragment.newInstance("NEW"));
        pagers.add(BusinessChildFragment.newInstance("DELIVERED"));
        pagers.add(BusinessChildFragment.newInstance("RECEIVED"));
        // The after-sale tab passes the literal refundStatus as its status code.
        pagers.add(BusinessChildFragment.newInstance("refundStatus"));
        viewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), mTitle, pagers));
        stl.setViewPager(viewPager);

        //待发货 待付款 已发货 售后
        stl.showMsg(0, data.getPaidCount());
        stl.showMsg(1, data.getNewCount());
        stl.showMsg(2, data.getDeliveredCount());
        // Index 3, the completed tab, gets no showMsg call, so it shows no count.
        stl.showMsg(4, data.getRefundCount());
    }

    @Override
    public void onOrderCountFailed() {

    }
}
