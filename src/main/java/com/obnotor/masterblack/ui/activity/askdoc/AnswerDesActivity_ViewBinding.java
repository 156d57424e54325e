/*
 * Binds AnswerDesActivity's annotated view fields to views found under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set. Each lookup fails if its id is missing or its view is of the
 * wrong type. unbind works once only: a second call throws IllegalStateException because target
 * has been cleared.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class AnswerDesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private AnswerDesActivity target;

  @UiThread
  public AnswerDesActivity_ViewBinding(AnswerDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDesActivity_ViewBinding(AnswerDesActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name so that a missing or mistyped view is reported by the
    // field it was meant for.
    target.aTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_des_title, "field 'aTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'content'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'toolbar'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_ad_patient_info, "field 'info'", TextView.class);
    target.during = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'during'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.rv_ad_imgs, "field 'imgs'", RecyclerView.class);
    target.addAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_quiz, "field 'addAnswer'", TextView.class);
    target.drList = Utils.findRequiredViewAsType(source, R.id.rv_answer_dr, "field 'drList'", RecyclerView.class);
    target.answerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'answerList'", RecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'add'", LinearLayout.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.et_add_content, "field 'replyContent'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_add, "field 'cancel'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottom'", LinearLayout.class);
    target.wzComment = Utils.findRequiredViewAsType(source, R.id.ll_wz, "field 'wzComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above instead
    // of touching the activity again.
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbind.
    target.aTitle = null;
    target.content = null;
    target.toolbar = null;
    target.info = null;
    target.during = null;
    target.imgs = null;
    target.addAnswer = null;
    target.drList = null;
    target.answerList = null;
    target.add = null;
    target.replyContent = null;
    target.cancel = null;
    target.bottom = null;
    target.wzComment = null;
  }
}
