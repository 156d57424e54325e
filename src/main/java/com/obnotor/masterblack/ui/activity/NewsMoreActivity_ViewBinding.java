/*
 * Binds NewsMoreActivity's tab bar, pager and title text from the layout when the activity is
 * bound, and nulls them on unbind. Every lookup is required, so a missing or wrongly typed view
 * fails at bind time.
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

public class NewsMoreActivity_ViewBinding implements Unbinder {
  private NewsMoreActivity target;

  @UiThread
  public NewsMoreActivity_ViewBinding(NewsMoreActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMoreActivity_ViewBinding(NewsMoreActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sl_news_more, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_more, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMoreActivity target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
  }
}
