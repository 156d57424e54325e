/*
 * Shows one shop's goods in a two-column grid and lets the user re-sort them by the orderstime,
 * ordersSales or ordersprice key, one toggle button per key. initView sends the first query sorted
 * by time. Each toggle calls initMap, which refills the shared map and asks GoodsDataPresenter for
 * the list again. The presenter answers through IGoodsDataView, and onGoodsListSuccess installs a
 * fresh adapter for each result.
 */
package com.obnotor.masterblack.ui.activity.mall;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyMallOwnAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.ui.presenter.GoodsDataPresenter;
import com.obnotor.masterblack.ui.view.IGoodsDataView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.MyCheckButton;

import java.util.HashMap;
import java.util.Map;

public class AllShopGoodsActivity extends XActivity<GoodsDataPresenter> implements IGoodsDataView{

    @BindView(R.id.shop_all_rv)
    RecyclerView allRv;

    @BindView(R.id.rb_goods_time)
    MyCheckButton time;
    @BindView(R.id.rb_goods_xl)
    MyCheckButton xl;
    @BindView(R.id.rb_goods_price)
    MyCheckButton price;

    @BindView(R.id.tv_title_name)
    TextView title;

    /**
     * Sent as "page" on every query, and nothing in this class changes it, so each re-sort reloads
     * page one.
     */
    private String page="1";

    /**
     * Reused across queries; initMap clears it first so no key from an earlier sort survives.
     */
    private Map<String,String> map=new HashMap<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_shop_goods;
    }

    @Override
    protected void initView() {
        title.setText("全部商品");
        // Starts in the same state as a checked time button.
        initMap("1","0","0");
    }

    // Rebuilds the query with the given sort orders and reloads the goods list
    private void initMap(String time,String sales,String price)
    {
        map.clear();
        map.put("page",page);
        // The browsed shop, from the "SHOP_ID" extra that MallOwnActivity passes on.
        map.put("shopId", getIntent().getStringExtra("SHOP_ID"));
        map.put("status", "0");
        map.put("ordersSales", sales);
        map.put("ordersprice", price);
        map.put("orderstime", time);
        // The presenter is handed this same map object, which the next initMap call clears and
        // refills.
        mvpPresenter.getGoodsList(map);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each listener puts "1" when checked and "2" when unchecked into its own key and "0" into
        // the other two, so one order is active at a time; for example, checking price sends
        // orderstime=0, ordersSales=0, ordersprice=1.
        time.setOnCheckedChangeListener((button, isChecked) ->{
            if(isChecked){
                initMap("1","0","0");
            }else{
                initMap("2","0","0");
            }
        });
        xl.setOnCheckedChangeListener((button, isChecked) ->{
            if(isChecked){
                initMap("0","1","0");
            }else{
                initMap("0","2","0");
            }
        });

        price.setOnCheckedChangeListener((button, isChecked) ->{
            if(isChecked){
                initMap("0","0","1");
            }else{
                initMap("0","0","2");
            }
        });

        findViewById(R.id.iv_title_back).setOnClickListener(v -> { finish(); });

    }

    @Override
    protected GoodsDataPresenter createPresenter() {
        return new GoodsDataPresenter(this);
    }


    @Override
    public void onGoodsUplaodSuccess(String url) {

    }

    @Override
    public void onGoodsUploadFailed(String msg) {

    }

    @Override
    public void onGoodsListSuccess(GoodsListModel.DataBean rv) {
        // Both the layout manager and the adapter are replaced on every success, so a re-sort
        // discards the previous list instead of appending to it.
        allRv.setLayoutManager(new GridLayoutManager(AllShopGoodsActivity.this,2));
        allRv.setAdapter(new MyMallOwnAdapter(2,rv));
    }

    /**
     * A failed load leaves whatever list was last shown.
     */
    @Override
    public void onGoodsListFailed() {

    }
}
