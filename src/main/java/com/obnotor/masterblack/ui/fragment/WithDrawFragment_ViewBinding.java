/*
 * Binds the withdrawal screen's views into WithDrawFragment: the constructor finds the swipe-menu
 * list and the empty-state text in the given root view and stores them on the fragment, and unbind
 * sets both back to null.
 */
package com.obnotor.masterblack.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 提现Fragment_ViewBinding
 */
public class WithDrawFragment_ViewBinding implements Unbinder {
    private WithDrawFragment target;

    @UiThread
    public WithDrawFragment_ViewBinding(WithDrawFragment target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'root'", SwipeMenuRecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawFragment target = this.target;
        // Because target is cleared first, a second unbind finds null here and throws, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.empty = null;
    }
}
