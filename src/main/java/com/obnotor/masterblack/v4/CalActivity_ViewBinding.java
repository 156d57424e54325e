/*
 * Connects CalActivity's four annotated view fields to views found by ID and clears them again.
 * The one-argument constructor searches the activity window's decor view; the two-argument form
 * searches any given root. Each lookup throws with the field name in its message if the ID is
 * missing or the view has the wrong type. unbind nulls every field it set.
 */
package com.obnotor.masterblack.v4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class CalActivity_ViewBinding implements Unbinder {
  private CalActivity target;

  @UiThread
  public CalActivity_ViewBinding(CalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalActivity_ViewBinding(CalActivity target, View source) {
    this.target = target;

    target.pro = Utils.findRequiredViewAsType(source, R.id.tv_rili_pro, "field 'pro'", TextView.class);
    target.datetemp = Utils.findRequiredViewAsType(source, R.id.tv_rili_date, "field 'datetemp'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_rili_num, "field 'num'", TextView.class);
    target.exam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'exam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalActivity target = this.target;
    // Clearing this.target makes a second unbind throw here, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pro = null;
    target.datetemp = null;
    target.num = null;
    target.exam = null;
  }
}
