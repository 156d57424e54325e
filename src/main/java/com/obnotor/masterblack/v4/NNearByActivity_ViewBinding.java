/*
 * Connects NNearByActivity's title text, pager and tab list fields to views found by ID, searching
 * the window's decor view or a given source view, and clears them in unbind. A missing ID or a
 * view of the wrong type makes the lookup throw with the field name in its message.
 */
package com.obnotor.masterblack.v4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class NNearByActivity_ViewBinding implements Unbinder {
  private NNearByActivity target;

  @UiThread
  public NNearByActivity_ViewBinding(NNearByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NNearByActivity_ViewBinding(NNearByActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.vp_nearby_content, "field 'content'", ViewPager.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.rv_nearby_top, "field 'top'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NNearByActivity target = this.target;
    // Once this.target is cleared, any further unbind throws here, so each binding is released at
    // most once and its fields are nulled only on that call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.top = null;
  }
}
