/*
 * Binds the tab layout and pager fields of HomeBKDThreeFragment by id from a given root view, and
 * clears them again in unbind.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayoutN;
import com.obnotor.masterblack.R;

public class HomeBKDThreeFragment_ViewBinding implements Unbinder {
  private HomeBKDThreeFragment target;

  @UiThread
  public HomeBKDThreeFragment_ViewBinding(HomeBKDThreeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type; the quoted
    // text names the field in that error.
    target.three = Utils.findRequiredViewAsType(source, R.id.bkd_three_tab, "field 'three'", SlidingTabLayoutN.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.vp_three_root, "field 'root'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBKDThreeFragment target = this.target;
    // Only one unbind is allowed, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.three = null;
    target.root = null;
  }
}
