/*
 * Connects the fragment's searchContent field to the rv_search view of a given layout, and clears
 * it again on unbind.
 */
package com.obnotor.masterblack.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Throws if rv_search is missing or is not a SwipeMenuRecyclerView; the quoted text names the
    // field in that error.
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'searchContent'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchContent = null;
  }
}
