/*
 * Finds ServiceProductFragment's list, three sort buttons and filter bar under source by id and
 * stores them on the fragment. No listeners are attached here, because the fragment sets them
 * itself in initListener. unbind nulls the five fields and throws IllegalStateException on a
 * second call.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.MyCheckButton;

public class ServiceProductFragment_ViewBinding implements Unbinder {
  private ServiceProductFragment target;

  @UiThread
  public ServiceProductFragment_ViewBinding(ServiceProductFragment target, View source) {
    this.target = target;

    target.goods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.rb_goods_time, "field 'time'", MyCheckButton.class);
    target.xl = Utils.findRequiredViewAsType(source, R.id.rb_goods_xl, "field 'xl'", MyCheckButton.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.rb_goods_price, "field 'price'", MyCheckButton.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.ll_filter_top, "field 'filter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProductFragment target = this.target;
    // Nulling this.target right after the check is what makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods = null;
    target.time = null;
    target.xl = null;
    target.price = null;
    target.filter = null;
  }
}
