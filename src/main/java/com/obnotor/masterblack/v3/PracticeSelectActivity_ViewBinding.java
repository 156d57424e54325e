/*
 * Binds PracticeSelectActivity's title view and attaches debounced click listeners on three ids,
 * all routed to practiceClick. unbind clears the field, removes the listeners and throws on a
 * second call.
 */
package com.obnotor.masterblack.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class PracticeSelectActivity_ViewBinding implements Unbinder {
  private PracticeSelectActivity target;

  /**
   * The three view fields keep the clicked views so unbind can detach their listeners.
   */
  private View view7f09028d;

  private View view7f090252;

  private View view7f090253;

  @UiThread
  public PracticeSelectActivity_ViewBinding(PracticeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeSelectActivity_ViewBinding(final PracticeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Missing or mistyped views cause an error naming the field or method given in the string.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'practiceClick'");
    view7f09028d = view;
    // Clicks are debounced, so a rapid repeat tap is dropped before practiceClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.practiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_chapter, "method 'practiceClick'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.practiceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_exam, "method 'practiceClick'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.practiceClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSelectActivity target = this.target;
    // After the first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
