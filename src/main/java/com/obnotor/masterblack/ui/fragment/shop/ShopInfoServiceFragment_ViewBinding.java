/*
 * Binds a ShopInfoServiceFragment to its inflated layout. The constructor looks up eight views by
 * id, stores them in the fragment's fields, and wires the bt_change_info button to the fragment's
 * changeInfo method. unbind reverses this: it nulls the same fields and detaches the click
 * listener. A binding can be released only once.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ShopInfoServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means this binding has already been released.
   */
  private ShopInfoServiceFragment target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View changeInfoView;

  @UiThread
  public ShopInfoServiceFragment_ViewBinding(final ShopInfoServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain every id below.
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_name, "field 'serviceName'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_address, "field 'serviceAddress'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_service_time, "field 'serviceTime'", TextView.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.iv_shop_service_yyzz, "field 'yyzz'", ImageView.class);
    target.xkz = Utils.findRequiredViewAsType(source, R.id.iv_shop_service_xkz, "field 'xkz'", ImageView.class);
    target.zyzg = Utils.findRequiredViewAsType(source, R.id.rv_zyzg, "field 'zyzg'", RecyclerView.class);
    target.zyzgType = Utils.findRequiredViewAsType(source, R.id.tv_zyzg_type, "field 'zyzgType'", TextView.class);
    target.mtzp = Utils.findRequiredViewAsType(source, R.id.iv_shop_info_mtzp, "field 'mtzp'", ImageView.class);
    changeInfoView = Utils.findRequiredView(source, R.id.bt_change_info, "method 'changeInfo'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // is handled, so a double tap runs changeInfo once.
    changeInfoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoServiceFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.serviceAddress = null;
    target.serviceTime = null;
    target.yyzz = null;
    target.xkz = null;
    target.zyzg = null;
    target.zyzgType = null;
    target.mtzp = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so a view that
    // outlives the binding does not keep the fragment alive.
    changeInfoView.setOnClickListener(null);
    changeInfoView = null;
  }
}
