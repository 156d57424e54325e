/*
 * Hosts the goods and service management pages in a NoTouchViewPager and uses a single switch
 * label to move between them. initView puts ShopManagerFragment at index 0 and
 * ServiceManagerFragment at index 1 and gives them to the adapter. gsClick moves the pager and
 * rewrites the switch, title and add-button texts. The add button picks the upload-service or
 * upload-goods screen by reading its own text, so the texts set in gsClick act as the mode state.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.ui.fragment.ssmanager.ServiceManagerFragment;
import com.obnotor.masterblack.ui.fragment.ssmanager.ShopManagerFragment;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerActivity extends XActivity {
    @BindView(R.id.tv_goods_server_switch)
    TextView ts;
    @BindView(R.id.tv_add_product)
    TextView addProduct;
    @BindView(R.id.no_touch_vp)
    NoTouchViewPager viewPager;
    @BindView(R.id.tv_shop_manager_title)
    TextView title;
    /**
     * List order sets the page index that gsClick relies on: 0 is goods and 1 is service.
     */
    private List<Fragment> pagers;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        pagers = new ArrayList<>();
        pagers.add(new ShopManagerFragment());
        pagers.add(new ServiceManagerFragment());


        viewPager.setAdapter(new MyCheckViewPager(getSupportFragmentManager()));

    }

    @OnClick(R.id.tv_goods_server_switch)
    void gsClick() {
        // Only the exact label "商品店铺" leads to the service page. Any other text, including
        // whatever the layout starts with, takes the else branch to page 0.
        if (ts.getText().toString().equals("商品店铺")) {
            ts.setText("服务店铺");
            title.setText("服务管理");
            addProduct.setText("添加服务");
            viewPager.setCurrentItem(1);

        } else {
            viewPager.setCurrentItem(0);
            ts.setText("商品店铺");
            title.setText("商品管理");
            addProduct.setText("添加产品");

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_goods_manager_back).setOnClickListener(view -> finish());
        addProduct.setOnClickListener(view -> {
            if(addProduct.getText().toString().equals("添加服务")){
                // The store id is read at click time with "" as the default, so it picks up ids
                // saved earlier by ShopInfoActivity.
                Navigation.getInstance().startUploadServiceActivity(ShopManagerActivity.this, SpUtils.getString(ShopManagerActivity.this,"service_id",""),"");
            }else {
                Navigation.getInstance().startUploadGoodsActivity(ShopManagerActivity.this, SpUtils.getString(ShopManagerActivity.this,"shop_id",""),"");
            }
        });
    }

    /**
     * Serves the fragments held in pagers by index and returns those same instances instead of
     * creating new ones.
     */
    private class MyCheckViewPager extends FragmentStatePagerAdapter {

        public MyCheckViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return pagers.get(i);
        }

        @Override
        public int getCount() {
            return pagers.size();
        }


    }
}
