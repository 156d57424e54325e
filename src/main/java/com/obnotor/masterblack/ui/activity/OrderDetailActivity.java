/*
 * Shows one order's details. initView asks OrderDesPresenter for the order whose id arrived in the
 * ORDERID extra. onOrderDesSuccess then fills the status banner, receiver details, price lines and
 * the product list held by the nested OrderDesAdapter. The same callback stores the order id,
 * number and amount. The pay button later passes these to the order payment screen, and the
 * customer-service button passes the id to the refund screen.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.OrderDesModel;
import com.obnotor.masterblack.ui.presenter.OrderDesPresenter;
import com.obnotor.masterblack.ui.view.IOrderDesView;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class OrderDetailActivity extends XActivity<OrderDesPresenter> implements IOrderDesView{
    @BindView(R.id.tv_customer)
    TextView refund;
    @BindView(R.id.cl_order)
    ConstraintLayout noPay;
    @BindView(R.id.new_state)
    ConstraintLayout needPay;
    @BindView(R.id.order_state)
    TextView state;
    @BindView(R.id.tv_order_details_name)
    TextView reciver;
    @BindView(R.id.tv_order_details_phone)
    TextView phone;
    @BindView(R.id.tv_order_details_address)
    TextView address;
    @BindView(R.id.rv_order_des)
    RecyclerView desGoods;
    @BindView(R.id.tv_order_zk)
    TextView zk;
    @BindView(R.id.tv_od_pay_price)
    TextView totalPrice;
    @BindView(R.id.tv_order_yf)
    TextView yf;
    @BindView(R.id.tv_goods_code)
    TextView orderCode;
    @BindView(R.id.tv_pay_time)
    TextView payTime;
    @BindView(R.id.tv_order_out_time)
    TextView deliverTime;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * These three are set only in onOrderDesSuccess, so taps before a successful load pass null
     * values on.
     */
    private String oid;
    private String orderNo;
    private String total;

    @Override
    protected OrderDesPresenter createPresenter() {
        return new OrderDesPresenter(this);
    }

    @Override
    protected void initView() {
        title.setText("订单详情");
        edit.setBackgroundResource(R.mipmap.customerservice);

        Intent intent = getIntent();
        // If the ORDERID extra is absent, the presenter is asked for a null id.
        if(intent != null){
            mvpPresenter.getOrderDes(intent.getStringExtra("ORDERID"));
        }
    }

    @Override
    public void onOrderDesSuccess(OrderDesModel.DataBean data) {
        String ordersStatus = data.getOrdersStatus();
        // Status NEW shows the pay panel and hides the other panel; every other status does the
        // reverse.
        if(ordersStatus.equals("NEW")){
            needPay.setVisibility(View.VISIBLE);
            noPay.setVisibility(View.GONE);
        }else{
            needPay.setVisibility(View.GONE);
            noPay.setVisibility(View.VISIBLE);
        }

        // There are three cases: NEW, DELIVERED, and any other status. Only the last one also
        // makes the customer-service button visible; nothing here hides it.
        if(ordersStatus.equals("NEW")){
            state.setText("待付款");
            state.setTextColor(Color.parseColor("#202020"));
            state.setBackgroundResource(R.color.bg);
        }else if(ordersStatus.equals("DELIVERED")){
            state.setText("正在配送中");
            state.setTextColor(Color.parseColor("#ffffff"));
            state.setBackgroundResource(R.color.red);
        }else{
            refund.setVisibility(View.VISIBLE);
            state.setText("订单进行中");
            state.setTextColor(Color.parseColor("#202020"));
            state.setBackgroundResource(R.color.bg);
        }
        oid = data.getId();
        orderNo = data.getOrderno();
        // Kept as text because the payment screen takes the total as a string extra.
        total = data.getPayaccount()+"";
        reciver.setText(data.getReceiver());
        phone.setText(data.getMobile());
        address.setText("地址："+data.getAddress());
        // Each successful load sets a new layout manager and adapter, replacing any earlier
        // product list.
        desGoods.setLayoutManager(new LinearLayoutManager(this));
        desGoods.setAdapter(new OrderDesAdapter(data.getProduct()));
        yf.setText("¥ "+data.getFreight());
        // The discount line is always shown as zero.
        zk.setText("-¥ 0.00");
        totalPrice.setText("¥ "+data.getPayaccount());
        orderCode.setText(data.getOrderno());
        payTime.setText(data.getPaidtime());
        deliverTime.setText(data.getDeliveredtime());
    }

    @Override
    public void onOrderDesFailed() {

    }

    @OnClick({R.id.tv_order_cancel, R.id.tv_pay, R.id.tv_customer, R.id.iv_title_back})
    void orderDesClick(View view){
        switch (view.getId()){
            case R.id.tv_customer:
                //申请退换货
                Navigation.getInstance().startRefundActivity(this ,oid);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_order_cancel:
                break;
            case R.id.tv_pay:
                // Forwards the id, amount and order number saved by the last successful load.
                Navigation.getInstance().startOidPay(this, oid, total, orderNo);
                break;
        }
    }

    public static Intent createIntent(Context context, String oid){
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ORDERID",oid);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail;
    }

    /**
     * Lists the order's products in the order the response gives them; a null list shows no rows.
     */
    private class OrderDesAdapter extends RecyclerView.Adapter<OrderDesAdapter.MyODViewHolder>{
        private List<OrderDesModel.DataBean.ProductBean> product;

        public OrderDesAdapter(List<OrderDesModel.DataBean.ProductBean> product) {
            this.product = product;
        }

        @NonNull
        @Override
        public MyODViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyODViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_des_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyODViewHolder holder, int position) {
            OrderDesModel.DataBean.ProductBean productBean = product.get(position);
            holder.goodsName.setText(productBean.getProductName());
            holder.goodsCount.setText("x "+productBean.getCount());
            holder.goodsPrice.setText("¥ "+productBean.getProductPrice());
            // Glide loads the image from the item view's context. Binding a recycled holder
            // replaces the previous image.
            Glide.with(holder.itemView.getContext())
                    .load(productBean.getProductImg())
                    .into(holder.icon);
        }

        @Override
        public int getItemCount() {
            return product != null ? product.size() : 0;
        }

        public class MyODViewHolder extends RecyclerView.ViewHolder{
            ImageView icon;
            TextView goodsName;
            TextView goodsPrice;
            TextView goodsCount;

            /**
             * The four child views are looked up once here, so onBindViewHolder only sets their
             * contents.
             */
            public MyODViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.order_des_icon_item);
                goodsName = itemView.findViewById(R.id.tv_od_product_name);
                goodsCount = itemView.findViewById(R.id.tv_od_product_count);
                goodsPrice = itemView.findViewById(R.id.tv_od_price_item);
            }
        }
    }


}
