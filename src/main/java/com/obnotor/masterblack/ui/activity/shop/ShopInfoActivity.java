/*
 * Shows a user's shop details split into a service store and a goods store. initView sets the
 * title and asks the presenter to load shop info for the user_id kept in SpUtils, and the result
 * comes back through the IShopInfoView callbacks. onShopInfoSuccess saves each store's id under
 * "service_id" or "shop_id" and builds one fragment per store. Tapping a tab swaps the two tab
 * backgrounds and passes the chosen fragment to switchFragment, which records the visible one in
 * showFragment, so nothing is shown in the content area until a tab is tapped after a successful
 * load.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ShopInfoModel;
import com.obnotor.masterblack.ui.fragment.shop.ShopInfoServiceFragment;
import com.obnotor.masterblack.ui.fragment.shop.ShopInfoShopFragment;
import com.obnotor.masterblack.ui.presenter.ShopInfoPresenter;
import com.obnotor.masterblack.ui.view.IShopInfoView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.List;

public class ShopInfoActivity extends XActivity<ShopInfoPresenter> implements IShopInfoView {

    /**
     * Fragment currently shown in shop_info_content, or null before the first switch;
     * switchFragment hides it when another fragment is shown.
     */
    private Fragment showFragment;


    @BindView(R.id.ll_open_shop_service)
    LinearLayout service;
    @BindView(R.id.ll_open_shop_shop)
    LinearLayout shop;

    @BindView(R.id.tv_title_name)
    TextView name;

    @BindView(R.id.tv_shop_service_state)
    TextView serviceState;

    @BindView(R.id.tv_shop_shop_state)
    TextView shopState;


    /**
     * Both stay null until onShopInfoSuccess receives a record of the matching type; while one is
     * null, a tap on its tab does nothing.
     */
    private ShopInfoServiceFragment shopInfoServiceFragment;
    private ShopInfoShopFragment shopInfoShopFragment;

    @Override
    protected void initView() {

        name.setText("店铺信息");
        // The stored user id is cast to String and sent to the presenter; the UI is filled in only
        // when onShopInfoSuccess runs.
        mvpPresenter.getShopInfoContent((String) SpUtils.get(this,"user_id",""));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_info;
    }

    @OnClick({R.id.iv_title_back,R.id.ll_open_shop_service,R.id.ll_open_shop_shop})
    void shopClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            // The service tab gets open_shop_n and the shop tab gets open_shop, so the background
            // marks which tab is active.
            case R.id.ll_open_shop_service:
                if(shopInfoServiceFragment != null){
                    shop.setBackgroundResource(R.mipmap.open_shop);
                    service.setBackgroundResource(R.mipmap.open_shop_n);
                    switchFragment(showFragment,shopInfoServiceFragment);
                }
                break;
            case R.id.ll_open_shop_shop:
                if(shopInfoShopFragment != null){
                    shop.setBackgroundResource(R.mipmap.open_shop_n);
                    service.setBackgroundResource(R.mipmap.open_shop);
                    switchFragment(showFragment,shopInfoShopFragment);
                }
                break;

                default:
                    break;
        }
    }


    /**
     * Each fragment is added to the container only once and is hidden or shown after that, so it
     * keeps its view and state across tab switches.
     */
    private void switchFragment(Fragment from,Fragment to){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tapping the tab that is already active returns here, and the transaction that was just
        // begun is never committed.
        if(from == to)return;
        if(from != null){
            if(!to.isAdded()){
                transaction.hide(from).add(R.id.shop_info_content,to).commit();
            }else{
                transaction.hide(from).show(to).commit();
            }
        }else{
            // A null from means this is the first switch, so there is nothing to hide.
            if(!to.isAdded()){
                transaction.add(R.id.shop_info_content,to).commit();
            }else{
                transaction.show(to).commit();
            }
        }
        // Updated only when a transaction was committed, so the next switch hides the fragment
        // that is actually visible.
        showFragment = to;
    }



    @Override
    protected ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter(this);
    }

    @Override
    public void onShopInfoSuccess(ShopInfoModel model) {

        // A count of 2 shows both state labels at once; the loop below also shows each label for
        // every record of that type.
        if(model.getCount() == 2){
            serviceState.setVisibility(View.VISIBLE);
            shopState.setVisibility(View.VISIBLE);
        }

        List<ShopInfoModel.DataBean> data = model.getData();
        for(int i=0;i<data.size();i++){
            ShopInfoModel.DataBean bean = data.get(i);
            // Only shopType 1 is treated as a service store; any other value goes to the goods
            // branch. If two records share a type, the later one overwrites the saved id and the
            // fragment.
            if(bean.getShopType() == 1){
                //服务store_id
                SpUtils.put(this,"service_id",bean.getId());
                serviceState.setVisibility(View.VISIBLE);
                shopInfoServiceFragment = ShopInfoServiceFragment.newInstance(bean);
            }else{
                //商品store_id
                SpUtils.put(this,"shop_id",bean.getId());
                shopState.setVisibility(View.VISIBLE);
                shopInfoShopFragment = ShopInfoShopFragment.newInstance(bean);
            }
        }

    }

    /**
     * On failure both fragments stay null, so both tab clicks are ignored.
     */
    @Override
    public void onShopInfoFailed() {

    }



}
