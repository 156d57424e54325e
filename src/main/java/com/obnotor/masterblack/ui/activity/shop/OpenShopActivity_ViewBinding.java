/*
 * Connects OpenShopActivity to its layout. The constructor finds the title text, the RadioGroup
 * and the content FrameLayout by id, stores them in the activity, and sends taps on iv_title_back
 * to openShop. unbind clears those fields and the back listener, and it throws if run twice.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class OpenShopActivity_ViewBinding implements Unbinder {
  private OpenShopActivity target;

  private View view2131296909;

  @UiThread
  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    // Searches the whole decor view, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenShopActivity_ViewBinding(final OpenShopActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
    target.rgShop = Utils.findRequiredViewAsType(source, R.id.rg_openshop, "field 'rgShop'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'openShop'");
    view2131296909 = view;
    // Debounced, so a quick double tap on back reaches openShop only once before clicks are
    // enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rgShop = null;
    target.content = null;

    // Removing the listener stops a late tap from calling openShop on an activity that is no
    // longer bound.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
