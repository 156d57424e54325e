/*
 * Connects MsgActivity's annotated fields and its click handler to views in its layout, and later
 * detaches them. The constructor looks up each view by id and assigns it to the target's field. It
 * gives the four row containers a listener that forwards to msgClick, and keeps those row views
 * here so unbind can remove their listeners. unbind clears the target's fields and the listeners,
 * and may run only once per binding.
 */
package com.obnotor.masterblack.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class MsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MsgActivity target;

  /**
   * Each of these four holds one row container, set in the constructor, so unbind can detach its
   * listener.
   */
  private View view7f0900b1;

  private View view7f0900b0;

  private View view7f0900ae;

  private View view7f0900af;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // Searches the whole window, starting from the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not a TextView. A layout change therefore surfaces at bind time rather than as a
    // later null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'msgTime'", TextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'msgContent'", TextView.class);
    target.imTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_im_time, "field 'imTime'", TextView.class);
    target.imContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_im_content, "field 'imContent'", TextView.class);
    target.customTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_custome_time, "field 'customTime'", TextView.class);
    target.customeContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_customer_content, "field 'customeContent'", TextView.class);
    target.drTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_dr_time, "field 'drTime'", TextView.class);
    target.drContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_dr_content, "field 'drContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_msg_msg, "method 'msgClick'");
    view7f0900b1 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_msg_im, "method 'msgClick'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_msg_custom, "method 'msgClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_msg_dr, "method 'msgClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // The first call nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.msgTime = null;
    target.msgContent = null;
    target.imTime = null;
    target.imContent = null;
    target.customTime = null;
    target.customeContent = null;
    target.drTime = null;
    target.drContent = null;

    // Removing the listeners drops their references to the activity together with the row views.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
