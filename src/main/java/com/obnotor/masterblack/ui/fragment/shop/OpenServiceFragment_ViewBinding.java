/*
 * Wires an OpenServiceFragment to its inflated layout and later unwires it. The constructor finds
 * each required view under source by resource id, casts it to the field's type and stores it on
 * the fragment. It then attaches debounced click listeners that call submitShop with the clicked
 * view. unbind reverses all of this and may run only once, since a second call finds target
 * already null and throws IllegalStateException.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.UploadImageView;

public class OpenServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a repeated call.
   */
  private OpenServiceFragment target;

  /**
   * Kept so that unbind can remove the click listener from the tv_shop_time view.
   */
  private View view2131296477;

  private View view2131296318;

  @UiThread
  public OpenServiceFragment_ViewBinding(final OpenServiceFragment target, View source) {
    this.target = target;

    View view;
    target.peopleName = Utils.findRequiredViewAsType(source, R.id.et_open_person_name, "field 'peopleName'", EditText.class);
    target.peopleCard = Utils.findRequiredViewAsType(source, R.id.et_open_person_card, "field 'peopleCard'", EditText.class);
    target.peoplePhone = Utils.findRequiredViewAsType(source, R.id.et_open_person_phone, "field 'peoplePhone'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_open_shop_name, "field 'name'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.et_open_shop_add, "field 'address'", EditText.class);
    // This view is both stored in the time field and given a click handler, so the lookup message
    // names the field and the method. findRequiredView throws if the id is absent under source.
    view = Utils.findRequiredView(source, R.id.tv_shop_time, "field 'time' and method 'submitShop'");
    target.time = Utils.castView(view, R.id.tv_shop_time, "field 'time'", TextView.class);
    view2131296477 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches submitShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitShop(p0);
      }
    });
    target.remarks = Utils.findRequiredViewAsType(source, R.id.tv_shop_remarks, "field 'remarks'", EditText.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz_ser, "field 'yyzz'", UploadImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.rv_service_type, "field 'type'", RecyclerView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'typeImg'", RecyclerView.class);
    target.mt = Utils.findRequiredViewAsType(source, R.id.iv_mt_service, "field 'mt'", UploadImageView.class);
    target.xkz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz_xkz, "field 'xkz'", UploadImageView.class);
    target.dianmian = Utils.findRequiredViewAsType(source, R.id.rv_dianmian_service, "field 'dianmian'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.view_empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'submitShop'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitShop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServiceFragment target = this.target;
    // target is copied to a local before this.target is nulled, so the fragment's fields can still
    // be cleared after the guard has armed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peopleName = null;
    target.peopleCard = null;
    target.peoplePhone = null;
    target.name = null;
    target.address = null;
    target.time = null;
    target.remarks = null;
    target.yyzz = null;
    target.type = null;
    target.typeImg = null;
    target.mt = null;
    target.xkz = null;
    target.dianmian = null;
    target.empty = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold a
    // callback into the fragment.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
