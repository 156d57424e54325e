/*
 * Butter Knife binding for WrongCardActivity: the constructor looks up five required views,
 * assigns them to the activity's fields, and attaches debounced listeners to the previous, card
 * and next views. unbind nulls those fields, takes the three listeners off, and throws if called
 * twice.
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

public class WrongCardActivity_ViewBinding implements Unbinder {
  private WrongCardActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View preView;

  private View cardView;

  private View nextView;

  @UiThread
  public WrongCardActivity_ViewBinding(WrongCardActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongCardActivity_ViewBinding(final WrongCardActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_ac_wrong, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.tv_question_current, "field 'current'", TextView.class);
    target.askTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'askTotal'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'type'", TextView.class);
    // All three buttons call acClick with the clicked view, and acClick picks the action from its
    // id. The debounced listener lets only the first of two quick taps through, so one tap moves
    // one page.
    view = Utils.findRequiredView(source, R.id.tv_answer_card_pre, "method 'acClick'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_card, "method 'acClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_card_next, "method 'acClick'");
    nextView = view;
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
    WrongCardActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.progressBar = null;
    target.current = null;
    target.askTotal = null;
    target.type = null;

    // Removing the listeners drops their hold on the activity, which the anonymous listeners
    // capture through the final target parameter.
    preView.setOnClickListener(null);
    preView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
