/*
 * Assigns each of ServiceOwnNoDataActvity's seventeen annotated view fields from a root view by
 * id, and sets all of them back to null in unbind. Each lookup checks both presence and type, so a
 * layout that lacks an id or uses a different widget class fails at bind time with the field's
 * name in the message. unbind can run once; the second call throws.
 */
package com.obnotor.masterblack.ui.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class ServiceOwnNoDataActvity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the binding cleared.
   */
  private ServiceOwnNoDataActvity target;

  @UiThread
  public ServiceOwnNoDataActvity_ViewBinding(ServiceOwnNoDataActvity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOwnNoDataActvity_ViewBinding(ServiceOwnNoDataActvity target, View source) {
    this.target = target;

    target.serviceShopName = Utils.findRequiredViewAsType(source, R.id.tv_service_own_name, "field 'serviceShopName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.service_bar, "field 'bar'", BaseRatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.scoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'scoreCount'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'dizhi'", TextView.class);
    // The view with this id must be an ImageView, because the activity's Glide request loads the
    // door photo into it.
    target.ownImgs = Utils.findRequiredViewAsType(source, R.id.rv_service_own_imgs, "field 'ownImgs'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_service_own_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_service_own_address, "field 'address'", TextView.class);
    target.addressDes = Utils.findRequiredViewAsType(source, R.id.tv_service_address_des, "field 'addressDes'", TextView.class);
    target.tgContent = Utils.findRequiredViewAsType(source, R.id.tv_tg_content, "field 'tgContent'", TextView.class);
    target.yhyd = Utils.findRequiredViewAsType(source, R.id.rv_service_yd, "field 'yhyd'", RecyclerView.class);
    target.tg = Utils.findRequiredViewAsType(source, R.id.rv_service_tg, "field 'tg'", RecyclerView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.rv_service_comment, "field 'comment'", RecyclerView.class);
    target.allService = Utils.findRequiredViewAsType(source, R.id.tv_all_service, "field 'allService'", TextView.class);
    target.otherTg = Utils.findRequiredViewAsType(source, R.id.tv_other_tg, "field 'otherTg'", TextView.class);
    target.commentState = Utils.findRequiredViewAsType(source, R.id.tv_comment_service, "field 'commentState'", TextView.class);
    target.moreComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'moreComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOwnNoDataActvity target = this.target;
    // A repeated unbind reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the window; any later call through these
    // fields from the activity would throw.
    target.serviceShopName = null;
    target.bar = null;
    target.score = null;
    target.scoreCount = null;
    target.dizhi = null;
    target.ownImgs = null;
    target.time = null;
    target.address = null;
    target.addressDes = null;
    target.tgContent = null;
    target.yhyd = null;
    target.tg = null;
    target.comment = null;
    target.allService = null;
    target.otherTg = null;
    target.commentState = null;
    target.moreComment = null;
  }
}
