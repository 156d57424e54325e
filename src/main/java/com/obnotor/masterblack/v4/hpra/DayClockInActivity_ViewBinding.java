/*
 * Binds the activity's tv_call view to dayClick through a debouncing click listener and keeps that
 * view so unbind can remove the listener and drop both references.
 */
package com.obnotor.masterblack.v4.hpra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class DayClockInActivity_ViewBinding implements Unbinder {
  private DayClockInActivity target;

  private View view7f090602;

  @UiThread
  public DayClockInActivity_ViewBinding(DayClockInActivity target) {
    // The decor view is the search root, so tv_call must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayClockInActivity_ViewBinding(final DayClockInActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'dayClick'");
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dayClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayClockInActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090602.setOnClickListener(null);
    view7f090602 = null;
  }
}
