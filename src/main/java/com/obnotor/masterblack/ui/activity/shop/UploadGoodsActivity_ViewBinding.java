/*
 * Ties UploadGoodsActivity's annotated fields to the views in its layout and wires the submit
 * button, following the Butter Knife binding pattern. The constructor looks up each id under a
 * root view, fails at once if a view is missing or of the wrong type, and assigns it to the
 * matching field. It also gives the submit button a debounced listener that calls uploadGoods.
 * unbind reverses this by clearing the target, every field and that listener, and it may run only
 * once per binding.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.EditGoodsView;

/**
 * Holds the activity between construction and unbind; a null target marks the binding as already
 * cleared.
 */
public class UploadGoodsActivity_ViewBinding implements Unbinder {
    private UploadGoodsActivity target;

    /**
     * Kept only so unbind can detach the click listener it added.
     */
    private View updateButton;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity
     * before this runs.
     */
    @UiThread
    public UploadGoodsActivity_ViewBinding(UploadGoodsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup must succeed for the binding to be built, so each id used here has to exist in
     * the layout with a matching view class.
     */
    @UiThread
    public UploadGoodsActivity_ViewBinding(final UploadGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different class;
        // the quoted text names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'name'", TextView.class);
        target.imgs = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'imgs'", RecyclerView.class);
        target.drugName = Utils.findRequiredViewAsType(source, R.id.et_drug_name, "field 'drugName'", EditGoodsView.class);
        target.drugFunction = Utils.findRequiredViewAsType(source, R.id.et_drug_function, "field 'drugFunction'", EditGoodsView.class);
        target.drugGg = Utils.findRequiredViewAsType(source, R.id.et_drug_gg, "field 'drugGg'", EditGoodsView.class);
        target.drugPrice = Utils.findRequiredViewAsType(source, R.id.et_drug_price, "field 'drugPrice'", EditGoodsView.class);
        target.yhjg = Utils.findRequiredViewAsType(source, R.id.et_drug_yhjg, "field 'yhjg'", EditGoodsView.class);
        target.yj = Utils.findRequiredViewAsType(source, R.id.et_drug_yj, "field 'yj'", EditGoodsView.class);
        target.ggcs = Utils.findRequiredViewAsType(source, R.id.et_drug_ggcs, "field 'ggcs'", EditGoodsView.class);
        target.cpmc = Utils.findRequiredViewAsType(source, R.id.et_drug_cpmc, "field 'cpmc'", EditGoodsView.class);
        target.sccj = Utils.findRequiredViewAsType(source, R.id.et_drug_sccj, "field 'sccj'", EditGoodsView.class);
        target.ypbs = Utils.findRequiredViewAsType(source, R.id.et_drug_ypbs, "field 'ypbs'", EditGoodsView.class);
        target.pzwh = Utils.findRequiredViewAsType(source, R.id.et_drug_pzwh, "field 'pzwh'", EditGoodsView.class);
        target.yxq = Utils.findRequiredViewAsType(source, R.id.et_drug_yxq, "field 'yxq'", EditGoodsView.class);
        target.dw = Utils.findRequiredViewAsType(source, R.id.et_drug_dw, "field 'dw'", EditGoodsView.class);
        target.cc = Utils.findRequiredViewAsType(source, R.id.et_drug_cc, "field 'cc'", EditGoodsView.class);
        target.syrq = Utils.findRequiredViewAsType(source, R.id.et_drug_syrq, "field 'syrq'", EditGoodsView.class);
        target.cf = Utils.findRequiredViewAsType(source, R.id.et_drug_cf, "field 'cf'", EditGoodsView.class);
        target.xz = Utils.findRequiredViewAsType(source, R.id.et_drug_xz, "field 'xz'", EditGoodsView.class);
        target.bz = Utils.findRequiredViewAsType(source, R.id.et_drug_bz, "field 'bz'", EditGoodsView.class);
        target.syz = Utils.findRequiredViewAsType(source, R.id.et_drug_syz, "field 'syz'", EditGoodsView.class);
        target.yl = Utils.findRequiredViewAsType(source, R.id.et_drug_yl, "field 'yl'", EditGoodsView.class);
        target.blfy = Utils.findRequiredViewAsType(source, R.id.et_drug_blfy, "field 'blfy'", EditGoodsView.class);
        target.jj = Utils.findRequiredViewAsType(source, R.id.et_drug_jj, "field 'jj'", EditGoodsView.class);
        target.zysx = Utils.findRequiredViewAsType(source, R.id.et_drug_zysx, "field 'zysx'", EditGoodsView.class);
        target.ywxhzy = Utils.findRequiredViewAsType(source, R.id.et_drug_ywxhzy, "field 'ywxhzy'", EditGoodsView.class);
        target.ylzy = Utils.findRequiredViewAsType(source, R.id.et_drug_ylzy, "field 'ylzy'", EditGoodsView.class);
        target.txm = Utils.findRequiredViewAsType(source, R.id.et_drug_txm, "field 'txm'", EditGoodsView.class);
        target.yqts = Utils.findRequiredViewAsType(source, R.id.et_drug_yqts, "field 'yqts'", EditGoodsView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'type'", TextView.class);
        target.kc = Utils.findRequiredViewAsType(source, R.id.et_drug_kc, "field 'kc'", EditGoodsView.class);
        target.yf = Utils.findRequiredViewAsType(source, R.id.et_drug_yf, "field 'yf'", EditGoodsView.class);
        target.cx = Utils.findRequiredViewAsType(source, R.id.cb_cx, "field 'cx'", CheckBox.class);
        target.tj = Utils.findRequiredViewAsType(source, R.id.cb_tj, "field 'tj'", CheckBox.class);
        View view;
        // The button is looked up by id only; its view class does not matter because only a click
        // listener is set.
        view = Utils.findRequiredView(source, R.id.bt_update, "method 'uploadGoods'");
        updateButton = view;
        // The debouncing listener ignores clicks that come too quickly after the one before, so a
        // double tap starts one uploadGoods call instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadGoods();
            }
        });
    }

    /**
     * Must run at most once: the null check on target makes a second call throw instead of
     * clearing fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        UploadGoodsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a later unbind fails the check above.
        this.target = null;

        // Nulling each field lets the views be released with the activity and makes any later use
        // show up as a null reference.
        target.name = null;
        target.imgs = null;
        target.drugName = null;
        target.drugFunction = null;
        target.drugGg = null;
        target.drugPrice = null;
        target.yhjg = null;
        target.yj = null;
        target.ggcs = null;
        target.cpmc = null;
        target.sccj = null;
        target.ypbs = null;
        target.pzwh = null;
        target.yxq = null;
        target.dw = null;
        target.cc = null;
        target.syrq = null;
        target.cf = null;
        target.xz = null;
        target.bz = null;
        target.syz = null;
        target.yl = null;
        target.blfy = null;
        target.jj = null;
        target.zysx = null;
        target.ywxhzy = null;
        target.ylzy = null;
        target.txm = null;
        target.yqts = null;
        target.type = null;
        target.kc = null;
        target.yf = null;
        target.cx = null;
        target.tj = null;

        // Detach the listener first so the stored button stops calling into the activity, then
        // drop the reference to it.
        updateButton.setOnClickListener(null);
        updateButton = null;
    }
}
