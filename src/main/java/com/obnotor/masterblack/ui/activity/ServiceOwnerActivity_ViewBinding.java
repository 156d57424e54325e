/*
 * Binds the views of ServiceOwnerActivity's layout to the activity's fields, wires six clickable
 * views to its commentClick method, and undoes all of it in unbind. The constructor looks up every
 * view in the source view and fails if any required one is missing or has the wrong type, so the
 * layout must hold each listed id. Each clicked view is kept in a field of its own so that unbind
 * can detach its listener. Call unbind at most once; afterwards the activity's view fields are
 * null.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class ServiceOwnerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  private ServiceOwnerActivity target;

  /**
   * Each view field below holds one click target from the constructor and is kept only so unbind
   * can remove its listener.
   */
  private View view7f090272;

  private View view7f090273;

  private View view7f09026c;

  private View view7f090274;

  private View view7f090334;

  private View view7f09064e;

  @UiThread
  public ServiceOwnerActivity_ViewBinding(ServiceOwnerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOwnerActivity_ViewBinding(final ServiceOwnerActivity target, View source) {
    this.target = target;

    View view;
    target.serviceShopName = Utils.findRequiredViewAsType(source, R.id.tv_service_own_name, "field 'serviceShopName'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.service_bar, "field 'bar'", BaseRatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.scoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'scoreCount'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'dizhi'", TextView.class);
    target.ownImgs = Utils.findRequiredViewAsType(source, R.id.rv_service_own_imgs, "field 'ownImgs'", RecyclerView.class);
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
    // This view is both a field and a click target: it is found once as a plain View, then cast to
    // TextView for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'moreComment' and method 'commentClick'");
    target.moreComment = Utils.castView(view, R.id.tv_comment_more, "field 'moreComment'", TextView.class);
    view7f09064e = view;
    // Every listener here forwards the clicked view to commentClick, so that method has to tell
    // the six targets apart by the view it receives. The debouncing base class ignores further
    // clicks on any debounced view until it re-enables itself with a posted runnable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_own_back, "method 'commentClick'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sandian, "method 'commentClick'");
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_top, "method 'commentClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_own_phone, "method 'commentClick'");
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tg, "method 'commentClick'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOwnerActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable; then the view references are dropped too.
    view7f09064e.setOnClickListener(null);
    view7f09064e = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
  }
}
