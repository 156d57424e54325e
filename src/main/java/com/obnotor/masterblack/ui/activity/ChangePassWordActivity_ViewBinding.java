/*
 * Wires ChangePassWordActivity's annotated fields to views found by id under a source view. It
 * also attaches debouncing click listeners that call changeClick to the code text, the submit
 * button and the back image. The one-argument constructor uses the window's decor view as the
 * source. unbind clears every field and listener and may run only once.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextView;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; once it is null, the binding counts as cleared.
   */
  private ChangePassWordActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; the back image has no
   * matching field in the activity.
   */
  private View codeView;

  private View submitView;

  private View backView;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view, failing with the quoted
    // description when the view is missing or of another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_change_pw_phone, "field 'phone'", EditText.class);
    // code and submit serve both as fields and as click sources, so each view is fetched once with
    // findRequiredView and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_change_pw_code, "field 'code' and method 'changeClick'");
    target.code = Utils.castView(view, R.id.tv_change_pw_code, "field 'code'", TextView.class);
    codeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to
    // changeClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_change_pw_code, "field 'inputCode'", EditText.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.et_change_new_pw, "field 'pw'", EditText.class);
    target.pwAdagin = Utils.findRequiredViewAsType(source, R.id.et_change_pw_again, "field 'pwAdagin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_pw_submit, "field 'submit' and method 'changeClick'");
    target.submit = Utils.castView(view, R.id.tv_change_pw_submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
    target.downtime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field 'downtime'", CountdownTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_pw_back, "method 'changeClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.inputCode = null;
    target.pw = null;
    target.pwAdagin = null;
    target.submit = null;
    target.downtime = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity after unbinding.
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
