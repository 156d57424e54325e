/*
 * Binds the order tab strip and ViewPager into BusinessOrderFragment, and unbind sets both back to
 * null. A lookup throws if either id is missing or holds another view type. A second unbind throws
 * IllegalStateException because the stored target is already cleared.
 */
package com.obnotor.masterblack.ui.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class BusinessOrderFragment_ViewBinding implements Unbinder {
    private BusinessOrderFragment target;

    @UiThread
    public BusinessOrderFragment_ViewBinding(BusinessOrderFragment target, View source) {
        this.target = target;

        target.stl = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stl'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.viewPager = null;
    }
}
