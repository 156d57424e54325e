/*
 * Binds the activity's RecyclerView and RefreshLayout fields by view id through ButterKnife,
 * searching the window's decor view unless a source view is given; unbind clears both fields.
 */
package com.obnotor.masterblack.v2.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obnotor.masterblack.R;

public class PLVideoListActivity_ViewBinding implements Unbinder {
  private PLVideoListActivity target;

  @UiThread
  public PLVideoListActivity_ViewBinding(PLVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLVideoListActivity_ViewBinding(PLVideoListActivity target, View source) {
    this.target = target;

    target.mVideoListView = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'mVideoListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoListActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoListView = null;
    target.refreshLayout = null;
  }
}
