/*
 * Binds NHomeFragment's tab layout and view pager from a root view and routes clicks on two header
 * icons into homeVSearch. unbind reverses this. It throws if called a second time, because the
 * target is cleared on the first call.
 */
package com.obnotor.masterblack.v4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnotor.masterblack.R;

public class NHomeFragment_ViewBinding implements Unbinder {
    private NHomeFragment target;

    private View view2131296805;
    private View view2131296802;

    @UiThread
    public NHomeFragment_ViewBinding(final NHomeFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent from source or the view is not of the given
        // class.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ask_viewpager, "field 'viewPager'", ViewPager.class);
        // Both icons call the same homeVSearch method, which branches on the clicked view's id.
        view2131296805 = Utils.findRequiredView(source, R.id.iv_home_switch, "method 'homeVSearch'");
        view2131296805.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.homeVSearch(p0);
            }
        });
        view2131296802 = Utils.findRequiredView(source, R.id.iv_home_n_msg, "method 'homeVSearch'");
        view2131296802.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.homeVSearch(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NHomeFragment target = this.target;
        // A null target means unbind already ran; calling it again throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;

        // Listeners are detached before the references are dropped, because the anonymous
        // listeners capture the fragment.
        view2131296805.setOnClickListener(null);
        view2131296805 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
    }
}
