/*
 * Hosts two DisGoodsManagerFragment pages in a ViewPager under a RadioGroup tab bar, with the
 * on-sale page first and the delisted page second. initView builds both pages and asks
 * ShopGoodsManagerPresenter for the item counts of the stored shop_id. It then wires two listeners
 * that keep the checked button and the visible page in step. The presenter reports back through
 * onGoodsStateSuccess, which writes the counts into the two button labels.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.HomeViewPagerAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ShopGoodsStateModel;
import com.obnotor.masterblack.ui.fragment.shop.DisGoodsManagerFragment;
import com.obnotor.masterblack.ui.presenter.ShopGoodsManagerPresenter;
import com.obnotor.masterblack.ui.view.IGoodsManagerView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountManagerActivity extends XActivity<ShopGoodsManagerPresenter> implements IGoodsManagerView {

    @BindView(R.id.rg_shop_manager)
    RadioGroup manager;
    @BindView(R.id.rb_goods_csz)
    RadioButton csz;
    @BindView(R.id.rb_goods_yxj)
    RadioButton yxj;
    @BindView(R.id.vp_shop_manager)
    ViewPager viewPager;

    /**
     * The order of this list fixes the indexes both listeners use: index 0 pairs with csz and
     * index 1 pairs with yxj.
     */
    private List<Fragment> pagers = new ArrayList<>();

    @Override
    protected void initView() {
        pagers.add(DisGoodsManagerFragment.newInstance("0"));//出售中
        pagers.add(DisGoodsManagerFragment.newInstance("2"));//已下架
        //获取详细信息
        mvpPresenter.getGoodsStateCount(SpUtils.getString(this, "shop_id", ""), "1");
        viewPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), pagers));
        manager.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        // This runs after both listeners are attached, so the RadioGroup callback fires and moves
        // the pager to page 0, and the first tab is marked from the start.
        csz.setChecked(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_goods_manager_back).setOnClickListener((v) -> {
            finish();
        });
    }

    @OnClick(R.id.tv_add_product)
    void disClick() {
        // Opens the upload screen for the shop_id saved in preferences, which is an empty string
        // when none is saved; the second argument is left empty.
        Navigation.getInstance().startUploadGoodsActivity(this, SpUtils.getString(this, "shop_id", ""), "");
    }


    @Override
    protected ShopGoodsManagerPresenter createPresenter() {
        return new ShopGoodsManagerPresenter(this);
    }


    //页面滑动事件
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping checks the matching button, and the RadioGroup listener then asks for the
            // page that is already showing, so the two listeners stop after one round instead of
            // calling each other again.
            switch (position) {
                case 0:
                    csz.setChecked(true);
                    break;
                case 1:
                    yxj.setChecked(true);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //页面切换事件
    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_goods_csz:
                    // Passing false jumps straight to the page without the slide animation, so
                    // tapping a tab swaps pages at once.
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_goods_yxj:
                    viewPager.setCurrentItem(1, false);
                    break;
                default:
                    break;
            }
        }
    }

    //获取详细信息
    @Override
    public void onGoodsStateSuccess(ShopGoodsStateModel.DataBean data) {
        //修改数目
        csz.setText("出售中( " + data.getSalesCount() + " )");
        // Both labels are rebuilt from each reply, so the counts change only when the presenter
        // calls back again.
        yxj.setText("已下架( " + data.getWlimitCount() + " )");
    }

    //获取详细信息
    @Override
    public void onServiceStateSuccess(ShopGoodsStateModel.DataBean data) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_discount_manager;
    }
}
