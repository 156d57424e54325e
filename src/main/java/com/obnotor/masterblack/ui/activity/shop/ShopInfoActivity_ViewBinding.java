/*
 * Connects ShopInfoActivity's view fields and click handling to its layout and disconnects them on
 * unbind. The constructor finds each required view under source and assigns it to the activity
 * field. The two tab layouts and the back icon each get a DebouncingOnClickListener that forwards
 * to shopClick, and these three views are kept so unbind can detach their listeners. unbind clears
 * the fields and listeners and may run only once.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View serviceClickView;

  private View shopClickView;

  private View backClickView;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_open_shop_service, "field 'service' and method 'shopClick'");
    target.service = Utils.castView(view, R.id.ll_open_shop_service, "field 'service'", LinearLayout.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_shop_shop, "field 'shop' and method 'shopClick'");
    target.shop = Utils.castView(view, R.id.ll_open_shop_shop, "field 'shop'", LinearLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
    target.serviceState = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_state, "field 'serviceState'", TextView.class);
    target.shopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_shop_state, "field 'shopState'", TextView.class);
    // The back icon has no field; it is looked up only to route its clicks to shopClick.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'shopClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // target is set to null at the next step, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service = null;
    target.shop = null;
    target.name = null;
    target.serviceState = null;
    target.shopState = null;

    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
