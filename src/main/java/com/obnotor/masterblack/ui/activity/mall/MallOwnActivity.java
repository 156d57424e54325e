/*
 * Shop home screen: it reads the shop id from its launching intent, loads that shop's goods once
 * with every sort key at "0", and shows the result twice, in a horizontal list and in a two-column
 * grid. createIntent builds the intent that supplies the id. Taps on the header and section views
 * go through mallClick, which opens AllShopGoodsActivity with the same extras, hands cart taps to
 * Navigation or closes the screen.
 */
package com.obnotor.masterblack.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyMallOwnAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.ui.presenter.GoodsDataPresenter;
import com.obnotor.masterblack.ui.view.IGoodsDataView;
import com.obnotor.masterblack.utils.Navigation;

import java.util.HashMap;
import java.util.Map;

public class MallOwnActivity extends XActivity<GoodsDataPresenter> implements IGoodsDataView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_mall_own_icon)
    ImageView icon;

    @BindView(R.id.rv_cx)
    RecyclerView cx;
    @BindView(R.id.rv_tj)
    RecyclerView tj;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_mall_own;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        // Null if the intent carries no "SHOP_ID"; it is passed to the query unchanged.
        String shopID = getIntent().getStringExtra("SHOP_ID");

        Map<String,String> map=new HashMap<>();
        map.put("page","1");
        map.put("shopId",shopID);
        map.put("status", "0");
        map.put("ordersSales", "0");
        map.put("ordersprice", "0");
        map.put("orderstime", "0");
        // Unlike AllShopGoodsActivity, this query also sends "istimes".
        map.put("istimes", "0");
        mvpPresenter.getGoodsList(map);
    }

    @Override
    protected GoodsDataPresenter createPresenter() {
        return new GoodsDataPresenter(this);
    }

    @OnClick({R.id.iv_mall_search, R.id.tv_mall_own_new, R.id.tvtj_more, R.id.iv_mall_cart,
            R.id.iv_mall_back, R.id.tvcuxiao_more, R.id.tv_call_shopown, R.id.tv_mall_own_all})
    void mallClick(View view) {
        // Ids whose case has no body, and any other id, do nothing.
        switch (view.getId()){
            case R.id.iv_mall_search:

                break;
            case R.id.tv_mall_own_all:
                // Both entries open the same screen, handing it this shop's "SHOP_ID".
                startActivity(new Intent(this, AllShopGoodsActivity.class).putExtras(getIntent()));
                break;
            case R.id.tv_mall_own_new:
                startActivity(new Intent(this, AllShopGoodsActivity.class).putExtras(getIntent()));
                break;
            case R.id.iv_mall_cart:
                Navigation.getInstance().startCartActivity(MallOwnActivity.this);
                break;
            case R.id.iv_mall_back:
                finish();
                break;
            case R.id.tv_call_shopown:

                break;
            case R.id.tvcuxiao_more:
                break;
            case R.id.tvtj_more:
                break;
        }
    }

    @Override
    public void onGoodsUplaodSuccess(String url) {

    }

    @Override
    public void onGoodsUploadFailed(String msg) {

    }

    @Override
    public void onGoodsListSuccess(GoodsListModel.DataBean rv) {
        // The shop name comes from the goods response, so the toolbar shows it only after the list
        // loads.
        mToolbar.setTitle(rv.getShopName());
        // The toolbar becomes the action bar inside this callback, once per successful load; the
        // up arrow stays hidden because iv_mall_back already calls finish().
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        cx.setLayoutManager(new LinearLayoutManager(MallOwnActivity.this,LinearLayoutManager.HORIZONTAL,false));
        // Both lists take the same response; apart from the layout manager, they differ only in
        // the adapter's first argument, 1 or 2.
        cx.setAdapter(new MyMallOwnAdapter(1,rv));

        tj.setLayoutManager(new GridLayoutManager(MallOwnActivity.this,2));
        tj.setAdapter(new MyMallOwnAdapter(2,rv));
    }

    /**
     * On failure neither list is given an adapter.
     */
    @Override
    public void onGoodsListFailed() {

    }

    /**
     * Building the launch intent here ensures "SHOP_ID" is set, which initView and the hand-off to
     * AllShopGoodsActivity both read.
     */
    public static Intent createIntent(Context context, String shopID) {
        Intent intent = new Intent(context, MallOwnActivity.class);
        intent.putExtra("SHOP_ID", shopID);
        return intent;
    }
}
