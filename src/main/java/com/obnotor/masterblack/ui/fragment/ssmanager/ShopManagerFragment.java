/*
 * Hosts three goods-list pages in a ViewPager, with a RadioGroup used as tabs. The tab labels show
 * counts requested through ShopGoodsManagerPresenter for the shop id kept in shared preferences.
 * initView creates the pages, requests the counts, and cross-links the pager and the buttons so
 * that swiping or tapping keeps both aligned. Between initView and onDestroy the fragment listens
 * on EventBus for GoodsListUpdateBean and asks for new counts when one signals an upload.
 */
package com.obnotor.masterblack.ui.fragment.ssmanager;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.HomeViewPagerAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.ShopGoodsStateModel;
import com.obnotor.masterblack.model.bean.GoodsListUpdateBean;
import com.obnotor.masterblack.ui.fragment.shop.GoodsManagerFragment;
import com.obnotor.masterblack.ui.presenter.ShopGoodsManagerPresenter;
import com.obnotor.masterblack.ui.view.IGoodsManagerView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopManagerFragment extends XFragment<ShopGoodsManagerPresenter> implements IGoodsManagerView {
    @BindView(R.id.rg_shop_manager)
    RadioGroup manager;
    @BindView(R.id.rb_goods_csz)
    RadioButton csz;
    @BindView(R.id.rb_goods_yxj)
    RadioButton yxj;
    @BindView(R.id.rb_goods_sh)
    RadioButton sh;
    @BindView(R.id.vp_shop_manager)
    ViewPager viewPager;
    /**
     * Index in this list equals the page position handled by both listeners, so additions must
     * keep the 0, 1, 2 order.
     */
    private List<Fragment> pagers = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.shop_manager_fragment;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected ShopGoodsManagerPresenter createPresenter() {
        return new ShopGoodsManagerPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The page arguments are "0", "2" and "4" at positions 0, 1 and 2. For example, tapping sh
        // shows index 2, the page built with "4".
        pagers.add(GoodsManagerFragment.newInstance("0"));
        pagers.add(GoodsManagerFragment.newInstance("2"));
        pagers.add(GoodsManagerFragment.newInstance("4"));
        // An empty shop id is sent when none has been stored. The second argument is "0" on every
        // count request in this fragment.
        mPresenter.getGoodsStateCount(SpUtils.getString(getContext(), "shop_id", ""), "0");

        // Pages are nested, so they are managed by the child fragment manager.
        viewPager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), pagers));
        manager.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The listener is already attached, so this check also sets the pager to page 0.
        csz.setChecked(true);

        // Undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onGoodsStateSuccess(ShopGoodsStateModel.DataBean dataBean) {
        // Labels carry their count in brackets; a down count of 3 makes the second label end in "(
        // 3 )".
        csz.setText("出售中( " + dataBean.getSalesCount() + " )");
        yxj.setText("已下架( " + dataBean.getDownCount() + " )");
        sh.setText("审核( " + dataBean.getWlimitCount() + " )");
    }

    @Override
    public void onServiceStateSuccess(ShopGoodsStateModel.DataBean dataBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the posting thread, because no threadMode is specified.
     */
    @Subscribe
    public void update(GoodsListUpdateBean bean) {
        // A refresh happens only when the upload value is "1".
        if (bean.getUpload().equals("1")) {
            mPresenter.getGoodsStateCount(SpUtils.getString(getContext(), "shop_id", ""), "0");
        }
    }

    /**
     * Turns a checked button into a page jump without animation. Unknown ids are ignored.
     */
    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_goods_csz:
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_goods_yxj:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_goods_sh:
                    viewPager.setCurrentItem(2, false);
                    break;
            }
        }
    }

    /**
     * Mirrors swipes back onto the radio buttons. The scroll callbacks are left empty.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    csz.setChecked(true);
                    break;
                case 1:
                    yxj.setChecked(true);
                    break;
                case 2:
                    sh.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
