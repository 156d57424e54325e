/*
 * Finds the views of MoreExperAskActivity by id and stores them in its title and home fields.
 * unbind sets those fields back to null. The one-argument constructor searches from the window's
 * decor view.
 */
package com.obnotor.masterblack.v2.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MoreExperAskActivity_ViewBinding implements Unbinder {
  private MoreExperAskActivity target;

  @UiThread
  public MoreExperAskActivity_ViewBinding(MoreExperAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreExperAskActivity_ViewBinding(MoreExperAskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'home'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreExperAskActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.home = null;
  }
}
