/*
 * Shows one tab of merchant service orders. newInstance stores the status code, initView requests
 * page 1 of type-2 orders for the saved user, and onOrderSuccess fills the list and turns the
 * adapter's codes into refund decisions. The presenter's revice callbacks are shown to the user as
 * short toasts.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ServiceChildAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.presenter.OrderPresenter;
import com.obnotor.masterblack.ui.view.IOrderView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家版 服务订单列表
 */
public class ServiceChildFragment extends XFragment<OrderPresenter> implements IOrderView {

    @BindView(R.id.rv_os_content)
    RecyclerView content;

    /**
     * STATECODE carries the tab's status; newInstance("RECEIVED") makes initView send statusCode
     * RECEIVED.
     */
    public static ServiceChildFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("STATECODE", status);

        ServiceChildFragment fragment = new ServiceChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_child;
    }

    @Override
    public void initView() {
        super.initView();
        String status = getArguments().getString("STATECODE");
        Map<String, String> map = new HashMap<>();
        map.put("statusCode", status);
        map.put("page", "1");
        // ordersType 2 separates this list from BusinessChildFragment, which sends 0.
        map.put("ordersType", "2");
        map.put("muserId", SpUtils.getString(getContext(), "user_id", ""));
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
        // A fresh layout manager and adapter are installed on every successful load, replacing the
        // previous list.
        content.setLayoutManager(new LinearLayoutManager(getContext()));
        ServiceChildAdapter adapter = new ServiceChildAdapter(data);
        content.setAdapter(adapter);

        // Code 2 sends AGREEREFUNED and code 3 sends REJECTREFUNED for the given id. Any other
        // code, including the delivery code 1 used by the goods list, does nothing here.
        adapter.setListener((code, id) -> {
            switch (code) {
                case 2:
                    mPresenter.refund(id, "AGREEREFUNED");
                    break;
                case 3:
                    mPresenter.refund(id, "REJECTREFUNED");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onOrderFailed() {

    }

    @Override
    public void onReviceSuccess() {
        Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReviceFailed(String msg) {
        // The failure text comes from the presenter and is shown unchanged.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
