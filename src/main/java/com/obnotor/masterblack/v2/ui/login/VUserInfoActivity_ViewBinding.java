/*
 * Connects a VUserInfoActivity to its layout. The constructor looks up each required view by id
 * and stores five of them in the activity's fields. It routes clicks on seven views to the
 * activity's single vuserClick handler, which must tell them apart by the view it receives. Views
 * that carry a listener are also kept in this object's own fields so unbind can detach them.
 * unbind must run once, after the constructor; a second call throws, and after it the activity's
 * view fields are null.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class VUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that have already been
   * released.
   */
  private VUserInfoActivity target;

  /**
   * Each of the seven view fields holds a view whose click listener unbind must remove; name has
   * no such field because no listener is set on it.
   */
  private View iconView;

  private View birView;

  private View addressView;

  private View sexView;

  private View submitView;

  private View delaySubmitView;

  private View backView;

  @UiThread
  public VUserInfoActivity_ViewBinding(VUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VUserInfoActivity_ViewBinding(final VUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the id is absent from the
    // layout, rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv_vuserinfo_icon, "field 'icon' and method 'vuserClick'");
    target.icon = Utils.castView(view, R.id.iv_vuserinfo_icon, "field 'icon'", ImageView.class);
    iconView = view;
    // The debouncing listener drops a further click that arrives before the previous one's reset,
    // so a double tap reaches vuserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_vuser_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_vuser_bir, "field 'bir' and method 'vuserClick'");
    target.bir = Utils.castView(view, R.id.et_vuser_bir, "field 'bir'", TextView.class);
    birView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vuser_address, "field 'address' and method 'vuserClick'");
    target.address = Utils.castView(view, R.id.tv_vuser_address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vuser_sex, "field 'sex' and method 'vuserClick'");
    target.sex = Utils.castView(view, R.id.tv_vuser_sex, "field 'sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    // The submit, delayed-submit and back views are only click targets; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_user_submit, "method 'vuserClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_delay_submit, "method 'vuserClick'");
    delaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vuserinfo_back, "method 'vuserClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vuserClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VUserInfoActivity target = this.target;
    // Guards against a double unbind; the target is read into a local first so the field can be
    // nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.bir = null;
    target.address = null;
    target.sex = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the view tree
    // stops referencing it.
    iconView.setOnClickListener(null);
    iconView = null;
    birView.setOnClickListener(null);
    birView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    delaySubmitView.setOnClickListener(null);
    delaySubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
