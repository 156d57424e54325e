/*
 * Binds the activity's grid and title fields to views found under a root view, and clears both
 * fields again on unbind.
 */
package com.obnotor.masterblack.v2.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AllShortVideoActivity_ViewBinding implements Unbinder {
  private AllShortVideoActivity target;

  @UiThread
  public AllShortVideoActivity_ViewBinding(AllShortVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllShortVideoActivity_ViewBinding(AllShortVideoActivity target, View source) {
    this.target = target;

    // Fails with an exception naming this field if the id is absent or the view is not this type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_free_content, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShortVideoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
