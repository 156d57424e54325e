/*
 * Fills CollegeOrderFragment's list and empty-text fields from its inflated view and clears them
 * on unbind. findRequiredViewAsType throws if either id is missing or its view is of another type.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollegeOrderFragment_ViewBinding implements Unbinder {
  private CollegeOrderFragment target;

  @UiThread
  public CollegeOrderFragment_ViewBinding(CollegeOrderFragment target, View source) {
    this.target = target;

    target.college = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'college'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeOrderFragment target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.college = null;
    target.empty = null;
  }
}
