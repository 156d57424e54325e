/*
 * Binds the tab layout, pager, edit text and back frame of BkdActivity by view id, using the
 * window's decor view unless another root is given, and clears all four fields in unbind.
 */
package com.obnotor.masterblack.v3.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class BkdActivity_ViewBinding implements Unbinder {
  private BkdActivity target;

  @UiThread
  public BkdActivity_ViewBinding(BkdActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BkdActivity_ViewBinding(BkdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or cannot be cast to the given type; the quoted
    // description names the field in the error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.bkd_root_tab, "field 'root'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_bkd_root, "field 'viewPager'", ViewPager.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'back'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BkdActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, and any later access to them in the
    // activity fails.
    target.root = null;
    target.viewPager = null;
    target.edit = null;
    target.back = null;
  }
}
