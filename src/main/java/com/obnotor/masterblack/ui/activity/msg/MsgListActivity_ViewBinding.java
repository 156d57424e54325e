/*
 * Assigns MsgListActivity's three annotated view fields from a root view by id and clears them
 * again in unbind, which throws if called a second time. The one-argument constructor uses the
 * activity's decor view as that root.
 */
package com.obnotor.masterblack.ui.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target, View source) {
    this.target = target;

    // The lookup throws when rv_load_more is missing or is not a SwipeMenuRecyclerView, so
    // initView never sees a null here.
    target.load = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'load'", SwipeMenuRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
    target.empty = null;
    target.title = null;
  }
}
