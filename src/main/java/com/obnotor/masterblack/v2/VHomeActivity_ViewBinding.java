/*
 * Attaches VHomeActivity's annotated fields and its add-button click handler to views. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. That constructor resolves iv_home_add once for both the add field and the
 * click forwarding to addClick, then resolves the pager, radio group and two radio buttons. unbind
 * clears these fields and the click listener, and throws if called twice.
 */
package com.obnotor.masterblack.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.NoTouchViewPager;

public class VHomeActivity_ViewBinding implements Unbinder {
    private VHomeActivity target;

    /**
     * Held so unbind can detach the click listener from the add view.
     */
    private View addView;

    @UiThread
    public VHomeActivity_ViewBinding(VHomeActivity target) {
        // The decor view covers the whole activity layout, so all ids below are searched from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VHomeActivity_ViewBinding(VHomeActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler; castView then checks it is an
        // ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_home_add, "field 'add' and method 'addClick'");
        target.add = Utils.castView(view, R.id.iv_home_add, "field 'add'", ImageView.class);
        addView = view;
        // The debouncing listener drops rapid repeat taps so the popup is not opened twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addClick();
            }
        });

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.v_vp, "field 'viewPager'", NoTouchViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'radioGroup'", RadioGroup.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'home'", RadioButton.class);
        target.college = Utils.findRequiredViewAsType(source, R.id.rb_college, "field 'college'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VHomeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.add = null;
        target.viewPager = null;
        target.radioGroup = null;
        target.home = null;
        target.college = null;

        // Removing the listener drops the view's reference back to the activity.
        addView.setOnClickListener(null);
        addView = null;
    }
}
