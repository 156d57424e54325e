/*
 * Assigns CourseSubActivity's three view fields from the layout and adds no listeners, since that
 * activity sets its own click handlers in initView. unbind clears the fields and throws if called
 * a second time.
 */
package com.obnotor.masterblack.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class CourseSubActivity_ViewBinding implements Unbinder {
  private CourseSubActivity target;

  @UiThread
  public CourseSubActivity_ViewBinding(CourseSubActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSubActivity_ViewBinding(CourseSubActivity target, View source) {
    this.target = target;

    target.select = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'select'", RecyclerView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.sub_next, "field 'next'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_select_sub_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSubActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.next = null;
    target.back = null;
  }
}
