/*
 * Connects the @BindView fields and the answerClick handler of VAnswerEvaluationActivity to its
 * layout, and undoes that in unbind. The constructor looks up each view by id in source, writes
 * the widgets into the activity's fields, and gives the back, analysis, wrong-answer and retry
 * views a DebouncingOnClickListener that forwards the clicked view to answerClick. Those four
 * views are kept in this object's View fields so unbind can remove their listeners.
 */
package com.obnotor.masterblack.qb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.CustomCircleProgressBar;

public class VAnswerEvaluationActivity_ViewBinding implements Unbinder {
  private VAnswerEvaluationActivity target;

  private View view2131297744;

  private View view2131297730;

  private View view2131297748;

  private View view2131296909;

  /**
   * Uses the window's decor view as source, so the activity's layout must already be set when this
   * runs.
   */
  @UiThread
  public VAnswerEvaluationActivity_ViewBinding(VAnswerEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VAnswerEvaluationActivity_ViewBinding(final VAnswerEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the given field description when the id is missing
    // or the view has another class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.am_progressbar_one, "field 'progressBar'", CustomCircleProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.answerCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct_num, "field 'answerCorrectNum'", TextView.class);
    target.questionTotal = Utils.findRequiredViewAsType(source, R.id.tv_answer_total, "field 'questionTotal'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.tv_count_totaltime, "field 'totalTime'", TextView.class);
    target.averageTime = Utils.findRequiredViewAsType(source, R.id.tv_count_averagetime, "field 'averageTime'", TextView.class);
    target.optionroot = Utils.findRequiredViewAsType(source, R.id.rv_ac, "field 'optionroot'", RecyclerView.class);
    // Each click view is kept in a field for unbind; the listener passes the view itself, and
    // answerClick tells the buttons apart by its id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'answerClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_analysis, "method 'answerClick'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_incorrect_analysis, "method 'answerClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_retry, "method 'answerClick'");
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VAnswerEvaluationActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the widget fields and detaches the listeners so neither side keeps holding the other's
    // views.
    target.progressBar = null;
    target.title = null;
    target.answerCorrectNum = null;
    target.questionTotal = null;
    target.totalTime = null;
    target.averageTime = null;
    target.optionroot = null;

    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
  }
}
