/*
 * Binds and releases the WebView field of OutWebActivity for ButterKnife. The constructor finds
 * the required WebView by id under the given root, which defaults to the window's decor view, and
 * stores it in out. unbind clears that field and the target, so a second call throws.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class OutWebActivity_ViewBinding implements Unbinder {
  private OutWebActivity target;

  @UiThread
  public OutWebActivity_ViewBinding(OutWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutWebActivity_ViewBinding(OutWebActivity target, View source) {
    this.target = target;

    target.out = Utils.findRequiredViewAsType(source, R.id.web_out, "field 'out'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out = null;
  }
}
