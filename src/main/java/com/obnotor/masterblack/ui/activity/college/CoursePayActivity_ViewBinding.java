/*
 * Connects CoursePayActivity's annotated fields and its submit click to views in the activity's
 * layout, and undoes both in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup throws, naming the field or method, if the id is missing or has the wrong
 * type. The submit click goes through a debouncing listener, so taps in quick succession reach
 * submit only once.
 */
package com.obnotor.masterblack.ui.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class CoursePayActivity_ViewBinding implements Unbinder {
    private CoursePayActivity target;

    /**
     * Kept so unbind can detach the click listener it added.
     */
    private View submitView;

    @UiThread
    public CoursePayActivity_ViewBinding(CoursePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePayActivity_ViewBinding(final CoursePayActivity target, View source) {
        this.target = target;

        View view;
        target.payPhone = Utils.findRequiredViewAsType(source, R.id.et_course_pay_phone, "field 'payPhone'", EditText.class);
        target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.rv_course_content, "field 'content'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePayActivity target = this.target;
        // Binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPhone = null;
        target.rgPayType = null;
        target.content = null;
        target.title = null;

        // Removing the listener keeps later taps from calling submit on the released activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
