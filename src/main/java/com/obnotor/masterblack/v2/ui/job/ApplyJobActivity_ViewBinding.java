/*
 * Connects ApplyJobActivity's six annotated view fields to views in its layout, and clears them
 * again on unbind. Binding happens in the constructor, and unbind reverses it once.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ApplyJobActivity_ViewBinding implements Unbinder {
  private ApplyJobActivity target;

  @UiThread
  public ApplyJobActivity_ViewBinding(ApplyJobActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJobActivity_ViewBinding(ApplyJobActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and fails otherwise; the quoted
    // field name identifies which binding failed.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.et_apply_job_position, "field 'position'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_apply_job_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_apply_job_phone, "field 'phone'", EditText.class);
    target.exper = Utils.findRequiredViewAsType(source, R.id.et_apply_job_exper, "field 'exper'", EditText.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJobActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.position = null;
    target.name = null;
    target.phone = null;
    target.exper = null;
    target.edit = null;
  }
}
