/*
 * Assigns the fragment's tab strip and pager fields from the views with the matching ids, failing
 * if either is missing or of the wrong type. unbind nulls both fields, and a second unbind throws
 * because target is already cleared.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class BKDThreeFragment_ViewBinding implements Unbinder {
  private BKDThreeFragment target;

  @UiThread
  public BKDThreeFragment_ViewBinding(BKDThreeFragment target, View source) {
    this.target = target;

    target.three = Utils.findRequiredViewAsType(source, R.id.bkd_three_tab, "field 'three'", SlidingTabLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.vp_three_root, "field 'root'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BKDThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.three = null;
    target.root = null;
  }
}
