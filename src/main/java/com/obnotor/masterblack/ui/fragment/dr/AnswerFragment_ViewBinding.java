/*
 * Looks up the fragment's list and empty-state views by id, stores them in its fields, and sets
 * those fields back to null on unbind.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class AnswerFragment_ViewBinding implements Unbinder {
    private AnswerFragment target;

    @UiThread
    public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is not in the
        // layout or the view has another type.
        target.contentrv = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'contentrv'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerFragment target = this.target;
        // Unbinding twice throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentrv = null;
        target.empty = null;
    }
}
