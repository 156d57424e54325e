/*
 * Connects a DialogDataFragment to its layout. It fills mnCalendar and routes clicks on the submit
 * and close views to calendarClick, keeping both views so that unbind can detach them. unbind
 * clears the field and the listeners and throws if it has already run.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.calendarlibrary.MNCalendar;
import com.obnotor.masterblack.R;

public class DialogDataFragment_ViewBinding implements Unbinder {
  private DialogDataFragment target;

  private View view7f090065;

  private View view7f090673;

  @UiThread
  public DialogDataFragment_ViewBinding(final DialogDataFragment target, View source) {
    this.target = target;

    View view;
    target.mnCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_dingdan, "field 'mnCalendar'", MNCalendar.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_data, "method 'calendarClick'");
    view7f090065 = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, so
    // one press does not run calendarClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_close, "method 'calendarClick'");
    view7f090673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calendarClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDataFragment target = this.target;
    // Guards against a second call, since the fields below are already cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnCalendar = null;

    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090673.setOnClickListener(null);
    view7f090673 = null;
  }
}
