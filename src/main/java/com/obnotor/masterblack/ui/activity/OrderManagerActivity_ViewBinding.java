/*
 * Binds OrderManagerActivity's tab bar field and routes clicks on the back view to bussinessClick.
 * The constructors resolve views from the decor view or a given root and throw if a view is
 * missing. unbind clears the field and the listener, and throws if it is called twice.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obnotor.masterblack.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View view7f0904fb;

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
        this.target = target;

        View view;
        target.top = Utils.findRequiredViewAsType(source, R.id.shop_manager_top, "field 'top'", SegmentTabLayout.class);
        view = Utils.findRequiredView(source, R.id.shop_manager_back, "method 'bussinessClick'");
        view7f0904fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bussinessClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManagerActivity target = this.target;
        // A second unbind throws here rather than touching an activity it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top = null;

        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
    }
}
