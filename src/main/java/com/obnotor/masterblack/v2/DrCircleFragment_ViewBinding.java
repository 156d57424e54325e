/*
 * Connects a DrCircleFragment's tab strip and pager fields to views found by resource id under a
 * given root view, and clears them again on unbind.
 */
package com.obnotor.masterblack.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayoutY;
import com.obnotor.masterblack.R;

public class DrCircleFragment_ViewBinding implements Unbinder {
  private DrCircleFragment target;

  @UiThread
  public DrCircleFragment_ViewBinding(DrCircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.dr = Utils.findRequiredViewAsType(source, R.id.st_dr_circle, "field 'dr'", SlidingTabLayoutY.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_dr, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrCircleFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dr = null;
    target.viewPager = null;
  }
}
