/*
 * Shows one status tab of the user's orders as a paged list with load-more. initView reads the
 * status code from the arguments, installs the list adapter and requests page 1 through the
 * presenter. onOrderSuccess either appends a page or replaces the list, depending on isload, and
 * onOrderFailed rolls back the page counter. The inner adapter maps each order's status to a label
 * and to the text of its right-hand button. That button text alone decides the click action:
 * paying, or confirming receipt, after which onReviceSuccess reloads from page 1.
 */
package com.obnotor.masterblack.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyOrderChildAdapter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.presenter.OrderPresenter;
import com.obnotor.masterblack.ui.view.IOrderView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的 订单
 *
 */
public class OrderFragment extends XFragment<OrderPresenter> implements IOrderView {
    private static final String TAG = "OrderFragment";
    @BindView(R.id.rv_order)
    SwipeMenuRecyclerView order;
    private MyOrderRootAdapter orderRootAdapter;
    /**
     * Page number sent to the server; it starts at 1, is incremented before each load-more request
     * and is decremented again when that request fails.
     */
    private int page = 1;
    //比较分类的状态
    private String orderType;
    /**
     * Set true by the first load-more and reset only in onReviceSuccess; while true,
     * onOrderSuccess appends to mData instead of replacing it.
     */
    private boolean isload = false;
    /**
     * Rows gathered across pages; the adapter gets its own copy through setData.
     */
    private List<OrderModel.DataBean> mData = new ArrayList<>();

    //拿到Bundle 传的值
    public static OrderFragment newInstance(String params) {
        // The fragment must be created through this method, since initView reads the ORDER key
        // unguarded and the adapter calls equals on that value.
        Bundle b = new Bundle();
        b.putString("ORDER", params);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(b);
        return orderFragment;
    }


    @Override
    protected void attachView() {
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        super.initView();
        // Must be read before the first initData call, which sends it as statusCode.
        orderType = getArguments().getString("ORDER");
        order.setLayoutManager(new LinearLayoutManager(getContext()));

        //上拉刷新
        order.useDefaultLoadMore();
        /*
         * 上拉加载更多。
         */
        order.setLoadMoreListener(() -> {
            // The page advances before the request so that initData sends the next page number;
            // onOrderFailed undoes the step if the request fails.
            page++;
            isload = true;
            initData();
        });

        orderRootAdapter = new MyOrderRootAdapter();
        order.setAdapter(orderRootAdapter);
        initData();

    }

    /**
     * Builds the request from the current page and orderType; ordersType is always 0 and userId
     * comes from shared preferences with an empty default.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("statusCode", orderType);
        map.put("page", page + "");
        map.put("ordersType", "0");
        map.put("userId", SpUtils.getString(getContext(), "user_id", ""));
        mPresenter.getOrderData(map);
    }


    @Override
    public void onOrderSuccess(List<OrderModel.DataBean> dataBean) {
        // An empty page ends paging with loadMoreFinish(true, false); any non-empty page keeps
        // load-more on, so paging stops only after a request returns nothing.
        if (dataBean.size() == 0) {
            order.loadMoreFinish(true, false);
        } else {
            order.loadMoreFinish(false, true);
        }
        // Example: page 1 gives 10 rows and page 2 gives 10 more, so mData holds 20; with isload
        // false, the new page replaces all of them.
        if (isload) {
            mData.addAll(dataBean);
        } else {
            mData.clear();
            mData.addAll(dataBean);
        }

        orderRootAdapter.setData(mData);

    }

    @Override
    public void onOrderFailed() {
        // Only a failed load-more is rolled back, so the next pull asks for the same page again; a
        // failed first load leaves the list as it was.
        if (isload) {
            page--;
            order.loadMoreFinish(false, true);
        }
    }

    @Override
    public void onReviceSuccess() {
        // After receipt is confirmed, the list is requested again from the first page.
        page = 1;
        // isload must be cleared as well, otherwise the page-1 result would be appended after the
        // old rows.
        isload = false;
        initData();
    }

    @Override
    public void onReviceFailed(String err) {
        // Shows the error text passed in for a failed receipt confirmation.
        Toast.makeText(mActivity, err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Outer list adapter: one row per order, each with a nested product list shown through
     * MyOrderChildAdapter.
     */
    private class MyOrderRootAdapter extends RecyclerView.Adapter<MyOrderRootAdapter.MyOrderViewHolder> {
        /**
         * A separate list filled only by setData, so later changes to mData reach the adapter only
         * when setData is called again.
         */
        private List<OrderModel.DataBean> data = new ArrayList<>();

        @NonNull
        @Override
        public MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new MyOrderViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.order_root_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyOrderViewHolder myOrderViewHolder, int position) {
            final OrderModel.DataBean dataBean = data.get(position);
            String orderState = dataBean.getOrdersStatus();
            // On the all-status tab, both texts follow each order's own status; on a single-status
            // tab, only the button text is set, from the tab itself, and the state label is not
            // touched.
            if (orderType.equals("AllStatus")) {
                if (orderState.equals("NEW")) {
                    myOrderViewHolder.state.setText("待付款");
                    myOrderViewHolder.right.setText("立即付款");
                }else if (orderState.equals("PAID")){
                    myOrderViewHolder.state.setText("已付款");
                    myOrderViewHolder.right.setText("发货中");
                }else if (orderState.equals("DELIVERED")){
                    myOrderViewHolder.state.setText("待收货");
                    myOrderViewHolder.right.setText("确认收货");
                }else if (orderState.equals("refundStatus")){
                    myOrderViewHolder.state.setText("售后");
                    myOrderViewHolder.right.setText("查看订单");
                } else {
                    // An unknown status blanks both texts, so a recycled row does not keep the
                    // labels of an earlier order.
                    myOrderViewHolder.state.setText("");
                    myOrderViewHolder.right.setText("");
                }
            }else if (orderType.equals("NEW")){
                myOrderViewHolder.right.setText("立即付款");
            }else if (orderType.equals("PAID")){
                myOrderViewHolder.right.setText("发货中");
            }else if (orderType.equals("DELIVERED")){
                myOrderViewHolder.right.setText("确认收货");
            }else if (orderType.equals("refundStatus")){
                myOrderViewHolder.right.setText("售后详情");
            }

            myOrderViewHolder.shopName.setText(dataBean.getShopName());
            myOrderViewHolder.price.setText("¥ " + dataBean.getPayaccount());
            myOrderViewHolder.info.setText("共" + dataBean.getCount() + "商品合计： ");
            myOrderViewHolder.time.setText(dataBean.getShowtime());
            // A new layout manager and child adapter are made on every bind, so a recycled row
            // shows the current order's products.
            myOrderViewHolder.cart.setLayoutManager(new LinearLayoutManager(myOrderViewHolder.itemView.getContext()));
            myOrderViewHolder.cart.setAdapter(new MyOrderChildAdapter(dataBean.getProduct()));
            //设置按钮点击事件
            myOrderViewHolder.right.setOnClickListener(v -> {
                // The action is picked by the button's current text, not by the order status, so
                // these strings must match the texts set above exactly; any other text does
                // nothing.
                String rightState = myOrderViewHolder.right.getText().toString();
                if (rightState.equals("立即付款")) {
                    // Passes the order id, the amount turned into a string and the order number to
                    // the payment screen.
                    Navigation.getInstance().startOidPay(myOrderViewHolder.itemView.getContext(), dataBean.getId(), dataBean.getPayaccount() + "", dataBean.getOrderno());
                } else if (rightState.equals("确认收货")) {
                    //确认收货 修改状态
                    Map<String, String> map = new HashMap<>();
                    // Sets the order's status to RECEIVED, with empty statusName and expressNo
                    // fields.
                    map.put("statusCode", "RECEIVED");
                    map.put("statusName", "");
                    map.put("expressNo", "");
                    map.put("ordersId", dataBean.getId());
                    mPresenter.reviceGoods(map);
                }
            });

            myOrderViewHolder.left.setOnClickListener(v -> {
                Toast.makeText(mActivity, "客服功能暂时无法使用", Toast.LENGTH_SHORT).show();
            });

            //订单详情
            myOrderViewHolder.itemView.setOnClickListener(v -> {
                // Rows on the refund tab open nothing; on every other tab, a row opens the order
                // detail screen for its id.
                if (orderType.equals("refundStatus")) {
                    return;
                }
                Navigation.getInstance().startOrderDesActivity(myOrderViewHolder.itemView.getContext(), dataBean.getId());
            });

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Copies the given rows into the adapter's own list and redraws everything, because a page
         * may have been appended or the whole list replaced.
         */
        public void setData(List<OrderModel.DataBean> data) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }


        public class MyOrderViewHolder extends RecyclerView.ViewHolder {
            TextView state;
            TextView shopName;
            RecyclerView cart;
            TextView time;
            TextView info;
            TextView price;
            TextView left;
            TextView right;


            /**
             * Looks up each row view once per holder, so binding does not search the layout again.
             */
            public MyOrderViewHolder(@NonNull View v) {
                super(v);
                shopName = v.findViewById(R.id.tv_order_shop_name);
                state = v.findViewById(R.id.tv_order_state);
                cart = v.findViewById(R.id.rv_order_des);
                time = v.findViewById(R.id.tv_order_time);
                info = v.findViewById(R.id.tv_shop_info);
                price = v.findViewById(R.id.tv_orser_price);
                left = v.findViewById(R.id.tv_order_left);
                right = v.findViewById(R.id.tv_order_right);
            }

        }
    }
}
