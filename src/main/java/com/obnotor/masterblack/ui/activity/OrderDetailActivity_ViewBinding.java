/*
 * Connects the order-detail screen's views to fields of OrderDetailActivity and sends clicks from
 * four views to its orderDesClick method. The one-argument constructor searches the window's decor
 * view. The two-argument constructor resolves each view by id from the given root and fails if an
 * id is absent or the view has the wrong type. unbind reverses this work: it nulls the activity's
 * fields and removes the click listeners. A second call to unbind throws.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    private View view7f090670;
    private View view7f09078c;
    private View view7f09076e;
    private View view7f09028d;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Using the decor view as the search root reaches every view in the activity, but it
        // requires the content view to be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class. The
        // quoted text names the field or method in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.reciver = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'reciver'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address, "field 'address'", TextView.class);
        target.zk = Utils.findRequiredViewAsType(source, R.id.tv_order_zk, "field 'zk'", TextView.class);
        target.yf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'yf'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_od_pay_price, "field 'totalPrice'", TextView.class);
        target.orderCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'orderCode'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'payTime'", TextView.class);
        target.deliverTime = Utils.findRequiredViewAsType(source, R.id.tv_order_out_time, "field 'deliverTime'", TextView.class);
        target.desGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_des, "field 'desGoods'", RecyclerView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'state'", TextView.class);
        target.noPay = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'noPay'", ConstraintLayout.class);
        target.needPay = Utils.findRequiredViewAsType(source, R.id.new_state, "field 'needPay'", ConstraintLayout.class);
        // tv_customer is both the refund field and a click source, so it is looked up once without
        // a type and then cast. Keeping the reference lets unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_customer, "field 'refund' and method 'orderDesClick'");
        target.refund = Utils.castView(view, R.id.tv_customer, "field 'refund'", TextView.class);
        view7f090670 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap does not call orderDesClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderDesClick(p0);
            }
        });
        // tv_pay, tv_order_cancel and iv_title_back are click sources only, so no activity field
        // is set for them. All four views share orderDesClick, which must tell them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'orderDesClick'");
        view7f09078c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderDesClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_cancel, "method 'orderDesClick'");
        view7f09076e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderDesClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'orderDesClick'");
        view7f09028d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderDesClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A repeated unbind fails here instead of clearing fields on an activity this binding no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps makes the check above fail on any later call.
        this.target = null;

        target.title = null;
        target.reciver = null;
        target.edit = null;
        target.phone = null;
        target.address = null;
        target.zk = null;
        target.yf = null;
        target.totalPrice = null;
        target.orderCode = null;
        target.payTime = null;
        target.deliverTime = null;
        target.desGoods = null;
        target.state = null;
        target.noPay = null;
        target.needPay = null;
        target.refund = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a view
        // kept alive elsewhere no longer holds it.
        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f09078c.setOnClickListener(null);
        view7f09078c = null;
        view7f09076e.setOnClickListener(null);
        view7f09076e = null;
        view7f09028d.setOnClickListener(null);
        view7f09028d = null;
    }
}
