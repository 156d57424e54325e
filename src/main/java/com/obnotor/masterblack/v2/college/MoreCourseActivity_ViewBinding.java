/*
 * Connects MoreCourseActivity's list and title fields to the views with matching ids, and clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if either id is missing or the view has another type.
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

public class MoreCourseActivity_ViewBinding implements Unbinder {
  private MoreCourseActivity target;

  @UiThread
  public MoreCourseActivity_ViewBinding(MoreCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCourseActivity_ViewBinding(MoreCourseActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'content'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCourseActivity target = this.target;
    // Unbinding twice fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
  }
}
