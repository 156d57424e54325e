/*
 * Binds an HPraFragment's view fields from a root view and sends clicks on eight views to the
 * fragment's praClick. The constructor does all lookups at once. Each lookup requires its id to be
 * present in source, so a layout missing any of them fails while binding rather than later. The
 * clickable views are kept in fields only so that unbind can detach their listeners. unbind nulls
 * every field it touches and may run only once per instance.
 */
package com.obnotor.masterblack.v4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.levey.bannerlib.RxBanner;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.avaview.DiscussionAvatarView;

public class HPraFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared, which is what the
     * guard in unbind tests.
     */
    private com.obnotor.masterblack.v4.fragment.HPraFragment target;

    /**
     * Each of these eight views is assigned once in the constructor and is read again only in
     * unbind, to remove its listener.
     */
    private View view2131297860;
    private View view2131297862;
    private View view2131297866;
    private View view2131297864;
    private View view2131297856;
    private View view2131297855;
    private View view2131297861;
    private View view2131297863;

    @UiThread
    public HPraFragment_ViewBinding(final com.obnotor.masterblack.v4.fragment.HPraFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts it to the given class. A
        // missing view or a wrong type throws, and the quoted field description names the failing
        // binding.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tv_college_top_title, "field 'tab'", TextView.class);
        target.cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'cp'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_college_live, "field 'recyclerView'", RecyclerView.class);
        target.tvCouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_couse_title, "field 'tvCouseTitle'", TextView.class);
        target.llSeeVideo = Utils.findRequiredViewAsType(source, R.id.ll_see_video, "field 'llSeeVideo'", LinearLayout.class);
        target.tvSutentOne = Utils.findRequiredViewAsType(source, R.id.tv_sutent_one, "field 'tvSutentOne'", TextView.class);
        target.tvSutentTwo = Utils.findRequiredViewAsType(source, R.id.tv_sutent_two, "field 'tvSutentTwo'", TextView.class);
        target.tvSutentThree = Utils.findRequiredViewAsType(source, R.id.tv_sutent_three, "field 'tvSutentThree'", TextView.class);
        target.tvHpraHad = Utils.findRequiredViewAsType(source, R.id.tv_hpra_had, "field 'tvHpraHad'", TextView.class);
        target.tvHpraTime = Utils.findRequiredViewAsType(source, R.id.tv_hpra_time, "field 'tvHpraTime'", TextView.class);
        target.tvHpraRight = Utils.findRequiredViewAsType(source, R.id.tv_hpra_right, "field 'tvHpraRight'", TextView.class);
        target.tvHpraTitle = Utils.findRequiredViewAsType(source, R.id.tv_hpra_title, "field 'tvHpraTitle'", TextView.class);
        target.tvHpraCallState = Utils.findRequiredViewAsType(source, R.id.tv_hpra_call_state, "field 'tvHpraCallState'", TextView.class);
        target.tvHpraCallDays = Utils.findRequiredViewAsType(source, R.id.tv_hpra_call_days, "field 'tvHpraCallDays'", TextView.class);
        target.tvDayDegree = Utils.findRequiredViewAsType(source, R.id.tv_day_degree, "field 'tvDayDegree'", TextView.class);
        target.tvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDayTime'", TextView.class);
        target.daview = Utils.findRequiredViewAsType(source, R.id.daview, "field 'daview'", DiscussionAvatarView.class);
        target.tvCallPerson = Utils.findRequiredViewAsType(source, R.id.tv_call_person, "field 'tvCallPerson'", TextView.class);
        target.tvDayPra = Utils.findRequiredViewAsType(source, R.id.tv_day_pra, "field 'tvDayPra'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_hpra, "field 'banner'", RxBanner.class);
        // Clickable views are fetched without a cast because only setOnClickListener is needed on
        // them.
        view2131297860 = Utils.findRequiredView(source, R.id.tv_college_netcourse, "method 'praClick'");
        // DebouncingOnClickListener drops clicks that arrive on any debounced view before its
        // posted re-enable runs, so a fast double tap reaches praClick once.
        view2131297860.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All eight views share praClick and pass the clicked view, so the fragment tells
                // them apart by the view's id.
                target.praClick(p0);
            }
        });
        view2131297862 = Utils.findRequiredView(source, R.id.tv_college_relive, "method 'praClick'");
        view2131297862.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297866 = Utils.findRequiredView(source, R.id.tv_college_zjmk, "method 'praClick'");
        view2131297866.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297864 = Utils.findRequiredView(source, R.id.tv_college_subject, "method 'praClick'");
        view2131297864.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297856 = Utils.findRequiredView(source, R.id.tv_college_cuoti, "method 'praClick'");
        view2131297856.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297855 = Utils.findRequiredView(source, R.id.tv_college_collect, "method 'praClick'");
        view2131297855.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297861 = Utils.findRequiredView(source, R.id.tv_college_recode, "method 'praClick'");
        view2131297861.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
        view2131297863 = Utils.findRequiredView(source, R.id.tv_college_report, "method 'praClick'");
        view2131297863.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.praClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment fields can
        // still be nulled afterwards.
        com.obnotor.masterblack.v4.fragment.HPraFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references into the view tree, so later use of
        // a stale field fails with a null dereference instead of touching a detached view.
        target.tab = null;
        target.cp = null;
        target.recyclerView = null;
        target.tvCouseTitle = null;
        target.llSeeVideo = null;
        target.tvSutentOne = null;
        target.tvSutentTwo = null;
        target.tvSutentThree = null;
        target.tvHpraHad = null;
        target.tvHpraTime = null;
        target.tvHpraRight = null;
        target.tvHpraTitle = null;
        target.tvHpraCallState = null;
        target.tvHpraCallDays = null;
        target.tvDayDegree = null;
        target.tvDayTime = null;
        target.daview = null;
        target.tvCallPerson = null;
        target.tvDayPra = null;
        target.banner = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the fragment reachable from the view.
        view2131297860.setOnClickListener(null);
        view2131297860 = null;
        view2131297862.setOnClickListener(null);
        view2131297862 = null;
        view2131297866.setOnClickListener(null);
        view2131297866 = null;
        view2131297864.setOnClickListener(null);
        view2131297864 = null;
        view2131297856.setOnClickListener(null);
        view2131297856 = null;
        view2131297855.setOnClickListener(null);
        view2131297855 = null;
        view2131297861.setOnClickListener(null);
        view2131297861 = null;
        view2131297863.setOnClickListener(null);
        view2131297863 = null;
    }
}
