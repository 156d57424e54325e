/*
 * Connects SearchActivity to its views. It binds the query box, tab strip and pager to the
 * activity's fields, and binds the cancel/search text view both to the edit field and to a
 * debounced click listener that calls searchClick. The clicked view is also kept here so unbind
 * can remove its listener before dropping every reference. A second unbind throws
 * IllegalStateException.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131298297;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that this same
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'edit' and method 'searchClick'");
    target.edit = Utils.castView(view, R.id.tv_search_cancel, "field 'edit'", TextView.class);
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_search, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fl_search_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.edit = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
  }
}
