/*
 * Binds MyPublisdhVideoFragment's grid and empty-text fields to views found in the inflated layout
 * for ButterKnife, and clears both fields again when unbind is called.
 */
package com.obnotor.masterblack.v2.fragment.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyPublisdhVideoFragment_ViewBinding implements Unbinder {
  private MyPublisdhVideoFragment target;

  @UiThread
  public MyPublisdhVideoFragment_ViewBinding(MyPublisdhVideoFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view found has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublisdhVideoFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
  }
}
