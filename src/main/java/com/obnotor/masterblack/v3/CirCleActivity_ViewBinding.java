/*
 * Binds CirCleActivity's views with ButterKnife: it finds the list and title views, then attaches
 * debounced click listeners on four ids that all call drHomeClick. unbind undoes this once and
 * throws if called again.
 */
package com.obnotor.masterblack.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CirCleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private CirCleActivity target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can remove
   * the listener.
   */
  private View view7f0901ee;

  private View view7f0901ed;

  private View view7f0901ef;

  private View view7f09028d;

  @UiThread
  public CirCleActivity_ViewBinding(CirCleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirCleActivity_ViewBinding(final CirCleActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that names the field or method given in the string
    // if the id is absent or has the wrong type.
    target.home = Utils.findRequiredViewAsType(source, R.id.rv_circle_home_c, "field 'home'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_circle_home_experience, "method 'drHomeClick'");
    view7f0901ee = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drHomeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_home_answer, "method 'drHomeClick'");
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drHomeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_home_hot, "method 'drHomeClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drHomeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'drHomeClick'");
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drHomeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirCleActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.title = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
  }
}
