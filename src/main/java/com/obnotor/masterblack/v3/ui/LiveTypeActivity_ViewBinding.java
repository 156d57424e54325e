/*
 * Binds the title text, tab layout and pager of LiveTypeActivity by id, searching the window's
 * decor view by default, and nulls those fields in unbind.
 */
package com.obnotor.masterblack.v3.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class LiveTypeActivity_ViewBinding implements Unbinder {
  private LiveTypeActivity target;

  @UiThread
  public LiveTypeActivity_ViewBinding(LiveTypeActivity target) {
    // Binding through the decor view needs the activity's layout to be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveTypeActivity_ViewBinding(LiveTypeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // description names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.st_publish, "field 'publish'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTypeActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views; the activity must not
    // use them after unbind.
    target.title = null;
    target.publish = null;
    target.viewPager = null;
  }
}
