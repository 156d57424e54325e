/*
 * Binds DoctorSearchActivity's tab bar, pager, text field and button to views in its layout, and
 * clears those fields again in unbind. No click handlers are attached here; the activity sets its
 * own listeners.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class DoctorSearchActivity_ViewBinding implements Unbinder {
  private DoctorSearchActivity target;

  @UiThread
  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has a different type.
    target.search = Utils.findRequiredViewAsType(source, R.id.dr_search, "field 'search'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchContent'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSearchActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.viewPager = null;
    target.searchContent = null;
    target.cancel = null;
  }
}
