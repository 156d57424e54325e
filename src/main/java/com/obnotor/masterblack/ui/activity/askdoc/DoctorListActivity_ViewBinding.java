/*
 * Binds DoctorListActivity's four view fields and routes the back icon's clicks to drListClick.
 * unbind clears those fields and removes the listener. Each lookup is by ID and throws if the view
 * is missing, and unbind may run only once.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  private View view2131296780;

  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws naming the field if the ID is absent or the view has the wrong
    // type.
    target.drList = Utils.findRequiredViewAsType(source, R.id.rv_dr_list, "field 'drList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_ask_dr_title, "field 'title'", TextView.class);
    target.drSearch = Utils.findRequiredViewAsType(source, R.id.et_ask_dr_search, "field 'drSearch'", TextView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'recommend'", TextView.class);
    // The back icon has no field; it is looked up only to attach the click handler, and kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_dr_list_back, "method 'drListClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drListClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drList = null;
    target.title = null;
    target.drSearch = null;
    target.recommend = null;

    // Detaching the listener stops the view from holding the anonymous listener that refers to the
    // activity.
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
