/*
 * Connects MoreJobActivity's title and recycler fields to views in its layout, and nulls them
 * again on unbind. Each lookup fails if its id is missing or holds a view of another type.
 */
package com.obnotor.masterblack.v2.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MoreJobActivity_ViewBinding implements Unbinder {
  private MoreJobActivity target;

  @UiThread
  public MoreJobActivity_ViewBinding(MoreJobActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreJobActivity_ViewBinding(MoreJobActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.recruit = Utils.findRequiredViewAsType(source, R.id.rv_job_more, "field 'recruit'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreJobActivity target = this.target;
    // unbind can run only once, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recruit = null;
  }
}
