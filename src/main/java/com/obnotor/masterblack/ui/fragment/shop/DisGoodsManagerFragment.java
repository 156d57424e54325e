/*
 * Shows one shop's goods list for the state string given to newInstance, and reloads the list
 * whenever a sort button is toggled. newInstance stores the state under "STATE". initView reads
 * it, hides the filter bar when the state is "2", sends the first request sorted by time and
 * attaches a DisGoodsAdapter built with the same state. Each sort button's listener rebuilds the
 * shared query map through initMap, and initMap calls mPresenter.getGoodsList. The presenter
 * answers through onGoodsListSuccess, which hands the returned list to the adapter.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DisGoodsAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.ui.presenter.GoodsDataPresenter;
import com.obnotor.masterblack.ui.view.IGoodsDataView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.MyCheckButton;

import java.util.HashMap;
import java.util.Map;

public class DisGoodsManagerFragment extends XFragment<GoodsDataPresenter> implements IGoodsDataView {
    /**
     * Nothing in this class changes page, so every request asks for page "1".
     */
    private String page = "1";
    /**
     * Read from the arguments in initView; sent as "status" and passed to the adapter, and the
     * value "2" hides the filter bar.
     */
    private String state;

    @BindView(R.id.goods_rv)
    RecyclerView goods;
    @BindView(R.id.rb_goods_time)
    MyCheckButton time;
    @BindView(R.id.rb_goods_xl)
    MyCheckButton xl;
    @BindView(R.id.rb_goods_price)
    MyCheckButton price;
    @BindView(R.id.ll_filter_top)
    LinearLayout filter;

    private static final String TAG = "GoodsManagerFragment";

    /**
     * Reused by every request and cleared first in initMap, so no key from an earlier sort choice
     * survives.
     */
    private Map<String, String> map = new HashMap<>();

    private DisGoodsAdapter goodsAdapter;

    /**
     * Use this factory rather than the constructor: initView reads "STATE" from getArguments(),
     * which would be null without it and throw there.
     */
    public static DisGoodsManagerFragment newInstance(String state) {

        Bundle args = new Bundle();
        args.putString("STATE", state);

        DisGoodsManagerFragment fragment = new DisGoodsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.goods_manager_fragment;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected GoodsDataPresenter createPresenter() {
        return new GoodsDataPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        state = getArguments().getString("STATE");

        // state must be non-null here, or equals throws; a fragment built through newInstance with
        // a null state fails at this line.
        if (state.equals("2")) filter.setVisibility(View.GONE);
        else filter.setVisibility(View.VISIBLE);
        Log.e(TAG, "initView: " + state);
        // The initial load sorts by time ("1") and leaves the sales and price orders at "0".
        initMap("1", "0", "0");
        goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new DisGoodsAdapter(getActivity(), state);
        goods.setAdapter(goodsAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each of the three buttons follows one rule: checked sends "1" and unchecked sends "2"
        // for its own order key, and the other two keys get "0". For example, unchecking price
        // sends orderstime "0", ordersSales "0", ordersprice "2".
        time.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                initMap("2", "0", "0");
            } else initMap("1", "0", "0");
        });

        xl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                initMap("0", "2", "0");
            } else initMap("0", "1", "0");
        });

        price.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                initMap("0", "0", "2");
            } else initMap("0", "0", "1");
        });

    }

    /**
     * Builds the whole query from scratch for each call and fires it at once. shopId is read
     * through SpUtils under "shop_id" with "" as the default, and istimes is fixed at "1" in this
     * fragment.
     */
    private void initMap(String timeSort, String salesSort, String priceSort) {
        map.clear();
        map.put("page", page);
        map.put("shopId", SpUtils.getString(getContext(), "shop_id", ""));
        map.put("status", state);
        map.put("istimes", "1");
        map.put("ordersSales", salesSort);
        map.put("ordersprice", priceSort);
        map.put("orderstime", timeSort);
        mPresenter.getGoodsList(map);
    }

    @Override
    public void onGoodsListSuccess(GoodsListModel.DataBean dataBean) {
        // A null list is ignored, so the adapter keeps whatever it showed before.
        if (dataBean.getList() != null)
            goodsAdapter.setData(dataBean.getList());
    }

    @Override
    public void onGoodsListFailed() {

    }

    @Override
    public void onGoodsUplaodSuccess(String status) {

    }

    @Override
    public void onGoodsUploadFailed(String msg) {
    }
}
