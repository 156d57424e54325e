/*
 * Connects VCollegeFragment's annotated fields and click handler to the views of its layout. The
 * constructor looks up five views by id and assigns them to the fragment, then attaches a
 * debouncing click listener to seven ids, each forwarding the clicked view to collegeClick so that
 * its switch can tell them apart. unbind undoes this by nulling the fragment's fields and
 * detaching every listener, and may succeed only once per binding.
 */
package com.obnotor.masterblack.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.levey.bannerlib.RxBanner;

import com.obnotor.masterblack.R;

public class VCollegeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private VCollegeFragment target;

    /**
     * The seven clickable views are kept so unbind can remove the listeners it set.
     */
    private View netcourseView;
    private View reliveView;
    private View zjmkView;
    private View subjectView;
    private View liveView;
    private View freeView;
    private View calView;

    @UiThread
    public VCollegeFragment_ViewBinding(VCollegeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the stated type, so layout and field types must stay in step.
        target.countDown = Utils.findRequiredViewAsType(source, R.id.tv_calender_count_down, "field 'countDown'", TextView.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_college, "field 'recommend'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.college_banner, "field 'banner'", RxBanner.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_college_top_title, "field 'title'", TextView.class);
        target.know = Utils.findRequiredViewAsType(source, R.id.cl_know, "field 'know'", ConstraintLayout.class);

        // The quoted text only names the target in the error raised when the view cannot be found.
        netcourseView = Utils.findRequiredView(source, R.id.tv_college_netcourse, "method 'collegeClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
        // same screen twice.
        netcourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        reliveView = Utils.findRequiredView(source, R.id.tv_college_relive, "method 'collegeClick'");
        reliveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        zjmkView = Utils.findRequiredView(source, R.id.tv_college_zjmk, "method 'collegeClick'");
        zjmkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        subjectView = Utils.findRequiredView(source, R.id.tv_college_subject, "method 'collegeClick'");
        subjectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        liveView = Utils.findRequiredView(source, R.id.tv_college_live, "method 'collegeClick'");
        liveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        freeView = Utils.findRequiredView(source, R.id.tv_college_free, "method 'collegeClick'");
        freeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });

        calView = Utils.findRequiredView(source, R.id.cl_cal, "method 'collegeClick'");
        calView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.collegeClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VCollegeFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The field is cleared before the rest so the binding counts as released from this point
        // on.
        this.target = null;

        target.countDown = null;
        target.recommend = null;
        target.banner = null;
        target.title = null;
        target.know = null;

        // Removing each listener drops the reference from the view back to the fragment.
        netcourseView.setOnClickListener(null);
        netcourseView = null;

        reliveView.setOnClickListener(null);
        reliveView = null;

        zjmkView.setOnClickListener(null);
        zjmkView = null;

        subjectView.setOnClickListener(null);
        subjectView = null;

        liveView.setOnClickListener(null);
        liveView = null;

        freeView.setOnClickListener(null);
        freeView = null;

        calView.setOnClickListener(null);
        calView = null;
    }
}
