/*
 * Binds ServiceManagerFragment to its layout by finding the radio group, three radio buttons and
 * the ViewPager by id and assigning them to the fragment. unbind nulls them again. No click
 * handlers are wired here, because the fragment installs its own listeners.
 */
package com.obnotor.masterblack.ui.fragment.ssmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ServiceManagerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, so a repeated unbind can be detected.
   */
  private ServiceManagerFragment target;

  @UiThread
  public ServiceManagerFragment_ViewBinding(ServiceManagerFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has the wrong view type.
    target.manager = Utils.findRequiredViewAsType(source, R.id.rg_shop_manager, "field 'manager'", RadioGroup.class);
    target.csz = Utils.findRequiredViewAsType(source, R.id.rb_goods_csz, "field 'csz'", RadioButton.class);
    target.yxj = Utils.findRequiredViewAsType(source, R.id.rb_goods_yxj, "field 'yxj'", RadioButton.class);
    target.sh = Utils.findRequiredViewAsType(source, R.id.rb_goods_sh, "field 'sh'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_shop_manager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManagerFragment target = this.target;
    // Fires on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manager = null;
    target.csz = null;
    target.yxj = null;
    target.sh = null;
    target.viewPager = null;
  }
}
