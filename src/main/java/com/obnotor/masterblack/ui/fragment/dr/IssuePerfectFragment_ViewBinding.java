/*
 * Binds the views of IssuePerfectFragment's layout to its fields by id and routes clicks on the
 * submit button to its info method. unbind undoes both and may run only once; after it, the
 * fragment holds no view references.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class IssuePerfectFragment_ViewBinding implements Unbinder {
  private IssuePerfectFragment target;

  /**
   * Kept only so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  @UiThread
  public IssuePerfectFragment_ViewBinding(final IssuePerfectFragment target, View source) {
    this.target = target;

    View view;
    target.during = Utils.findRequiredViewAsType(source, R.id.select_during, "field 'during'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.et_perfect_info_age, "field 'age'", EditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.rg_pi_sex, "field 'group'", RadioGroup.class);
    target.yq = Utils.findRequiredViewAsType(source, R.id.et_pi_yf, "field 'yq'", EditText.class);
    target.office = Utils.findRequiredViewAsType(source, R.id.select_office, "field 'office'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_issue_info, "method 'info'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.info();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuePerfectFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.during = null;
    target.age = null;
    target.group = null;
    target.yq = null;
    target.office = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
