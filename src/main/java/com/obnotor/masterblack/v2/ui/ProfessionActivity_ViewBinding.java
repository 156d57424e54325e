package com.obnotor.masterblack.v2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

/**
 * Connects ProfessionActivity's title, both RecyclerViews and the "done" TextView to views in its
 * layout, and clears them in unbind. The one-argument constructor searches the window's decor
 * view. A missing id or wrong view type throws during binding.
 */
public class ProfessionActivity_ViewBinding implements Unbinder {
    private ProfessionActivity target;

    @UiThread
    public ProfessionActivity_ViewBinding(ProfessionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfessionActivity_ViewBinding(ProfessionActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.rv_pro_tag, "field 'tag'", RecyclerView.class);
        target.child = Utils.findRequiredViewAsType(source, R.id.rv_pro_child, "field 'child'", RecyclerView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfessionActivity target = this.target;
        // unbind is allowed once; after that target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tag = null;
        target.child = null;
        target.edit = null;
    }
}
