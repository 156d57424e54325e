/*
 * Links the three annotated view fields of SelectSubActivity to views found by id under a root
 * view, and sets those fields to null again on unbind.
 */
package com.obnotor.masterblack.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class SelectSubActivity_ViewBinding implements Unbinder {
  private SelectSubActivity target;

  @UiThread
  public SelectSubActivity_ViewBinding(SelectSubActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubActivity_ViewBinding(SelectSubActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.select = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'select'", RecyclerView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.sub_next, "field 'next'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_select_sub_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubActivity target = this.target;
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select = null;
    target.next = null;
    target.back = null;
  }
}
