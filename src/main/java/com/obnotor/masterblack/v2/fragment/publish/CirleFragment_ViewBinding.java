/*
 * Binds CirleFragment's list and empty-text fields to views in the inflated layout for
 * ButterKnife, and clears both fields again when unbind is called.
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

public class CirleFragment_ViewBinding implements Unbinder {
  private CirleFragment target;

  @UiThread
  public CirleFragment_ViewBinding(CirleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type.
    target.home = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'home'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirleFragment target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.empty = null;
  }
}
