/*
 * Butter Knife binding for ChapterPracticeActivity: the constructor looks up four required views
 * under the given root and writes them into the activity's fields, and unbind sets them back to
 * null.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ChapterPracticeActivity_ViewBinding implements Unbinder {
  private ChapterPracticeActivity target;

  @UiThread
  public ChapterPracticeActivity_ViewBinding(ChapterPracticeActivity target) {
    // Without a root, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPracticeActivity_ViewBinding(ChapterPracticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cp, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'empty'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'name'", TextView.class);
    // typeTitle takes the back-button id, matching the BindView on the activity.
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'typeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterPracticeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.name = null;
    target.typeTitle = null;
  }
}
