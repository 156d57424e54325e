/*
 * Checkout screen that turns the cart groups passed in the intent into an order request, submits
 * it, and starts Alipay or WeChat payment with the server's reply. initView builds one OrdersList
 * per cart group. An address arrives later as an EventBus event. The radio group sets payCode and
 * payName. payClick refuses to submit until a method is chosen, then assembles a CartPayBean for
 * PayPresenter. onPayActionSuccess branches on payCode. The Alipay call runs on a worker thread
 * and reports back through mHandler, while the WeChat path signs and sends a PayReq.
 */
package com.obnotor.masterblack.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.MyOrderPayListAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AddressModel;
import com.obnotor.masterblack.model.GroupInfo;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.ProductInfo;
import com.obnotor.masterblack.model.bean.CartPayBean;
import com.obnotor.masterblack.ui.presenter.PayPresenter;
import com.obnotor.masterblack.ui.view.IPayView;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderPayActivity extends XActivity<PayPresenter> implements IPayView {

    @BindView(R.id.rv_order_goods)
    RecyclerView goodsRv;
    @BindView(R.id.tv_order_pay_count)
    TextView payCount;
    @BindView(R.id.tv_order_pay_discount)
    TextView payDiscount;

    @BindView(R.id.rg_pay_type)
    RadioGroup payType;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.tv_address_empty)
    ConstraintLayout emptyAdd;
    @BindView(R.id.pay_address_content)
    ConstraintLayout addressContent;
    @BindView(R.id.tv_order_name)
    TextView addName;
    @BindView(R.id.tv_order_phone)
    TextView addPhone;
    @BindView(R.id.tv_order_address)
    TextView addAddress;

    /**
     * payName and payCode stay null until a pay method is checked, and payClick uses the empty
     * payCode to block submission.
     */
    private String payName;
    private String totalPrice;
    private String payCode;
    /**
     * Holds one entry per cart group, filled once in initView and sent whole in the order request.
     */
    private List<CartPayBean.OrdersList> ordersLists;
    private ArrayList<GroupInfo> carts;
    /**
     * Used as scratch inside the initView loop. Each group assigns a new object, so entries in
     * ordersLists are not shared.
     */
    private CartPayBean.OrdersList ordersList;
    private static final String TAG = "OrderPayActivity";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the map returned by payV2, and what 1 is the only message code
                    // posted.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only this status string counts as success. Any other status, including an
                    // empty one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付成功");
                    } else {
                        toastShow("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so address events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        ordersLists = new ArrayList<>();
        title.setText("订单结算");
        // When the intent has no CART extra, carts is null and nothing is built, leaving
        // ordersLists empty.
        carts = (ArrayList<GroupInfo>) getIntent().getSerializableExtra("CART");
        totalPrice = getIntent().getStringExtra("TOTAL");
        if (carts != null) {
            Log.e(TAG, "initView: " + carts.size());
            Log.e(TAG, "initView: " + carts.get(0).getCartlist());
            for (int i = 0; i < carts.size(); i++) {
                List<CartPayBean.OrdersList.Product> list = new ArrayList<>();
                // Each cart group becomes one OrdersList. For example, groups holding 3 and 1
                // products give two entries with 3 and 1 products.
                ordersList = new CartPayBean.OrdersList();
                List<ProductInfo> cartlist = carts.get(i).getCartlist();
                for (int j = 0; j < cartlist.size(); j++) {
                    ProductInfo productInfo = cartlist.get(j);
                    // Set on every product, so the group's entry keeps the last product's muserId.
                    ordersList.setMuserId(productInfo.getMuserId());
                    list.add(new CartPayBean.OrdersList.Product(productInfo.getDrugId(), productInfo.getCount(), productInfo.getId()));
                    ordersList.setProducts(list);
                }
                ordersLists.add(ordersList);
            }
            // The total is shown exactly as passed in the TOTAL extra. It is not recomputed from
            // the products.
            payCount.setText("合计：¥ " + totalPrice);
            goodsRv.setLayoutManager(new LinearLayoutManager(this));
            goodsRv.setAdapter(new MyOrderPayAdapter(carts));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> {
            finish();
        });
        // Ids other than the two pay buttons leave the previous choice in place.
        payType.setOnCheckedChangeListener((radioGroup, type) -> {
            if (type == R.id.rb_zfb_pay) {
                payName = "支付宝支付";
                payCode = "ALIPAY";
            } else if (type == R.id.rb_wx_pay) {
                payName = "微信支付";
                payCode = "WXPAY";
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_add_address, R.id.tv_payfororder, R.id.tv_order_edit})
    void payClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
            case R.id.tv_order_edit:
                Navigation.getInstance().startAddressManagerActivity(this);
                break;
            case R.id.tv_payfororder:
                if (TextUtils.isEmpty(payCode)) {
                    toastShow("请选择支付方式");
                    return;
                }
                // Only logs the order list; the request below does not depend on this loop.
                for (int i = 0; i < ordersLists.size(); i++) {
                    Log.e(TAG, "payClick: " + ordersLists.toString());
                }
                CartPayBean payBean = new CartPayBean();
                payBean.setUserId(SpUtils.getString(this, "user_id", ""));
                // Receiver, address and phone are read back from the text views that
                // addressContent fills when an address event arrives.
                payBean.setAddress(addAddress.getText().toString());
                payBean.setMobile(addPhone.getText().toString());
                payBean.setOrdersType(0);
                payBean.setPaytypeCode(payCode);
                payBean.setReceiver(addName.getText().toString());
                payBean.setPaytypeName(payName);
                payBean.setTotalPayout(totalPrice);
                payBean.setOrdersLists(ordersLists);

                mvpPresenter.cartPay(payBean);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void addressContent(AddressModel.DataBean dataBean) {
        emptyAdd.setVisibility(View.GONE);
        addressContent.setVisibility(View.VISIBLE);
        addName.setText(dataBean.getReceiver());
        addAddress.setText(dataBean.getAddress());
        addPhone.setText(dataBean.getMobile());
    }

    @Override
    public void onPayActionSuccess(PayModel.DataBean dataBean) {
        // payCode is non-empty by this point, so any value other than ALIPAY takes the WeChat
        // path.
        if ("ALIPAY".equals(payCode)) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
            // result map to mHandler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    Map<String, String> result = alipay.payV2(dataBean.getAlibody(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            wxpay(dataBean);
        }
    }

    /**
     * 微信支付
     */
    private void wxpay(PayModel.DataBean dataBean) {
        // The PayReq is built from the server's prepay data. Only the timestamp, the package
        // string and the signature are produced locally.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getMch_id();
        request.prepayId = dataBean.getPrepay_id();
        request.nonceStr = dataBean.getNonce_str();
        request.timeStamp = getTimeStamp();
        request.packageValue = "Sign=WXPay";
        // The signature must be computed last, because getSign reads every field set above.
        request.sign = getSign(request);
        api.sendReq(request);
    }

    /**
     * Builds the signature by sorting the six parameter names and joining them as name=value pairs
     * with &. It then appends the key parameter and returns the MD5 digest in upper case. For
     * example, the sorted order gives
     * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key=….
     */
    private String getSign(PayReq request) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", request.appId);
        params.put("partnerid", request.partnerId);
        params.put("prepayid", request.prepayId);
        params.put("package", request.packageValue);
        params.put("noncestr", request.nonceStr);
        params.put("timestamp", request.timeStamp);

        List<String> keys = new ArrayList<String>();
        keys.add("appid");
        keys.add("partnerid");
        keys.add("prepayid");
        keys.add("package");
        keys.add("noncestr");
        keys.add("timestamp");
        // Sorting fixes the order as appid, noncestr, package, partnerid, prepayid, timestamp.
        // package comes before partnerid because c sorts before r.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = keys.size(); i < len; i++) {
            if (i == 0) {
                sb.append(keys.get(i) + "=" + params.get(keys.get(i)));
            } else {
                sb.append("&" + keys.get(i) + "=" + params.get(keys.get(i)));
            }
        }
        sb.append("&key=" + "YOUR_PARTNER_KEY");
        return MD5.Md5(sb.toString()).toUpperCase();
    }

    /**
     * 时间戳
     */
    private String getTimeStamp() {
        long timeStamp = (new Date().getTime()) / 10;
        return timeStamp + "";
    }

    @Override
    public void onPayActionFailed() {
        // This method only shows a toast. The chosen pay method and the built order list stay in
        // place, so the user can press pay again.
        toastShow("支付失败,请稍后重试");
    }

    /**
     * 购物车
     */
    private class MyOrderPayAdapter extends RecyclerView.Adapter<MyOrderPayAdapter.MyOrderViewHolder> {
        /**
         * Shows one row per cart group, each with the shop name and a nested list of that group's
         * products.
         */
        private ArrayList<GroupInfo> carts;

        public MyOrderPayAdapter(ArrayList<GroupInfo> carts) {
            this.carts = carts;
        }

        @NonNull
        @Override
        public MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyOrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.cart_group_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyOrderViewHolder viewHolder, int i) {
            GroupInfo groupInfo = carts.get(i);
            // The row layout is shared with the cart screen. Its checkbox is hidden because
            // nothing can be selected at checkout.
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.shopName.setText(groupInfo.getShopName());
            // A fresh layout manager and adapter are set on each bind, so a recycled row shows the
            // new group's products.
            viewHolder.group.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
            viewHolder.group.setAdapter(new MyOrderPayListAdapter(groupInfo.getCartlist()));
        }

        @Override
        public int getItemCount() {
            // This guard returns 0 when no cart list was supplied, although initView only attaches
            // the adapter when carts is non-null.
            return carts != null ? carts.size() : 0;
        }

        public class MyOrderViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            TextView shopName;
            RecyclerView group;

            public MyOrderViewHolder(@NonNull View itemView) {
                super(itemView);
                // These ids must exist in cart_group_item. findViewById returns null otherwise,
                // and onBindViewHolder would then fail.
                checkBox = itemView.findViewById(R.id.iv_cart_normal);
                shopName = itemView.findViewById(R.id.cart_group_name_item);
                group = itemView.findViewById(R.id.rv_cart_child_item);
            }
        }
    }
}
