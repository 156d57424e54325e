/*
 * Connects the three views that MyAnswerActivity marks with @BindView to their layout ids, and
 * clears them again on unbind.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.stab_my_answer, "field 'answer'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_answer, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.answer = null;
    target.viewPager = null;
  }
}
