/*
 * Connects AnswerCardActivity's annotated fields to views looked up by id under a root view.
 * Clicks on the hand-in, previous, card and next buttons go through DebouncingOnClickListener to
 * acClick. unbind undoes this: it nulls the activity's view fields, removes the click listeners,
 * and throws if the bindings have already been cleared.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextViewHs;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AnswerCardActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131297742;

  private View view2131297734;

  private View view2131297732;

  private View view2131297733;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.countdownTextView = Utils.findRequiredViewAsType(source, R.id.cdtime, "field 'countdownTextView'", CountdownTextViewHs.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ac, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.tv_question_current, "field 'current'", TextView.class);
    target.askTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'askTotal'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'type'", TextView.class);
    // The hand-in view is both a field and a click source, so it is looked up once, cast into
    // handin, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_answer_handin, "field 'handin' and method 'acClick'");
    target.handin = Utils.castView(view, R.id.tv_answer_handin, "field 'handin'", View.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_pre, "method 'acClick'");
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_card, "method 'acClick'");
    view2131297732 = view;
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
    AnswerCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.countdownTextView = null;
    target.viewPager = null;
    target.progressBar = null;
    target.current = null;
    target.askTotal = null;
    target.type = null;
    target.handin = null;

    // Removing each listener drops the link from the view back to the target.
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
  }
}
