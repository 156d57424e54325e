/*
 * Binds SettingActivity to its layout. Three text views are assigned directly to fields. Ten
 * clickable views each get a listener that passes the tapped view to setClick. Each clickable view
 * is also kept in a field of its own so that unbind can remove its listener.
 * DebouncingOnClickListener drops repeat taps that come in quick succession, so one tap does not
 * run setClick twice.
 */
package com.obnotor.masterblack.v2.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, holding it until unbind clears its listener; the order matches
   * the registrations below.
   */
  private View view2131298328;
  private View view2131298334;
  private View view2131298332;
  private View view2131298327;
  private View view2131298333;
  private View view2131298331;
  private View view2131296909;
  private View view2131298329;
  private View view2131298335;
  private View view2131298330;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the whole window is searched, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable lookup before the view is stored in its own
    // field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.tv_cache_count, "field 'cache'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    // findRequiredView throws if the id is missing, so a layout without any of the ten ids fails
    // when binding rather than on a tap.
    view = Utils.findRequiredView(source, R.id.tv_setting_account, "method 'setClick'");
    view2131298328 = view;
    // setClick receives the tapped view, and its switch on getId chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_version, "method 'setClick'");
    view2131298334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_feedback, "method 'setClick'");
    view2131298332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_about, "method 'setClick'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_law, "method 'setClick'");
    view2131298333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_exit, "method 'setClick'");
    view2131298331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The back arrow uses the same forwarding as the rows, so finish() is called from setClick.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'setClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The cache row is routed the same way; repeat taps are filtered by the debouncing listener
    // before setClick starts another clear.
    view = Utils.findRequiredView(source, R.id.tv_setting_cache, "method 'setClick'");
    view2131298329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_yszc, "method 'setClick'");
    view2131298335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_delete, "method 'setClick'");
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cache = null;
    target.version = null;

    // The anonymous listeners hold the final target, so removing them breaks each view's reference
    // back to the activity before the field is dropped.
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
    view2131298332.setOnClickListener(null);
    view2131298332 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298333.setOnClickListener(null);
    view2131298333 = null;
    view2131298331.setOnClickListener(null);
    view2131298331 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131298329.setOnClickListener(null);
    view2131298329 = null;
    view2131298335.setOnClickListener(null);
    view2131298335 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
  }
}
