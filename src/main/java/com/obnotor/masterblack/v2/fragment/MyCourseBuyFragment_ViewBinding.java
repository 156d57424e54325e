/*
 * Connects MyCourseBuyFragment's two @BindView fields to their views in the inflated layout, and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helper, which
 * fails with the field name if a view is missing or of the wrong type.
 */
package com.obnotor.masterblack.v2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyCourseBuyFragment_ViewBinding implements Unbinder {
  private MyCourseBuyFragment target;

  @UiThread
  public MyCourseBuyFragment_ViewBinding(MyCourseBuyFragment target, View source) {
    this.target = target;

    target.course = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'course'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseBuyFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course = null;
    target.empty = null;
  }
}
