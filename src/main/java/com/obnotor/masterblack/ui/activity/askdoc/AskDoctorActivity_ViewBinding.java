/*
 * Binds AskDoctorActivity's search and list fields, wires the back icon to askDrClick, and undoes
 * both on unbind. The click goes through ButterKnife's debouncing listener, so rapid repeated taps
 * do not each call askDrClick. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class AskDoctorActivity_ViewBinding implements Unbinder {
  private AskDoctorActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View askDrBackView;

  @UiThread
  public AskDoctorActivity_ViewBinding(AskDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskDoctorActivity_ViewBinding(final AskDoctorActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.et_ask_dr_search, "field 'search'", TextView.class);
    target.drList = Utils.findRequiredViewAsType(source, R.id.rv_ask_dr_list, "field 'drList'", RecyclerView.class);
    // The back view is looked up without a type check because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_ask_dr_back, "method 'askDrClick'");
    askDrBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askDrClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.drList = null;

    // Removing the listener drops the view's reference to the activity.
    askDrBackView.setOnClickListener(null);
    askDrBackView = null;
  }
}
