/*
 * Connects a ServiceDesActivity to its layout. The constructor looks up thirteen views by resource
 * id under a root view and stores each one in the matching activity field. It then attaches a
 * click handler on the tv_service_yuding view that forwards to the activity's yudingClick. unbind
 * reverses this by clearing the fields and detaching that listener, and it may run only once per
 * binding. The fields are usable only between construction and unbind.
 */
package com.obnotor.masterblack.ui.activity;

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
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class ServiceDesActivity_ViewBinding implements Unbinder {
  private ServiceDesActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view and then drop the
   * reference.
   */
  private View yudingView;

  @UiThread
  public ServiceDesActivity_ViewBinding(ServiceDesActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDesActivity_ViewBinding(final ServiceDesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted text only names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_service_des_cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.service_des_name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.tv_service_des_time, "field 'des'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_service_des_num, "field 'num'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_service_des_content, "field 'content'", TextView.class);
    target.env = Utils.findRequiredViewAsType(source, R.id.rv_service_des_env, "field 'env'", RecyclerView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.rv_service_des_yuding, "field 'yuding'", RecyclerView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_service_own_name, "field 'shopName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.service_des_bar, "field 'bar'", BaseRatingBar.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_service_des_address, "field 'address'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_des_price, "field 'payPrice'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.tv_expand_shrink, "field 'expand'", TextView.class);
    // Looked up as a plain View because only a click listener is needed. DebouncingOnClickListener
    // ignores repeat clicks that arrive in quick succession, so a double tap does not run
    // yudingClick twice.
    view = Utils.findRequiredView(source, R.id.tv_service_yuding, "method 'yudingClick'");
    yudingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yudingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDesActivity target = this.target;
    // Clearing this.target before the fields makes a second unbind fail with IllegalStateException
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cover = null;
    target.name = null;
    target.des = null;
    target.num = null;
    target.content = null;
    target.env = null;
    target.yuding = null;
    target.shopName = null;
    target.bar = null;
    target.address = null;
    target.payPrice = null;
    target.expand = null;

    yudingView.setOnClickListener(null);
    yudingView = null;
  }
}
