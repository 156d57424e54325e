/*
 * Binds DocCheckActivity's title, pager and two radio button fields from a root view, and nulls
 * them on unbind. A second unbind throws IllegalStateException.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.NoTouchViewPager;

public class DocCheckActivity_ViewBinding implements Unbinder {
  private DocCheckActivity target;

  @UiThread
  public DocCheckActivity_ViewBinding(DocCheckActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocCheckActivity_ViewBinding(DocCheckActivity target, View source) {
    this.target = target;

    // Each field is bound by its own id and type, so the order of these lookups does not matter.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.doc_check_vp, "field 'viewPager'", NoTouchViewPager.class);
    target.zl = Utils.findRequiredViewAsType(source, R.id.rb_dr_check_zl, "field 'zl'", RadioButton.class);
    target.zg = Utils.findRequiredViewAsType(source, R.id.rb_dr_check_upload, "field 'zg'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbind.
    target.title = null;
    target.viewPager = null;
    target.zl = null;
    target.zg = null;
  }
}
