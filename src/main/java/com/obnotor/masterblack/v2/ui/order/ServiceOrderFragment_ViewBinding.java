/*
 * Connects three views of a ServiceOrderFragment's layout to its fields and later disconnects
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * fragment. unbind sets those same fields back to null.
 */
package com.obnotor.masterblack.v2.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
    private ServiceOrderFragment target;

    @UiThread
    public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.serviceOrder = Utils.findRequiredViewAsType(source, R.id.rv_so, "field 'serviceOrder'", SwipeMenuRecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_so, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderFragment target = this.target;
        // Because target is cleared first, a second unbind fails here instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.serviceOrder = null;
        target.empty = null;
    }
}
