/*
 * Ties DrmDownloadFragment's recyclerView field to the rv_drm_download view when constructed, and
 * clears it again in unbind, which also drops the target so the binding is used once.
 */
package com.obnotor.masterblack.v2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Butter Knife binding. The list is required and is looked up in the constructor.
 */
public class DrmDownloadFragment_ViewBinding implements Unbinder {
  private DrmDownloadFragment target;

  @UiThread
  public DrmDownloadFragment_ViewBinding(DrmDownloadFragment target, View source) {
    this.target = target;

    // Butter Knife throws when the view is missing or is not a SwipeMenuRecyclerView, and puts the
    // quoted field name in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_drm_download, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrmDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
