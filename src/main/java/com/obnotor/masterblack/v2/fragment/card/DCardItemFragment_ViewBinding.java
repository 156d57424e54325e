/*
 * Connects DCardItemFragment's annotated fields to the views of its inflated layout and routes
 * taps on the resolve view to lookResolve. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. unbind later nulls the same fields and removes the click
 * listener, and may be called only once.
 */
package com.obnotor.masterblack.v2.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class DCardItemFragment_ViewBinding implements Unbinder {
  private DCardItemFragment target;

  /**
   * Kept so that unbind can detach the listener from the resolve view.
   */
  private View view2131297735;

  @UiThread
  public DCardItemFragment_ViewBinding(final DCardItemFragment target, View source) {
    this.target = target;

    View view;
    target.des = Utils.findRequiredViewAsType(source, R.id.tv_question_des, "field 'des'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.rv_question_option, "field 'question'", RecyclerView.class);
    target.answerShow = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'answerShow'", LinearLayout.class);
    target.think = Utils.findRequiredViewAsType(source, R.id.ll_thinking, "field 'think'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_right, "field 'right'", TextView.class);
    target.wrong = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_wrong, "field 'wrong'", TextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_card_analysis, "field 'analysis'", TextView.class);
    // This one view feeds both the submit field and the click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_answer_card_resolve, "field 'submit' and method 'lookResolve'");
    target.submit = Utils.castView(view, R.id.tv_answer_card_resolve, "field 'submit'", TextView.class);
    view2131297735 = view;
    // The debouncing listener drops rapid repeat taps before they reach lookResolve.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookResolve();
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.iv_question_pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DCardItemFragment target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des = null;
    target.question = null;
    target.answerShow = null;
    target.think = null;
    target.right = null;
    target.wrong = null;
    target.analysis = null;
    target.submit = null;
    target.pic = null;

    // Removing the listener drops its reference to the fragment, so the fragment can be released
    // along with its view.
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
