/*
 * Connects FreeCourseMoreActivity's list and title fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails when a view is missing or has a different type, so both ids
 * must exist in the layout.
 */
package com.obnotor.masterblack.v2.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FreeCourseMoreActivity_ViewBinding implements Unbinder {
  private FreeCourseMoreActivity target;

  @UiThread
  public FreeCourseMoreActivity_ViewBinding(FreeCourseMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCourseMoreActivity_ViewBinding(FreeCourseMoreActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.rv_free_content, "field 'content'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseMoreActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
  }
}
