/*
 * Looks up the fragment's list and empty-state views by id, stores them in its fields, and sets
 * those fields back to null on unbind.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AllDrSearchFragment_ViewBinding implements Unbinder {
    private AllDrSearchFragment target;

    @UiThread
    public AllDrSearchFragment_ViewBinding(AllDrSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is not in the
        // layout or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllDrSearchFragment target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.empty = null;
    }
}
