/*
 * Binds IssueDesActivity's title, edit text and NoTouchViewPager to views in its layout, and
 * clears those fields in unbind. The back icon is not bound here; the activity finds it and sets
 * its listener itself.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.NoTouchViewPager;

public class IssueDesActivity_ViewBinding implements Unbinder {
  private IssueDesActivity target;

  @UiThread
  public IssueDesActivity_ViewBinding(IssueDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDesActivity_ViewBinding(IssueDesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_issue, "field 'viewPager'", NoTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDesActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.edit = null;
    target.viewPager = null;
  }
}
