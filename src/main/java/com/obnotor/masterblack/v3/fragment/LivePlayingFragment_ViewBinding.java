/*
 * Links the list and empty-text fields of LivePlayingFragment to views found by id under the given
 * root view, and sets those fields to null on unbind.
 */
package com.obnotor.masterblack.v3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LivePlayingFragment_ViewBinding implements Unbinder {
  private LivePlayingFragment target;

  @UiThread
  public LivePlayingFragment_ViewBinding(LivePlayingFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is not under the root or if the view is not a
    // SwipeMenuRecyclerView.
    target.content = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'content'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayingFragment target = this.target;
    // Unbinding twice fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
  }
}
