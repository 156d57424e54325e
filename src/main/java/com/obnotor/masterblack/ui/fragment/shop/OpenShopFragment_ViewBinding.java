/*
 * Binds OpenShopFragment's five text fields, five upload widgets and empty view from source by id.
 * Debounced clicks on bt_submit are routed to the no-argument submitShop, so the clicked view is
 * dropped. unbind clears those fields and the listener, and throws IllegalStateException if called
 * twice.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.UploadImageView;

public class OpenShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here makes unbind reject a second call.
   */
  private OpenShopFragment target;

  /**
   * The submit button, kept only so that unbind can remove its click listener.
   */
  private View view2131296318;

  @UiThread
  public OpenShopFragment_ViewBinding(final OpenShopFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing under source
    // or the view is not of the requested class.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.et_open_shop_name, "field 'shopName'", EditText.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.et_open_shop_add, "field 'shopAddress'", EditText.class);
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.et_open_person_name, "field 'peopleName'", EditText.class);
    target.peopleCard = Utils.findRequiredViewAsType(source, R.id.et_open_person_card, "field 'peopleCard'", EditText.class);
    target.peoplePhone = Utils.findRequiredViewAsType(source, R.id.et_open_person_phone, "field 'peoplePhone'", EditText.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.upload_yyzz, "field 'yyzz'", UploadImageView.class);
    target.xkz = Utils.findRequiredViewAsType(source, R.id.iv_xkz_service, "field 'xkz'", UploadImageView.class);
    target.zyzg = Utils.findRequiredViewAsType(source, R.id.iv_zyzg_service, "field 'zyzg'", UploadImageView.class);
    target.mtzp = Utils.findRequiredViewAsType(source, R.id.iv_mtzp_service, "field 'mtzp'", UploadImageView.class);
    target.dpbz = Utils.findRequiredViewAsType(source, R.id.iv_dpbz_service, "field 'dpbz'", UploadImageView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_shop, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submitShop'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.shopAddress = null;
    target.peopleName = null;
    target.peopleCard = null;
    target.peoplePhone = null;
    target.yyzz = null;
    target.xkz = null;
    target.zyzg = null;
    target.mtzp = null;
    target.dpbz = null;
    target.empty = null;

    // Removing the listener drops the button's reference to target before the button reference
    // itself is released.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
