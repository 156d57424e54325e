/*
 * Wires NUserFragment's layout to the fragment: four view fields are written straight into the
 * target, and fourteen views are hooked to the fragment's two click handlers. Each clickable view
 * is also kept in a field of this binder, so unbind can detach its listener later. Binding happens
 * once, in the constructor, against the fragment's root view. unbind may run only once; after it
 * the target's view fields are null and taps no longer reach the fragment.
 */
package com.obnotor.masterblack.v4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

/**
 * Binds NUserFragment's header views and routes its ten user entries to userClick and the login
 * label, avatar, messages and settings to loginClick; unbind reverses both.
 */
public class NUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, whose null check uses it to refuse a second call.
   */
  private NUserFragment target;

  /**
   * Kept only for unbind, which needs each clickable view in order to clear its listener; the
   * thirteen view fields below serve the same purpose.
   */
  private View loginView;
  private View orderView;
  private View releaseView;
  private View healthView;
  private View collectView;
  private View joinView;
  private View drView;
  private View addressView;
  private View classCourseView;
  private View historyView;
  private View discountView;
  private View iconvView;
  private View msgView;
  private View setView;

  @UiThread
  public NUserFragment_ViewBinding(final NUserFragment target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'icon'", ImageView.class);
    // The login label is both a bound field and a click view, so it is fetched once and cast.
    view = Utils.findRequiredView(source, R.id.tv_user_login, "field 'login' and method 'loginClick'");
    target.login = Utils.castView(view, R.id.tv_user_login, "field 'login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a double tap does not act twice. doClick receives the tapped view, which lets
    // loginClick tell its four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    // These two labels are bound for display only and get no click handler.
    target.jf = Utils.findRequiredViewAsType(source, R.id.tv_user_jf, "field 'jf'", TextView.class);
    target.loginSub = Utils.findRequiredViewAsType(source, R.id.tv_login_sub, "field 'loginSub'", TextView.class);
    // From here on each view is looked up only for its click, so no fragment field is set.
    // userClick receives the tapped view and has to branch on its id to tell the ten entries
    // apart.
    view = Utils.findRequiredView(source, R.id.ll_user_order, "method 'userClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_release, "method 'userClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_health, "method 'userClick'");
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_collect, "method 'userClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_join, "method 'userClick'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_dr, "method 'userClick'");
    drView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_address, "method 'userClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_class_course, "method 'userClick'");
    classCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_history, "method 'userClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_discount, "method 'userClick'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    // The avatar image and the message and settings entries share loginClick with the login label.
    view = Utils.findRequiredView(source, R.id.iv_user_iconv, "method 'loginClick'");
    iconvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_msg, "method 'loginClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_set, "method 'loginClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the clean-up runs.
    NUserFragment target = this.target;
    // A second unbind fails here, before it can reach the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets its old views be collected; fragment code that runs
    // after unbind will see null.
    target.icon = null;
    target.login = null;
    target.jf = null;
    target.loginSub = null;

    // Each listener is removed before its view reference is dropped. Every listener holds the
    // fragment, so a listener left in place would keep the fragment reachable through the view.
    loginView.setOnClickListener(null);
    loginView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    drView.setOnClickListener(null);
    drView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    classCourseView.setOnClickListener(null);
    classCourseView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    iconvView.setOnClickListener(null);
    iconvView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
