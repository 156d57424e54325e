/*
 * Looks up the six views of VAnswerDesActivity under a root view and stores them in its fields;
 * unbind clears those fields again. No click listeners are attached here, because the back button
 * is wired in the activity itself.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class VAnswerDesActivity_ViewBinding implements Unbinder {
  private VAnswerDesActivity target;

  @UiThread
  public VAnswerDesActivity_ViewBinding(VAnswerDesActivity target) {
    // When no root is given, the decor view is used, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VAnswerDesActivity_ViewBinding(VAnswerDesActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.issureTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_des_title, "field 'issureTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'time'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.rv_ad_imgs, "field 'imgs'", RecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'reply'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VAnswerDesActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.issureTitle = null;
    target.content = null;
    target.time = null;
    target.imgs = null;
    target.reply = null;
  }
}
