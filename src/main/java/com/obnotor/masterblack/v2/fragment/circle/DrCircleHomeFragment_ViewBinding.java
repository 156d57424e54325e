/*
 * Binds DrCircleHomeFragment's list view and hooks the three shortcut images to its drHomeClick
 * handler. Each tap passes the tapped view, so the handler can switch on its id. Each lookup fails
 * if the view is missing; unbind, allowed once, nulls the list field and removes all three
 * listeners.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DrCircleHomeFragment_ViewBinding implements Unbinder {
  private DrCircleHomeFragment target;

  /**
   * The three view fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131296750;

  private View view2131296749;

  private View view2131296751;

  @UiThread
  public DrCircleHomeFragment_ViewBinding(final DrCircleHomeFragment target, View source) {
    this.target = target;

    View view;
    target.home = Utils.findRequiredViewAsType(source, R.id.rv_circle_home_c, "field 'home'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle_home_experience, "method 'drHomeClick'");
    view2131296750 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_home_answer, "method 'drHomeClick'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drHomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_home_hot, "method 'drHomeClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drHomeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrCircleHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;

    // Detaching the listeners drops their references to the fragment.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
