/*
 * Binds NiceFreePlayerActivity's player field to the view with id nice_play, and clears it again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.obnotor.masterblack.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;

public class NiceFreePlayerActivity_ViewBinding implements Unbinder {
  private NiceFreePlayerActivity target;

  @UiThread
  public NiceFreePlayerActivity_ViewBinding(NiceFreePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NiceFreePlayerActivity_ViewBinding(NiceFreePlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a
    // NiceVideoPlayer.
    target.player = Utils.findRequiredViewAsType(source, R.id.nice_play, "field 'player'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiceFreePlayerActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
  }
}
