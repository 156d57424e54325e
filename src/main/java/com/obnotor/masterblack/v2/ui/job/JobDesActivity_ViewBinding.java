/*
 * Connects JobDesActivity's nine annotated view fields, including the LabelsView, to views in its
 * layout, and nulls them again on unbind. The one-argument constructor searches the whole activity
 * window, while the two-argument form takes any root view.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.LabelsView;

public class JobDesActivity_ViewBinding implements Unbinder {
  private JobDesActivity target;

  @UiThread
  public JobDesActivity_ViewBinding(JobDesActivity target) {
    // This requires that the activity's content view is already set, since the decor view is the
    // root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDesActivity_ViewBinding(JobDesActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here, and the quoted
    // field name appears in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_job_des_time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_job_des_name, "field 'name'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.tv_job_des_salary, "field 'salary'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.tv_job_des_hospital, "field 'hospital'", TextView.class);
    target.require = Utils.findRequiredViewAsType(source, R.id.tv_job_des_require, "field 'require'", TextView.class);
    // welfare is the only binding of a custom view type, so the layout must hold a LabelsView
    // under this id.
    target.welfare = Utils.findRequiredViewAsType(source, R.id.job_des_welfare, "field 'welfare'", LabelsView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_job_des_info, "field 'info'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_job_des_address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDesActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity must not touch them after unbinding.
    target.title = null;
    target.time = null;
    target.name = null;
    target.salary = null;
    target.hospital = null;
    target.require = null;
    target.welfare = null;
    target.info = null;
    target.address = null;
  }
}
