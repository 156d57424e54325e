/*
 * Looks up the fragment's list by id, stores it in its field, and clears that field on unbind.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class AskDocContentFragment_ViewBinding implements Unbinder {
    private AskDocContentFragment target;

    @UiThread
    public AskDocContentFragment_ViewBinding(AskDocContentFragment target, View source) {
        this.target = target;

        // Throws an exception naming the field if rv_list_content is missing or is not a
        // RecyclerView.
        target.contentrv = Utils.findRequiredViewAsType(source, R.id.rv_list_content, "field 'contentrv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AskDocContentFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentrv = null;
    }
}
