/*
 * Binds the service order RecyclerView into ServiceChildFragment.content on the UI thread, and
 * unbind sets it back to null. A second unbind throws IllegalStateException because the stored
 * target has already been cleared.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class ServiceChildFragment_ViewBinding implements Unbinder {
    private ServiceChildFragment target;

    @UiThread
    public ServiceChildFragment_ViewBinding(ServiceChildFragment target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.rv_os_content, "field 'content'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
    }
}
