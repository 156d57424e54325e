/*
 * Binds a list of shop orders to cards from business_order_item, showing the order number,
 * receiver, phone, address, time and a nested list of the order's products. The order status
 * decides which action buttons appear. PAID shows fh as ship now, APPLYREFUNED shows fh as agree
 * refund together with jjtk, and any other status hides both. Button taps go to
 * IBussinessClick.delivery with an action code and the order id, so setClick must be called before
 * a button is tapped.
 */
package com.obnotor.masterblack.adapter.bussiness;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.OrderModel;

import java.util.List;

public class BussinessAdapter  extends RecyclerView.Adapter<BussinessAdapter.BussinessViewHolder>{

    private List<OrderModel.DataBean> data;
    /**
     * It is read when fh or jjtk is tapped, not when a card is bound.
     */
    private IBussinessClick click;

    public BussinessAdapter(List<OrderModel.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BussinessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_order_item, parent, false);
        return new BussinessViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BussinessViewHolder holder, int position) {
        final OrderModel.DataBean dataBean = data.get(position);
        holder.code.setText("订单编号：" + dataBean.getOrderno());
        holder.name.setText("收货人：" + dataBean.getReceiver());
        holder.phone.setText(dataBean.getMobile());
        holder.address.setText(dataBean.getAddress());
        holder.time.setText(dataBean.getShowtime());

        // A new layout manager and child adapter are created on each bind, so a recycled card
        // shows the current order's products rather than the previous order's.
        final LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        holder.recyclerView.setLayoutManager(manager);
        BuinessChildAdapter adapter = new BuinessChildAdapter(dataBean.getProduct());
        holder.recyclerView.setAdapter(adapter);
        // ordersStatus must be non-null, because equals is called on it here and again in the
        // click handler.
        final String ordersStatus = dataBean.getOrdersStatus();
        // Every branch sets the visibility of both buttons, so a recycled card never keeps buttons
        // from the order it showed before.
        if (ordersStatus.equals("PAID")){
            holder.jjtk.setVisibility(View.GONE);
            holder.fh.setText("立即发货");
            holder.fh.setVisibility(View.VISIBLE);
        }else if (ordersStatus.equals("APPLYREFUNED")){
            holder.fh.setText("同意退款");
            holder.jjtk.setVisibility(View.VISIBLE);
            holder.fh.setVisibility(View.VISIBLE);
        }else {
            holder.jjtk.setVisibility(View.GONE);
            holder.fh.setVisibility(View.GONE);
        }
        holder.lx.setOnClickListener(v -> {

        });

        // PAID sends code 1 and APPLYREFUNED sends code 2; for other statuses fh is hidden, and a
        // tap would send nothing.
        holder.fh.setOnClickListener(v -> {
            if (ordersStatus.equals("PAID")){
                click.delivery(1,dataBean.getId());
            }else if ( ordersStatus.equals("APPLYREFUNED")){
                click.delivery(2,dataBean.getId());
            }
        });

        // jjtk is visible only for APPLYREFUNED orders, and for them it sends code 3.
        holder.jjtk.setOnClickListener(v -> {
            click.delivery(3,dataBean.getId());
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }

    public class BussinessViewHolder extends RecyclerView.ViewHolder{

        TextView code;
        TextView state;
        TextView name;
        TextView phone;
        TextView address;
        RecyclerView recyclerView;
        TextView lx;
        TextView fh;
        TextView time;
        TextView jjtk;

        public BussinessViewHolder(@NonNull View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.tv_order_code);
            state = itemView.findViewById(R.id.tv_order_state);
            name = itemView.findViewById(R.id.tv_revice_name);
            phone = itemView.findViewById(R.id.tv_revice_phone);
            address = itemView.findViewById(R.id.tv_revice_address_content);
            recyclerView = itemView.findViewById(R.id.rv_order_qd);
            lx = itemView.findViewById(R.id.tv_lxmj);
            fh = itemView.findViewById(R.id.tv_ljfh);
            time = itemView.findViewById(R.id.tv_oc_time);
            jjtk = itemView.findViewById(R.id.tv_jjtk);
        }
    }

    /**
     * type is 1 from fh on a PAID order, 2 from fh on an APPLYREFUNED order, and 3 from jjtk; id
     * is the order id.
     */
    public interface IBussinessClick{
        void delivery(int type, String id);
    }

    public void setClick(IBussinessClick click) {
        this.click = click;
    }
}
