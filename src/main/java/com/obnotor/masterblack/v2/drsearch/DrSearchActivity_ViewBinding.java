/*
 * Binds DrSearchActivity's search box, button, tab strip and pager fields, and routes taps on the
 * button to searchClick. unbind undoes both. The button view is kept in its own field so its
 * listener can be removed after the target's fields are cleared.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class DrSearchActivity_ViewBinding implements Unbinder {
  private DrSearchActivity target;

  /**
   * Holds the clickable button view so unbind can detach its listener.
   */
  private View view7f0907f9;

  @UiThread
  public DrSearchActivity_ViewBinding(DrSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrSearchActivity_ViewBinding(final DrSearchActivity target, View source) {
    this.target = target;

    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    View view;
    // Finds the view once and keeps it in view for the listener, then casts it to TextView for the
    // field. The message names both the field and the method for error reporting.
    target.edit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'edit' and method 'searchClick'"), R.id.tv_search_cancel, "field 'edit'", TextView.class);
    view7f0907f9 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so searchClick runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_search, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fl_search_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrSearchActivity target = this.target;
    // Unbinding twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.edit = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the reference to the target that the anonymous listener holds.
    view7f0907f9.setOnClickListener(null);
    view7f0907f9 = null;
  }
}
