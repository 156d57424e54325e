/*
 * Wires MallOwnActivity's four @BindView fields and routes eight clickable ids to its mallClick
 * method, then undoes both in unbind. The constructor looks up each view by id under the root,
 * failing at once when an id is missing or, for the typed fields, of another class. Each clickable
 * view is kept in its own field so unbind can remove its listener; without that step the views
 * would keep listeners that still point at the activity.
 */
package com.obnotor.masterblack.ui.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class MallOwnActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null to detect a repeated
     * call.
     */
    private MallOwnActivity target;

    /**
     * Held only so unbind can detach the listener; there is one field per clickable id, declared
     * in the order the constructor binds them.
     */
    private View view2131296819;
    private View view2131298092;
    private View view2131298094;
    private View view2131296820;
    private View view2131296823;
    private View view2131298494;
    private View view2131298492;
    private View view2131297796;

    @UiThread
    public MallOwnActivity_ViewBinding(MallOwnActivity target) {
        // The decor view covers the whole window, so the content view must be set before this
        // runs, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallOwnActivity_ViewBinding(final MallOwnActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup; the field assignment right after each lookup is what
        // keeps the reference.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_mall_own_icon, "field 'icon'", ImageView.class);
        target.cx = Utils.findRequiredViewAsType(source, R.id.rv_cx, "field 'cx'", RecyclerView.class);
        target.tj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'tj'", RecyclerView.class);
        // The message names mallClick, so an error for a missing id says which method needed it.
        view = Utils.findRequiredView(source, R.id.iv_mall_back, "method 'mallClick'");
        view2131296819 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run
        // again after the previous one, so a double tap does not, for example, start
        // AllShopGoodsActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every handler passes the clicked view through, so mallClick tells the eight
                // sources apart by getId().
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall_own_all, "method 'mallClick'");
        view2131298092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall_own_new, "method 'mallClick'");
        view2131298094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mall_cart, "method 'mallClick'");
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mall_search, "method 'mallClick'");
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvtj_more, "method 'mallClick'");
        view2131298494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvcuxiao_more, "method 'mallClick'");
        view2131298492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_shopown, "method 'mallClick'");
        view2131297796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.mallClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallOwnActivity target = this.target;
        // A second call throws IllegalStateException instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.icon = null;
        target.cx = null;
        target.tj = null;

        // Each listener is removed before its field is cleared, since afterwards the view can no
        // longer be reached from here.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131298092.setOnClickListener(null);
        view2131298092 = null;
        view2131298094.setOnClickListener(null);
        view2131298094 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131298494.setOnClickListener(null);
        view2131298494 = null;
        view2131298492.setOnClickListener(null);
        view2131298492 = null;
        view2131297796.setOnClickListener(null);
        view2131297796 = null;
    }
}
