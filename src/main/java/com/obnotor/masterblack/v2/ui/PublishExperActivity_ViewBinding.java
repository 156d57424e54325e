/*
 * Connects PublishExperActivity's text box, title, publish button and image grid to views in its
 * layout. It also routes clicks on the publish button to publishSubmit. The one-argument
 * constructor searches the window's decor view, and each lookup throws if an id is absent or the
 * view has the wrong type. unbind clears the fields and removes the click listener.
 */
package com.obnotor.masterblack.v2.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class PublishExperActivity_ViewBinding implements Unbinder {
    private PublishExperActivity target;
    /**
     * Keeps the publish button so unbind can remove its click listener after the target's fields
     * are cleared.
     */
    private View view2131298411;

    @UiThread
    public PublishExperActivity_ViewBinding(PublishExperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishExperActivity_ViewBinding(final PublishExperActivity target, View source) {
        this.target = target;

        View view;
        target.exper = Utils.findRequiredViewAsType(source, R.id.et_publish_exper, "field 'exper'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        // The same view feeds both the edit field and the click handler, so it is fetched once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'edit' and method 'publishSubmit'");
        target.edit = Utils.castView(view, R.id.tv_title_edit, "field 'edit'", TextView.class);
        view2131298411 = view;
        // ButterKnife's debouncing listener drops a second click in the same frame, so a quick
        // double tap does not call publishSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishSubmit();
            }
        });
        target.imgsRv = Utils.findRequiredViewAsType(source, R.id.rv_publish_imgs, "field 'imgsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishExperActivity target = this.target;
        // Calling unbind more than once throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exper = null;
        target.title = null;
        target.edit = null;
        target.imgsRv = null;

        // Removing the listener stops the button from holding a reference to the closed activity
        // through the anonymous click handler.
        view2131298411.setOnClickListener(null);
        view2131298411 = null;
    }
}
