/*
 * Lists the service orders of the user whose id is stored under user_id, and lets each row act on
 * its order. initView asks the presenter for page 1 of orders of every status with ordersType 2.
 * onOrderSuccess then builds a fresh adapter over the returned beans, and onOrderFailed swaps the
 * list for an empty-state label. Each row's action button either opens CommentActivity or reports
 * a numeric code and an order id through IOrderStateListener. The activity turns that code into a
 * presenter cancelService call, whose result is shown only as a toast.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.OrderModel;
import com.obnotor.masterblack.ui.presenter.ServiceOrderPresenter;
import com.obnotor.masterblack.ui.view.IServiceOrderView;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends XActivity<ServiceOrderPresenter> implements IServiceOrderView {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.rv_so)
    RecyclerView serviceOrder;
    /**
     * Always shown in opposition to serviceOrder: initView hides it, and onOrderFailed shows it
     * while hiding the list.
     */
    @BindView(R.id.tv_empty_so)
    TextView empty;

    @Override
    protected void initView() {
        title.setText("服务订单");
        // Starts with the list visible and the empty label hidden, so only a failed load switches
        // to the empty state.
        serviceOrder.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // Request parameters are sent as strings; when no user id is stored, the empty default is
        // sent as muserId.
        Map<String, String> map = new HashMap<>();
        map.put("statusCode", "AllStatus");
        map.put("page", "1");
        map.put("ordersType", "2");
        map.put("muserId", SpUtils.getString(this, "user_id", ""));
        mvpPresenter.getServiceData(map);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The title bar's back arrow simply closes this screen.
        findViewById(R.id.iv_title_back).setOnClickListener(v -> this.finish());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_order;
    }

    @Override
    protected ServiceOrderPresenter createPresenter() {
        return new ServiceOrderPresenter(this);
    }

    /**
     * 加载服务订单列表项数据
     *
     * @param data OrderModel.DataBean集合
     */
    @Override
    public void onOrderSuccess(List<OrderModel.DataBean> data) {
        // A new layout manager and adapter replace any earlier list on each successful load. The
        // listener is set right after, before any row can be clicked; the adapter calls it without
        // a null check for three of the statuses.
        serviceOrder.setLayoutManager(new LinearLayoutManager(this));
        MyServiceOrderAdapter adapter = new MyServiceOrderAdapter(data);
        serviceOrder.setAdapter(adapter);
        // Codes come from the adapter: 0 (PAID) and 2 (REJECTCANCELSERVEED) both send CANCELSERVE,
        // and 3 (CANCELSERVE, a cancellation asked for) sends CANCELAPPLY. Any other code is ignored.
        adapter.setListener((state, ordersId) -> {
            switch (state) {
                case 0:
                    // The user id is read from storage again on every click, not cached from
                    // initView.
                    mvpPresenter.cancelService(ordersId, (String) SpUtils.get(this, "user_id", ""), "CANCELSERVE");
                    break;
                case 2:
                    mvpPresenter.cancelService(ordersId, (String) SpUtils.get(this, "user_id", ""), "CANCELSERVE");
                    break;
                case 3:
                    mvpPresenter.cancelService(ordersId, (String) SpUtils.get(this, "user_id", ""), "CANCELAPPLY");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onOrderFailed() {
        // Hides the list and shows the empty label.
        serviceOrder.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApplyStateSuccess() {
        // Only a toast is shown; the rows keep the status they were bound with.
        Toast.makeText(mActivity, "操作成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onApplyStateFailed(String errStr) {
        // Shows the error text passed in by the presenter.
        Toast.makeText(mActivity, errStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * RecyclerView适配器，用于服务订单列表项加载
     */
    private class MyServiceOrderAdapter extends RecyclerView.Adapter<MyServiceOrderAdapter.MyOrderViewHolder> {
        /**
         * May be null; getItemCount treats a null list as zero rows.
         */
        private List<OrderModel.DataBean> data;
        /**
         * Set by the activity through setListener and called from the cancel button for the PAID,
         * REJECTCANCELSERVEED and CANCELSERVE statuses.
         */
        private IOrderStateListener listener;

        public MyServiceOrderAdapter(List<OrderModel.DataBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches item views itself.
            return new MyOrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_order_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyOrderViewHolder holder, int i) {
            OrderModel.DataBean bean = data.get(i);
            holder.time.setText(bean.getPresetTime());
            // Holders are recycled, so duration, the apply-state text and its color are reset on
            // every bind before the status branch may set them again.
            holder.during.setText("");
            holder.applyState.setText("");
            // Needed because the CANCELSERVEED branch sets a custom color; without this reset, a
            // reused row would keep that color under another status.
            holder.applyState.setTextColor(holder.defaultApplyColor);
            holder.price.setText("¥ " + bean.getPayaccount());
            // Captured for the click lambda as well. The status must not be null, since equals is
            // called on it.
            final String ordersStatus = bean.getOrdersStatus();
            // Every status except RECEIVED shows this label. For example, for REJECTCANCELSERVEED
            // the state reads 未使用, applyState shows the rejection text in the default color, the
            // button reads 再次提交, and a click sends code 2, which the activity turns into
            // CANCELSERVE.
            holder.state.setText("未使用");
            if (ordersStatus.equals("RECEIVED")) {
                holder.state.setText("已使用");
                holder.cancel.setText("立即评论");
            } else if (ordersStatus.equals("PAID")) {
                holder.cancel.setText("取消预约");
            } else if (ordersStatus.equals("CANCELSERVEED")) {
                holder.applyState.setText("商家已同意您的取消预约申请");
                holder.applyState.setTextColor(Color.parseColor("#202020"));
                holder.cancel.setText("订单关闭");
            } else if (ordersStatus.equals("REJECTCANCELSERVEED")) {
                holder.applyState.setText("商家拒绝您的取消预约申请");
                holder.cancel.setText("再次提交");
            } else if (ordersStatus.equals("CANCELSERVE")) {
                holder.applyState.setText("取消预约中,等待商家同意");
                holder.cancel.setText("取消申请");
            }
            holder.concaet.setOnClickListener(v -> {
                //todo 联系商家
            });
            // The branch is chosen from the status captured at bind time. RECEIVED opens
            // CommentActivity with the row's muserId and shopName, and CANCELSERVEED does nothing.
            holder.cancel.setOnClickListener(v -> {
                if (ordersStatus.equals("RECEIVED")) {
                    Intent intent = new Intent(ServiceOrderActivity.this, CommentActivity.class);
                    intent.putExtra("SERVER_ID",bean.getMuserId());
                    intent.putExtra("SERVER_NAME", bean.getShopName());
                    startActivity(intent);
                } else if (ordersStatus.equals("PAID")) {
                    listener.orderState(0, bean.getId());
                } else if (ordersStatus.equals("CANCELSERVEED")) {

                } else if (ordersStatus.equals("REJECTCANCELSERVEED")) {
                    listener.orderState(2, bean.getId());
                } else if (ordersStatus.equals("CANCELSERVE")) {
                    listener.orderState(3, bean.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null data list gives an empty list rather than an exception.
            return data != null ? data.size() : 0;
        }

        public void setListener(IOrderStateListener listener) {
            this.listener = listener;
        }

        /**
         * Looks up its child views once, when the row view is created, so binds only set values.
         */
        public class MyOrderViewHolder extends RecyclerView.ViewHolder {
            TextView time;
            ImageView cover;
            TextView name;
            TextView during;
            TextView price;
            TextView state;
            TextView cancel;
            TextView applyState;
            TextView concaet;
            /**
             * Holds the apply-state color taken from the layout, which onBindViewHolder restores
             * on each bind.
             */
            ColorStateList defaultApplyColor;

            public MyOrderViewHolder(@NonNull View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.tv_service_ordertime_item);
                cover = itemView.findViewById(R.id.iv_so_cover_item);
                name = itemView.findViewById(R.id.tv_so_name_item);
                during = itemView.findViewById(R.id.tv_so_during_item);
                price = itemView.findViewById(R.id.tv_so_price_item);
                state = itemView.findViewById(R.id.tv_so_state_item);
                cancel = itemView.findViewById(R.id.tv_so_cancelorcomment_item);
                concaet = itemView.findViewById(R.id.tv_so_contact);
                applyState = itemView.findViewById(R.id.tv_apply_state);
                // Read before any bind changes the color, so it is the layout's own value.
                defaultApplyColor = applyState.getTextColors();
            }
        }
    }

    /**
     * 订单状态监听器，用于回传订单状态
     */
    public interface IOrderStateListener {
        /**
         * state is 0, 2 or 3 as sent by the adapter, and ordersId is the bean's id.
         */
        void orderState(int state, String ordersId);
    }
}
