/*
 * Looks up the question form's two edit boxes and picture list by id, stores them in the fragment,
 * and routes clicks on the next button to issueClick. unbind clears those fields and detaches the
 * click listener.
 */
package com.obnotor.masterblack.ui.fragment.dr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class IssueFragment_ViewBinding implements Unbinder {
    private IssueFragment target;

    private View tvCheckDataNextView;

    @UiThread
    public IssueFragment_ViewBinding(final IssueFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.issueTitle = Utils.findRequiredViewAsType(source, R.id.et_issue_title, "field 'issueTitle'", EditText.class);
        target.issueDes = Utils.findRequiredViewAsType(source, R.id.et_issue_des, "field 'issueDes'", EditText.class);
        target.issueRv = Utils.findRequiredViewAsType(source, R.id.rv_issue, "field 'issueRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_check_data_next, "method 'issueClick'");
        // The button is kept so unbind can remove its listener later.
        tvCheckDataNextView = view;
        // The debouncing listener drops extra clicks that arrive before the current one is
        // handled, so a quick double tap posts the question once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.issueClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.issueTitle = null;
        target.issueDes = null;
        target.issueRv = null;

        // Removing the listener stops the button from calling into the fragment after unbind.
        tvCheckDataNextView.setOnClickListener(null);
        tvCheckDataNextView = null;
    }
}
