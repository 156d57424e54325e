/*
 * Assigns the fragment's content pager and top recycler fields from the views with the matching
 * ids in the inflated layout, failing if either is missing or of another type. unbind clears both
 * fields again.
 */
package com.obnotor.masterblack.v3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  @UiThread
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.vp_nearby_content, "field 'content'", ViewPager.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.rv_nearby_top, "field 'top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.top = null;
  }
}
