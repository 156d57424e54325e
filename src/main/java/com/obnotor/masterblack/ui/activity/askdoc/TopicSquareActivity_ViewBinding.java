/*
 * Connects TopicSquareActivity's recycler view and title fields to their layout ids, and nulls
 * both again on unbind.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TopicSquareActivity_ViewBinding implements Unbinder {
  private TopicSquareActivity target;

  @UiThread
  public TopicSquareActivity_ViewBinding(TopicSquareActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSquareActivity_ViewBinding(TopicSquareActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_squre_rv, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSquareActivity target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
