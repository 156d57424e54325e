/*
 * Connects SVideoFragment to its layout by looking up the video grid, the refresh layout and the
 * progress layout by id and storing them in the fragment's fields. unbind clears those fields and
 * can run only once.
 */
package com.obnotor.masterblack.v2.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.ProgressLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SVideoFragment_ViewBinding implements Unbinder {
  private SVideoFragment target;

  @UiThread
  public SVideoFragment_ViewBinding(SVideoFragment target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when the view with that id cannot be
    // found.
    target.video = Utils.findRequiredViewAsType(source, R.id.srv_home_video, "field 'video'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progresslayout_video, "field 'progressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVideoFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.refreshLayout = null;
    target.progressLayout = null;
  }
}
