/*
 * Butter Knife binding for EveryDayExamActivity: it finds the calendar and the two clickable views
 * under the root and routes each click to the activity's method. On unbind it removes the
 * listeners and nulls every reference it set.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.calendarlibrary.MNCalendar;
import com.obnotor.masterblack.R;

public class EveryDayExamActivity_ViewBinding implements Unbinder {
  private EveryDayExamActivity target;

  /**
   * The clicked views are kept here only so unbind can take their listeners off.
   */
  private View signView;

  private View backView;

  @UiThread
  public EveryDayExamActivity_ViewBinding(EveryDayExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EveryDayExamActivity_ViewBinding(final EveryDayExamActivity target, View source) {
    this.target = target;

    View view;
    target.mnCalendar = Utils.findRequiredViewAsType(source, R.id.calendar_exam, "field 'mnCalendar'", MNCalendar.class);
    view = Utils.findRequiredView(source, R.id.tv_every_sign, "method 'edClick'");
    signView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a fast double tap calls edClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_every_back, "method 'onback'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayExamActivity target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnCalendar = null;

    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
