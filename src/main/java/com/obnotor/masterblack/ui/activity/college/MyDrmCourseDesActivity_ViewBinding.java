/*
 * Connects MyDrmCourseDesActivity's five annotated view fields to views in its layout, and clears
 * them in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws, naming the field, if its id is missing or the view has the wrong type. No click handlers
 * are bound here; the activity sets its listeners itself.
 */
package com.obnotor.masterblack.ui.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.mplayer.NiceVideoPlayer;

public class MyDrmCourseDesActivity_ViewBinding implements Unbinder {
    private MyDrmCourseDesActivity target;

    @UiThread
    public MyDrmCourseDesActivity_ViewBinding(MyDrmCourseDesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDrmCourseDesActivity_ViewBinding(MyDrmCourseDesActivity target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_play_business_logo, "field 'logo'", ImageView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.iv_play_business_mobile, "field 'mobile'", TextView.class);
        target.desChapter = Utils.findRequiredViewAsType(source, R.id.rv_my_course_des, "field 'desChapter'", RecyclerView.class);
        // The player field must resolve to a NiceVideoPlayer; a view of another type fails here.
        target.player = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'player'", NiceVideoPlayer.class);
        target.holder = Utils.findRequiredViewAsType(source, R.id.iv_holder, "field 'holder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDrmCourseDesActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.mobile = null;
        target.desChapter = null;
        target.player = null;
        target.holder = null;
    }
}
