/*
 * Connects MyPublishJobActivity's title and recycler fields to views in its layout, and nulls them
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

public class MyPublishJobActivity_ViewBinding implements Unbinder {
  private MyPublishJobActivity target;

  @UiThread
  public MyPublishJobActivity_ViewBinding(MyPublishJobActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishJobActivity_ViewBinding(MyPublishJobActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.rv_publish_job, "field 'job'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishJobActivity target = this.target;
    // A repeated unbind throws, since the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.job = null;
  }
}
