/*
 * Fills the six view fields of a DrmCourseActivity by resource id and nulls them again on unbind.
 * The one-argument constructor searches the whole window from its decor view, and the two-argument
 * one searches a given root. Each instance binds once, and unbind may be called only once.
 */
package com.obnotor.masterblack.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;

public class DrmCourseActivity_ViewBinding implements Unbinder {
  private DrmCourseActivity target;

  @UiThread
  public DrmCourseActivity_ViewBinding(DrmCourseActivity target) {
    // Using the decor view means the content view must already be set, or the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrmCourseActivity_ViewBinding(DrmCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.st_course, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_cover_drm_class, "field 'cover'", ImageView.class);
    target.buyCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_buy, "field 'buyCourse'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backPlayList_cover, "field 'back'", ImageView.class);
    // The playerSurfaceView id in the layout must be a NiceVideoPlayer for this cast to succeed.
    target.player = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'player'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrmCourseActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops references to the activity's views, so code that touches them
    // afterwards sees null.
    target.viewPager = null;
    target.slidingTabLayout = null;
    target.cover = null;
    target.buyCourse = null;
    target.back = null;
    target.player = null;
  }
}
