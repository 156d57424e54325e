/*
 * Binds the fragment's two view fields to views looked up by id in the inflated layout, and nulls
 * them again on unbind; Butterknife's findRequiredViewAsType fails when a view with that id and
 * type is missing.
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

public class DrSearchNewsFragment_ViewBinding implements Unbinder {
  private DrSearchNewsFragment target;

  @UiThread
  public DrSearchNewsFragment_ViewBinding(DrSearchNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrSearchNewsFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
  }
}
