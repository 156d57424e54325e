/*
 * Binds ShopManagerActivity's four view fields to its layout and routes clicks on the switch label
 * to gsClick. The switch view is kept so unbind can remove its listener, and unbind may run only
 * once. The back and add-button listeners are set in the activity's initListener, not here.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.NoTouchViewPager;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  private ShopManagerActivity target;

  private View switchClickView;

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    // Uses the decor view as the root for every lookup in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // The switch label is both the ts field and the click target. The lookup throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_goods_server_switch, "field 'ts' and method 'gsClick'");
    target.ts = Utils.castView(view, R.id.tv_goods_server_switch, "field 'ts'", TextView.class);
    switchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gsClick();
      }
    });
    target.addProduct = Utils.findRequiredViewAsType(source, R.id.tv_add_product, "field 'addProduct'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.no_touch_vp, "field 'viewPager'", NoTouchViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ts = null;
    target.addProduct = null;
    target.viewPager = null;
    target.title = null;

    switchClickView.setOnClickListener(null);
    switchClickView = null;
  }
}
