/*
 * ButterKnife binding for CCardItemFragment. The constructor looks up each required view,
 * including the all-options RecyclerView, casts it to its field's type, assigns it, and routes
 * clicks on the resolve view to lookResolve. unbind clears every field and removes that click
 * listener, so the fragment keeps no views after release. unbind may run only once, because the
 * second call finds target already null and throws.
 */
package com.obnotor.masterblack.v2.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class CCardItemFragment_ViewBinding implements Unbinder {
  private CCardItemFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View view7f0905c7;

  @UiThread
  public CCardItemFragment_ViewBinding(final CCardItemFragment target, View source) {
    this.target = target;

    View view;
    target.des = Utils.findRequiredViewAsType(source, R.id.tv_question_des, "field 'des'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.rv_question_option, "field 'question'", RecyclerView.class);
    target.answerShow = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'answerShow'", LinearLayout.class);
    target.think = Utils.findRequiredViewAsType(source, R.id.ll_thinking, "field 'think'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_right, "field 'right'", TextView.class);
    target.wrong = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_wrong, "field 'wrong'", TextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_analysis, "field 'analysis'", TextView.class);
    target.allOption = Utils.findRequiredViewAsType(source, R.id.rv_question_all_option, "field 'allOption'", RecyclerView.class);
    // The resolve view is looked up once and serves both as the submit field and as the source of
    // the lookResolve click.
    view = Utils.findRequiredView(source, R.id.tv_answer_card_resolve, "field 'submit' and method 'lookResolve'");
    target.submit = Utils.castView(view, R.id.tv_answer_card_resolve, "field 'submit'", TextView.class);
    view7f0905c7 = view;
    // DebouncingOnClickListener swallows a click that follows another too closely, so a fast
    // double tap reaches lookResolve once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookResolve();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CCardItemFragment target = this.target;
    // target is set to null just below, so a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des = null;
    target.question = null;
    target.answerShow = null;
    target.think = null;
    target.right = null;
    target.wrong = null;
    target.analysis = null;
    target.allOption = null;
    target.submit = null;

    // Removing the listener drops its reference to the fragment held inside the anonymous class.
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
  }
}
