/*
 * Shows one shop's goods list for a given state and lets the user delete a product or take it off
 * sale. The list query is rebuilt in initMap from the current state and sort toggles, with istimes
 * "0", and is sent through mPresenter.getGoodsList. The adapter's click listener turns a delete or
 * take-down tap into an UploadGoodsBean for mPresenter.deleteDrug. When the presenter reports that
 * call succeeded, the fragment shows a toast, reloads the list with the default time sort and
 * posts a GoodsListUpdateBean on the default EventBus.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.GoodsAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.GoodsListModel;
import com.obnotor.masterblack.model.bean.GoodsListUpdateBean;
import com.obnotor.masterblack.model.bean.UploadGoodsBean;
import com.obnotor.masterblack.ui.presenter.GoodsDataPresenter;
import com.obnotor.masterblack.ui.view.IGoodsDataView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.MyCheckButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsManagerFragment extends XFragment<GoodsDataPresenter> implements IGoodsDataView {
    /**
     * Nothing in this class changes page, so every request, including the reload after a delete,
     * asks for page "1".
     */
    private String page = "1";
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
     * Shared by every request; initMap clears it before filling, so each call carries exactly the
     * seven keys it sets.
     */
    private Map<String, String> map = new HashMap<>();

    private GoodsAdapter goodsAdapter;

    /**
     * The state stored under "STATE" is read back in initView; creating the fragment any other way
     * leaves getArguments() null there.
     */
    public static GoodsManagerFragment newInstance(String state) {

        Bundle args = new Bundle();
        args.putString("STATE", state);

        GoodsManagerFragment fragment = new GoodsManagerFragment();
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

        // The value "2" hides the sort bar; any other non-null state shows it, and a null state
        // throws on equals.
        if (state.equals("2")) filter.setVisibility(View.GONE);
        else filter.setVisibility(View.VISIBLE);
        Log.e(TAG, "initView: " + state);
        // First load: newest-by-time order ("1"), with sales and price orders at "0".
        initMap("1", "0", "0");
        goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsAdapter = new GoodsAdapter(getActivity(), state);
        goods.setAdapter(goodsAdapter);

        // Both actions call the same presenter method and differ only in the status code and the
        // label: "3" with "删除" deletes, and "2" with "下架" takes the product down.
        goodsAdapter.setListener(new GoodsAdapter.IGoodsClickListener() {
            @Override
            public void deleteGoods(String goods_id) {
                UploadGoodsBean bean = new UploadGoodsBean();
                bean.setId(goods_id);
                bean.setStatus("3");
                mPresenter.deleteDrug(bean, "删除");
            }

            @Override
            public void downGoods(String goods_id) {
                UploadGoodsBean bean = new UploadGoodsBean();
                bean.setId(goods_id);
                bean.setStatus("2");
                mPresenter.deleteDrug(bean, "下架");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each button sends "1" when checked and "2" when unchecked for its own key, and zeroes
        // the other two. For example, checking xl sends orderstime "0", ordersSales "1",
        // ordersprice "0".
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
     * Same query shape as the list-only fragment, except istimes is "0" here. shopId comes from
     * SpUtils under "shop_id", with "" as the default.
     */
    private void initMap(String timeSort, String salesSort, String priceSort) {
        map.clear();
        map.put("page", page);
        map.put("shopId", SpUtils.getString(getActivity(), "shop_id", ""));
        map.put("status", state);
        map.put("istimes", "0");
        map.put("ordersSales", salesSort);
        map.put("ordersprice", priceSort);
        map.put("orderstime", timeSort);
        mPresenter.getGoodsList(map);
    }

    @Override
    public void onGoodsListSuccess(GoodsListModel.DataBean dataBean) {
        // A null list leaves the adapter's current rows in place.
        if (dataBean.getList() != null)
            goodsAdapter.setData(dataBean.getList());
    }

    @Override
    public void onGoodsListFailed() {

    }

    @Override
    public void onGoodsUplaodSuccess(String status) {
        // The toast text is the status argument followed by "产品成功". The reload always uses the
        // default time sort, whatever the buttons currently show.
        Toast.makeText(mActivity, status + "产品成功", Toast.LENGTH_SHORT).show();
        initMap("1", "0", "0");
        // Lets any other EventBus subscriber for GoodsListUpdateBean know the goods list changed,
        // so it can refresh too.
        EventBus.getDefault().post(new GoodsListUpdateBean("1"));
    }

    @Override
    public void onGoodsUploadFailed(String msg) {
        // Shows the presenter's failure message as it is.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
