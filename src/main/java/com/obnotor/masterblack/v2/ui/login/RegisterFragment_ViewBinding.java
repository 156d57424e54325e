/*
 * Connects a RegisterFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it. It also sets debouncing click listeners on
 * four views, and all of them forward to registerClick, which switches on the view id. unbind
 * reverses this by nulling the fragment's fields and detaching the listeners; it can run only
 * once, because a second call finds target null and throws.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextView;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View submitView;
  private View getCodeView;
  private View protocolView;
  private View yszcView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'phone'", EditText.class);
    target.downtime = Utils.findRequiredViewAsType(source, R.id.tv_downtime, "field 'downtime'", CountdownTextView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_register_input_code, "field 'inputCode'", EditText.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.et_register_input_pw, "field 'pw'", EditText.class);
    // The submit and code views are both a field and a click target, so each is fetched once with
    // findRequiredView and then cast; the description string names both uses for the error raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_register_create_count, "field 'submit' and method 'registerClick'");
    target.submit = Utils.castView(view, R.id.tv_register_create_count, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'getCode' and method 'registerClick'");
    target.getCode = Utils.castView(view, R.id.tv_register_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
    target.yhxy = Utils.findRequiredViewAsType(source, R.id.cb_yhxy, "field 'yhxy'", CheckBox.class);
    target.yszc = Utils.findRequiredViewAsType(source, R.id.cb_yszc, "field 'yszc'", CheckBox.class);
    // The protocol and yszc views have no field, only a listener, so they are kept just in the
    // private fields that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'registerClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_yszc, "method 'registerClick'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Guards against a second unbind; because target is cleared before the fields, a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.downtime = null;
    target.inputCode = null;
    target.pw = null;
    target.submit = null;
    target.getCode = null;
    target.yhxy = null;
    target.yszc = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that point back to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
