/*
 * Connects DiscountManagerActivity to its layout. The constructor looks up the RadioGroup, both
 * RadioButtons and the ViewPager by id, stores them in the activity's fields, and routes taps on
 * tv_add_product to disClick. unbind reverses this once, clearing those fields and the click
 * listener.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class DiscountManagerActivity_ViewBinding implements Unbinder {
  private DiscountManagerActivity target;

  private View view2131297715;

  @UiThread
  public DiscountManagerActivity_ViewBinding(DiscountManagerActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountManagerActivity_ViewBinding(final DiscountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.manager = Utils.findRequiredViewAsType(source, R.id.rg_shop_manager, "field 'manager'", RadioGroup.class);
    target.csz = Utils.findRequiredViewAsType(source, R.id.rb_goods_csz, "field 'csz'", RadioButton.class);
    target.yxj = Utils.findRequiredViewAsType(source, R.id.rb_goods_yxj, "field 'yxj'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_shop_manager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'disClick'");
    view2131297715 = view;
    // The debouncing listener ignores taps until the main thread enables clicks again, so a quick
    // double tap calls disClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountManagerActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manager = null;
    target.csz = null;
    target.yxj = null;
    target.viewPager = null;

    view2131297715.setOnClickListener(null);
    view2131297715 = null;
  }
}
