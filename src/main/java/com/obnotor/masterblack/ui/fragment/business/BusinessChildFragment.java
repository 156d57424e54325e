/*
 * Shows one tab of the merchant order list. newInstance stores a status code in the arguments, and
 * initView reads it and asks OrderPresenter for page 1 of type-0 orders for the saved user.
 * onOrderSuccess then builds the list and sends the adapter's button codes back to the presenter
 * as delivery or refund actions.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.bussiness.BussinessAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.presenter.OrderPresenter;
import com.obnotor.masterblack.ui.view.IOrderView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家版 订单列表
 */
public class BusinessChildFragment extends XFragment<OrderPresenter> implements IOrderView {

    private String ortype = "0";
    @BindView(R.id.rv_oc_content)
    RecyclerView content;
    /**
     * Replaced on every successful load; it holds the adapter whose click listener is set in
     * onOrderSuccess.
     */
    BussinessAdapter bussinessAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bussiness_child;
    }

    /**
     * The status goes into the Bundle under STATECODE so the framework keeps it with the fragment;
     * newInstance("PAID") makes initView send statusCode PAID.
     */
    public static BusinessChildFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("STATECODE", status);

        BusinessChildFragment fragment = new BusinessChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        super.initView();
        // getArguments returns null for an instance not made through newInstance, and this call
        // would then throw.
        String status = getArguments().getString("STATECODE");
        Map<String, String> map = new HashMap<>();
        map.put("statusCode", status);
        map.put("page", "1");
        map.put("ordersType", "0");
        // The saved user id is sent as muserId, or an empty string when none is stored.
        map.put("muserId", SpUtils.getString(getContext(), "user_id", ""));
        mPresenter.getOrderData(map);
    }

    /**
     * Builds a request like the one in initView, but the first argument goes under statusCode, the
     * second under ordersType, and the saved id under userId instead of muserId.
     */
    private void initPresenter(String muserId, String ordersType) {
        Map<String, String> map = new HashMap<>();
        map.put("statusCode", muserId);
        map.put("page", "1");
        map.put("ordersType", ordersType);
        map.put("userId", SpUtils.getString(getContext(), "user_id", ""));
        mPresenter.getOrderData(map);
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onOrderSuccess(List<OrderModel.DataBean> data) {
        // Each successful load installs a new layout manager and adapter, so the list is replaced,
        // not appended to.
        content.setLayoutManager(new LinearLayoutManager(getContext()));
        bussinessAdapter = new BussinessAdapter(data);
        content.setAdapter(bussinessAdapter);

        // The adapter reports a code with an order id. Code 1 sends statusCode DELIVERED through
        // reviceGoods with an empty statusName and expressNo, and codes 2 and 3 send the two
        // refund decisions. Any other code is ignored.
        bussinessAdapter.setClick(new BussinessAdapter.IBussinessClick() {
            @Override
            public void delivery(int code, String ordersId) {
                switch (code) {
                    case 1:
                        Map<String, String> map = new HashMap<>();
                        map.put("statusCode", "DELIVERED");
                        map.put("statusName", "");
                        map.put("expressNo", "");
                        map.put("ordersId", ordersId);
                        mPresenter.reviceGoods(map);
                        break;
                    case 2:
                        mPresenter.refundOrder(ordersId, "AGREEREFUNED");
                        break;
                    case 3:
                        mPresenter.refundOrder(ordersId, "REJECTREFUNED");
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    public void onReviceSuccess() {

    }

    @Override
    public void onReviceFailed(String msg) {

    }
}
