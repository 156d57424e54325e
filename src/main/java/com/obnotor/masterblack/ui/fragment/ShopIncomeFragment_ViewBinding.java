/*
 * Binds the income fragment's eight text fields to their views in a given layout, and routes
 * clicks on tv_shop_income_mx and tv_pickup to incomeClick. Both clickable views are kept in
 * fields so that unbind can remove their listeners before all references are cleared.
 */
package com.obnotor.masterblack.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ShopIncomeFragment_ViewBinding implements Unbinder {
  private ShopIncomeFragment target;

  /**
   * Holds the tv_shop_income_mx view so unbind can detach its listener.
   */
  private View view7f090827;

  /**
   * Holds the tv_pickup view for the same reason; the fragment has no field for that view.
   */
  private View view7f090797;

  @UiThread
  public ShopIncomeFragment_ViewBinding(final ShopIncomeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mx field and the click listener, and the description names both
    // in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_shop_income_mx, "field 'mx' and method 'incomeClick'");
    target.mx = Utils.castView(view, R.id.tv_shop_income_mx, "field 'mx'", TextView.class);
    view7f090827 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click has been
    // handled and clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeClick(p0);
      }
    });
    target.income = Utils.findRequiredViewAsType(source, R.id.tv_shop_income_count, "field 'income'", TextView.class);
    target.bk = Utils.findRequiredViewAsType(source, R.id.tv_income_bk, "field 'bk'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'phone'", TextView.class);
    target.incomeCount = Utils.findRequiredViewAsType(source, R.id.tv_income_count, "field 'incomeCount'", TextView.class);
    target.ytx = Utils.findRequiredViewAsType(source, R.id.tv_shop_ytx, "field 'ytx'", TextView.class);
    target.txz = Utils.findRequiredViewAsType(source, R.id.tv_income_txz, "field 'txz'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.tv_account_book, "field 'account'", TextView.class);
    // tv_pickup is looked up only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_pickup, "method 'incomeClick'");
    view7f090797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIncomeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mx = null;
    target.income = null;
    target.bk = null;
    target.phone = null;
    target.incomeCount = null;
    target.ytx = null;
    target.txz = null;
    target.account = null;

    // Removing the listeners means the views no longer reach the fragment through them.
    view7f090827.setOnClickListener(null);
    view7f090827 = null;
    view7f090797.setOnClickListener(null);
    view7f090797 = null;
  }
}
