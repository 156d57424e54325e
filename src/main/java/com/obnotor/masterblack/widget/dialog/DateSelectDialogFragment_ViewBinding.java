/*
 * Connects a DateSelectDialogFragment to its inflated layout. The constructor looks up five views
 * into the fragment's fields and routes clicks on the close, calendar and submit views to
 * dataClick. It keeps each clicked view so that unbind can detach the listeners and clear the
 * fields, and unbind can run only once per binder.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class DateSelectDialogFragment_ViewBinding implements Unbinder {
  private DateSelectDialogFragment target;

  private View view7f090673;

  private View view7f090672;

  private View view7f090065;

  @UiThread
  public DateSelectDialogFragment_ViewBinding(final DateSelectDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has the wrong type.
    target.today = Utils.findRequiredViewAsType(source, R.id.tv_data_today, "field 'today'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_data, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'currentTime'", TextView.class);
    target.m = Utils.findRequiredViewAsType(source, R.id.rb_m, "field 'm'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_data_close, "method 'dataClick'");
    view7f090673 = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, so
    // one press does not run dataClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_calendar, "method 'dataClick'");
    view7f090672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_data, "method 'dataClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialogFragment target = this.target;
    // A second unbind call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.currentTime = null;
    target.m = null;

    // Detaching the listeners stops these views from holding the fragment through their click
    // callbacks.
    view7f090673.setOnClickListener(null);
    view7f090673 = null;
    view7f090672.setOnClickListener(null);
    view7f090672 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
  }
}
