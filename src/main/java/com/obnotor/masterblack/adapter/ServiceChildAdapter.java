/*
 * Binds a list of service orders to rows inflated from sc_item, showing the order number, contact,
 * phone and the first product's name, count and price. The order status string sets the text of
 * the qrxf button and decides whether jjxf is shown. Taps on qrxf and jjxf are passed out through
 * ISCClickListener with an action code and the order id. setListener must be called before any of
 * those buttons is tapped, because the handlers call the listener directly.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.OrderModel;

import java.util.List;

public class ServiceChildAdapter extends RecyclerView.Adapter<ServiceChildAdapter.SCViewHolder> {

    private List<OrderModel.DataBean> data;
    /**
     * This is a public field that setListener also assigns; it is read at tap time, so replacing
     * it affects rows that are already bound.
     */
    public ISCClickListener listener;

    public ServiceChildAdapter(List<OrderModel.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public SCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_item, parent, false);
        return new SCViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SCViewHolder holder, int position) {
        // The item is final so the click lambdas below capture this row's order and use its id
        // when tapped.
        final OrderModel.DataBean dataBean = data.get(position);
        holder.code.setText(dataBean.getOrderno());
        holder.revice.setText("联系人" + dataBean.getReceiver());
        holder.phone.setText(dataBean.getMobile());
        // Only the first product is shown, so getProduct() must hold at least one entry or get(0)
        // throws.
        holder.productName.setText("购买项目： " + dataBean.getProduct().get(0).getProductName());
        holder.num.setText("预约人数x " + dataBean.getProduct().get(0).getCount());
        holder.yyTime.setText("预约时间： ");
        holder.price.setText("¥ " + dataBean.getProduct().get(0).getProductPrice());

        final String ordersStatus = dataBean.getOrdersStatus();
        // jjxf is hidden on every bind because a recycled holder may still show it from a
        // CANCELSERVE row; only that status turns it back on.
        holder.jjxf.setVisibility(View.GONE);
        // ordersStatus must be non-null. For a status other than the four listed, qrxf keeps the
        // text from the view's previous bind.
        if (ordersStatus.equals("PAID")) {
            holder.qrxf.setText("确认消费");
        } else if (ordersStatus.equals("RECEIVED")) {
            holder.qrxf.setText("订单完成");
        } else if (ordersStatus.equals("CANCELSERVE")) {
            holder.qrxf.setText("同意退款");
            holder.jjxf.setVisibility(View.VISIBLE);
        } else if (ordersStatus.equals("CANCELSERVEED")) {
            holder.qrxf.setText("订单完成");
        }
        holder.lxmj.setOnClickListener(v -> {

        });

        // Only PAID (code 1) and CANCELSERVE (code 2) produce a callback; a tap on a RECEIVED or
        // CANCELSERVEED row does nothing.
        holder.qrxf.setOnClickListener(v -> {
            if (ordersStatus.equals("PAID")) {
                listener.scClick(1, dataBean.getId());
            } else if (ordersStatus.equals("CANCELSERVE")) {
                listener.scClick(2, dataBean.getId());
            }
        });

        // jjxf is made visible only in the CANCELSERVE branch, so code 3 comes only from those
        // orders.
        holder.jjxf.setOnClickListener(v -> {
            listener.scClick(3, dataBean.getId());
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * Finds each row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class SCViewHolder extends RecyclerView.ViewHolder {

        TextView code;
        TextView state;
        TextView revice;
        TextView phone;
        TextView productName;
        TextView yyTime;
        TextView price;
        TextView num;
        TextView lxmj;
        TextView qrxf;
        TextView jjxf;

        public SCViewHolder(@NonNull View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.tv_order_code);
            state = itemView.findViewById(R.id.tv_order_state);
            revice = itemView.findViewById(R.id.tv_revice_name);
            phone = itemView.findViewById(R.id.tv_revice_phone);
            productName = itemView.findViewById(R.id.tv_revice_product);
            yyTime = itemView.findViewById(R.id.tv_product_yy);
            price = itemView.findViewById(R.id.tv_service_o_price);
            num = itemView.findViewById(R.id.tv_appoint_num);
            lxmj = itemView.findViewById(R.id.tv_lxmj);
            qrxf = itemView.findViewById(R.id.tv_qrxf);
            jjxf = itemView.findViewById(R.id.tv_jjxf);
        }
    }

    public interface ISCClickListener {
        /**
         * 服务订单操作
         *
         * @param type 1，确认消费，2.同意退款，3.点击 jjxf 按钮
         * @param id   订单 id
         */
        void scClick(int type, String id);
    }

    public void setListener(ISCClickListener listener) {
        this.listener = listener;
    }
}
