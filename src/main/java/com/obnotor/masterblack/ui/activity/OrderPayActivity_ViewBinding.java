/*
 * Connects an OrderPayActivity to its views. The constructor looks up each required view in the
 * source hierarchy, checks its type and stores it in the activity's package-visible fields. It
 * also attaches debouncing click listeners that forward taps on three views to the activity's
 * payClick. Those three views are kept in this object so unbind can detach their listeners later.
 * unbind may run only once after construction: it clears the activity's fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OrderPayActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three view fields stay
   * non-null from construction until unbind.
   */
  private View view2131296306;

  private View view2131296310;

  private View view2131296837;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // description names the field in that error.
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'goodsRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.payCount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_count, "field 'payCount'", TextView.class);
    target.payDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_discount, "field 'payDiscount'", TextView.class);
    target.emptyAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'emptyAdd'", ConstraintLayout.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.pay_address_content, "field 'addressContent'", ConstraintLayout.class);
    target.addName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'addName'", TextView.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'addPhone'", TextView.class);
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'addAddress'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'payType'", RadioGroup.class);
    // Pay, add-address and edit-address taps all go to the same payClick, which receives the
    // tapped view and so must tell the three apart by it; the debouncing listener ignores a click
    // arriving right after another.
    view = Utils.findRequiredView(source, R.id.tv_payfororder, "method 'payClick'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'payClick'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_edit, "method 'payClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // The field is read into a local first so the null check and the clearing below act on the
    // same value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsRv = null;
    target.title = null;
    target.payCount = null;
    target.payDiscount = null;
    target.emptyAdd = null;
    target.addressContent = null;
    target.addName = null;
    target.addPhone = null;
    target.addAddress = null;
    target.payType = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
