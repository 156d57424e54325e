/*
 * Connects DayAnswerCardActivity's annotated fields to views in its layout, and routes clicks on
 * four views (hand-in, previous, answer card and next) to acClick. The one-argument constructor
 * searches the window's decor view, while the two-argument one accepts any root view. Each lookup
 * fails with the quoted field or method name if the view is missing or has the wrong type. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.obnotor.masterblack.qb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

public class DayAnswerCardActivity_ViewBinding implements Unbinder {
  private DayAnswerCardActivity target;

  /**
   * Each view that has a click listener is kept so that unbind can remove the listener later.
   */
  private View view2131297734;

  private View view2131297732;

  private View view2131297742;

  private View view2131297733;

  @UiThread
  public DayAnswerCardActivity_ViewBinding(DayAnswerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayAnswerCardActivity_ViewBinding(final DayAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.cdtime, "field 'countdownTextView'", CountdownTextViewHs.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ac, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.tv_question_current, "field 'current'", TextView.class);
    target.askTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'askTotal'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'type'", TextView.class);
    // The hand-in view is both a field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_answer_handin, "field 'handin' and method 'acClick'");
    target.handin = Utils.castView(view, R.id.tv_answer_handin, "field 'handin'", FrameLayout.class);
    view2131297734 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a fast double tap does not run
    // acClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    target.collect = Utils.findRequiredViewAsType(source, R.id.iv_card_collect, "field 'collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_card_pre, "method 'acClick'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_card, "method 'acClick'");
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_next, "method 'acClick'");
    view2131297733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayAnswerCardActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownTextView = null;
    target.viewPager = null;
    target.progressBar = null;
    target.current = null;
    target.askTotal = null;
    target.type = null;
    target.handin = null;
    target.collect = null;

    // Detaching the listeners stops later clicks from reaching the activity after the bindings are
    // cleared.
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
  }
}
