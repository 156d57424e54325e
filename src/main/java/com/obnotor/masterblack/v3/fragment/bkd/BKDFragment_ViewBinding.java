/*
 * Assigns the fragment's video list, refresh layout and progress layout fields from the views with
 * the matching ids in the inflated view, failing if any is missing or of the wrong type. unbind
 * clears all three fields and throws if it is called a second time.
 */
package com.obnotor.masterblack.v3.fragment.bkd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.ProgressLayout;

public class BKDFragment_ViewBinding implements Unbinder {
  private BKDFragment target;

  @UiThread
  public BKDFragment_ViewBinding(BKDFragment target, View source) {
    this.target = target;

    target.bkd = Utils.findRequiredViewAsType(source, R.id.rv_bkd, "field 'bkd'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progresslatout, "field 'progressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BKDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind reach the exception above.
    this.target = null;

    target.bkd = null;
    target.smartRefreshLayout = null;
    target.progressLayout = null;
  }
}
