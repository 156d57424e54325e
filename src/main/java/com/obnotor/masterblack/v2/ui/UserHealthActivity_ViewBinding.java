/*
 * Connects UserHealthActivity's view fields to views found under a root view and routes clicks on
 * five views to healthClick; unbind later undoes both. The sex, birthday and area views serve as
 * both field and click target, while submit and back only get a listener. Each click view is also
 * kept in its own field so that unbind can remove its listener.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class UserHealthActivity_ViewBinding implements Unbinder {
  private UserHealthActivity target;

  private View view2131298336;

  private View view2131297764;

  private View view2131297772;

  private View view2131298019;

  private View view2131296909;

  @UiThread
  public UserHealthActivity_ViewBinding(UserHealthActivity target) {
    // Without an explicit root, the window's decor view is searched, so every bound id must be
    // present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHealthActivity_ViewBinding(final UserHealthActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description when the id is missing or the view has
    // another type, so the layout must contain every bound view.
    target.name = Utils.findRequiredViewAsType(source, R.id.et_health_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_health, "field 'sex' and method 'healthClick'");
    target.sex = Utils.castView(view, R.id.tv_sex_health, "field 'sex'", TextView.class);
    view2131298336 = view;
    // The debouncing listener ignores rapid repeated taps before passing the view on to
    // healthClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bir_health, "field 'bir' and method 'healthClick'");
    target.bir = Utils.castView(view, R.id.tv_bir_health, "field 'bir'", TextView.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_health, "field 'area' and method 'healthClick'");
    target.area = Utils.castView(view, R.id.tv_area_health, "field 'area'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthClick(p0);
      }
    });
    target.part = Utils.findRequiredViewAsType(source, R.id.tv_part_health, "field 'part'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address_health, "field 'address'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // The submit button has no field in the activity, so it is looked up only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_health_submit, "method 'healthClick'");
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'healthClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.healthClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHealthActivity target = this.target;
    // A second unbind throws; clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sex = null;
    target.bir = null;
    target.area = null;
    target.part = null;
    target.address = null;
    target.title = null;

    // Listeners are removed before the stored views are dropped, so the views no longer hold
    // callbacks that reach into the activity.
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
