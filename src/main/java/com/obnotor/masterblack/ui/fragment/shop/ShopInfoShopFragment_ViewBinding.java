/*
 * Binds a ShopInfoShopFragment to its layout. The constructor finds two text views and five image
 * views by id, assigns them to the fragment's fields, and routes taps on bt_change_info to
 * changeClick. unbind clears those fields and the listener, and it throws if it is called a second
 * time.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ShopInfoShopFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private ShopInfoShopFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View changeInfoView;

  @UiThread
  public ShopInfoShopFragment_ViewBinding(final ShopInfoShopFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception that names the field, so
    // binding fails at once instead of leaving a null field.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_address, "field 'address'", TextView.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_yyzz, "field 'yyzz'", ImageView.class);
    target.xkz = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_xkz, "field 'xkz'", ImageView.class);
    target.zyzg = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_zyzg, "field 'zyzg'", ImageView.class);
    target.mtzp = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_mtzp, "field 'mtzp'", ImageView.class);
    // The field dpzp is filled from the id ending in dpbz, the same pairing as the annotation in
    // the fragment.
    target.dpzp = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_dpbz, "field 'dpzp'", ImageView.class);
    changeInfoView = Utils.findRequiredView(source, R.id.bt_change_info, "method 'changeClick'");
    // Repeat taps arriving before the earlier click is handled are dropped by the debouncing
    // listener.
    changeInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoShopFragment target = this.target;
    // The earlier unbind set target to null, so this catches a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.yyzz = null;
    target.xkz = null;
    target.zyzg = null;
    target.mtzp = null;
    target.dpzp = null;

    // Detaching the listener removes the inner class's reference to the fragment.
    changeInfoView.setOnClickListener(null);
    changeInfoView = null;
  }
}
