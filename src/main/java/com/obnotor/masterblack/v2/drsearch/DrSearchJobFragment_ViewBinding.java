/*
 * Connects DrSearchJobFragment's list and empty-text fields to views inside the given fragment
 * root, and clears them on unbind. findRequiredViewAsType fails if either id is missing from the
 * layout or has another type.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DrSearchJobFragment_ViewBinding implements Unbinder {
  private DrSearchJobFragment target;

  @UiThread
  public DrSearchJobFragment_ViewBinding(DrSearchJobFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrSearchJobFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
  }
}
