/*
 * Connects DrVideoListActivity's video and title fields to views in its layout, and clears them
 * again in unbind. The one-argument constructor looks the views up under the window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DrVideoListActivity_ViewBinding implements Unbinder {
    private DrVideoListActivity target;

    @UiThread
    public DrVideoListActivity_ViewBinding(DrVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrVideoListActivity_ViewBinding(DrVideoListActivity target, View source) {
        this.target = target;

        target.video = Utils.findRequiredViewAsType(source, R.id.srv_home_video, "field 'video'", SwipeMenuRecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrVideoListActivity target = this.target;
        // unbind may run only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video = null;
        target.title = null;
    }
}
