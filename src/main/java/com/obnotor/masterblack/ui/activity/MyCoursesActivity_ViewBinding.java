/*
 * Binds the three views MyCoursesActivity uses (title text, sliding tab bar and course pager) to
 * its fields, and clears them again on unbind. Each lookup is required, so a layout missing one of
 * these ids fails at bind time instead of leaving a null field for later code to trip over.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class MyCoursesActivity_ViewBinding implements Unbinder {
  private MyCoursesActivity target;

  @UiThread
  public MyCoursesActivity_ViewBinding(MyCoursesActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursesActivity_ViewBinding(MyCoursesActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
    target.stb = Utils.findRequiredViewAsType(source, R.id.stb_course, "field 'stb'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_course_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesActivity target = this.target;
    // The first unbind nulls target, so calling unbind a second time always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.stb = null;
    target.viewPager = null;
  }
}
