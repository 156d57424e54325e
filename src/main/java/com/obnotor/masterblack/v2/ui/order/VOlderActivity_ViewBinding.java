/*
 * Binds VOlderActivity's search text and segment tab layout to its fields. When no root is given,
 * the window's decor view is searched. unbind sets both fields to null and throws if it is called
 * a second time.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obnotor.masterblack.R;

public class VOlderActivity_ViewBinding implements Unbinder {
    private VOlderActivity target;

    @UiThread
    public VOlderActivity_ViewBinding(VOlderActivity target) {
        // Searching the whole window only finds the views after the content view is set; otherwise
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VOlderActivity_ViewBinding(VOlderActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this throw, with the quoted field name
        // in the message.
        target.search = Utils.findRequiredViewAsType(source, R.id.tv_manager_search, "field 'search'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.shop_manager_top, "field 'top'", SegmentTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VOlderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields turns any later unbind into the exception above.
        this.target = null;

        target.search = null;
        target.top = null;
    }
}
