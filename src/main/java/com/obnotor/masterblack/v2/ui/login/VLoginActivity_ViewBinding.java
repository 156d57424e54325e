/*
 * Binds a VLoginActivity's tab layout and pager fields to views from its layout, and wires the
 * back icon to loginClick through a debouncing listener. unbind clears these once and throws on a
 * second call.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class VLoginActivity_ViewBinding implements Unbinder {
  private VLoginActivity target;

  private View backView;

  @UiThread
  public VLoginActivity_ViewBinding(VLoginActivity target) {
    // With no explicit root view given, the window's decor view is searched, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VLoginActivity_ViewBinding(final VLoginActivity target, View source) {
    this.target = target;

    View view;
    target.stb = Utils.findRequiredViewAsType(source, R.id.st_login, "field 'stb'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'loginClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VLoginActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails here instead of touching
    // state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stb = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
