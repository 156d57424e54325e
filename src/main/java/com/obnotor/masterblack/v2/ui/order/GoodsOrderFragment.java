/*
 * Shows goods orders as five swipeable tabs. initView builds one OrderFragment per status filter,
 * hands them with mTitle to a pager adapter, then attaches the tab strip to the pager. No
 * presenter exists, since createPresenter returns null.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyTabPagerAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderFragment extends XFragment {
  @BindView(R.id.tv_title_name) TextView title;
  @BindView(R.id.tv_title_edit) TextView edit;
  @BindView(R.id.all_order_stl) SlidingTabLayout slidingTabLayout;
  @BindView(R.id.all_order_vp) ViewPager viewPager;
  /**
   * Titles pair with pagers by index, so these five titles and the five status codes added in
   * initView must keep the same order and count.
   */
  private String mTitle[] = { "全部", "待付款", "代发货", "待收货", "售后" };
  private List<Fragment> pagers;

  @Override protected int getContentViewId() {
    return R.layout.activity_all_order;
  }

  @Override public void initView() {
    super.initView();
    pagers = new ArrayList<>();
    pagers.add(OrderFragment.newInstance("AllStatus"));
    pagers.add(OrderFragment.newInstance("NEW"));
    pagers.add(OrderFragment.newInstance("PAID"));
    pagers.add(OrderFragment.newInstance("DELIVERED"));
    pagers.add(OrderFragment.newInstance("refundStatus"));
    // The child fragment manager ties the tab fragments to this fragment's lifecycle.
    viewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), mTitle, pagers));
    // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
    slidingTabLayout.setViewPager(viewPager);
  }

  @Override protected void attachView() {

  }

  @Override protected BasePresenter createPresenter() {
    return null;
  }
}
