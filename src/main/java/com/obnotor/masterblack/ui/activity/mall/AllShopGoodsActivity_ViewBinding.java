/*
 * Connects AllShopGoodsActivity's @BindView fields to views under a root view and clears them
 * again. The constructor finds each id and casts it, failing at once if an id is missing or of
 * another type; unbind nulls the same five fields.
 */
package com.obnotor.masterblack.ui.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.MyCheckButton;

public class AllShopGoodsActivity_ViewBinding implements Unbinder {
    private AllShopGoodsActivity target;

    @UiThread
    public AllShopGoodsActivity_ViewBinding(AllShopGoodsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllShopGoodsActivity_ViewBinding(AllShopGoodsActivity target, View source) {
        this.target = target;

        target.allRv = Utils.findRequiredViewAsType(source, R.id.shop_all_rv, "field 'allRv'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.rb_goods_time, "field 'time'", MyCheckButton.class);
        target.xl = Utils.findRequiredViewAsType(source, R.id.rb_goods_xl, "field 'xl'", MyCheckButton.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.rb_goods_price, "field 'price'", MyCheckButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllShopGoodsActivity target = this.target;
        // A second unbind throws rather than passing silently; @CallSuper requires any override to
        // call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allRv = null;
        target.time = null;
        target.xl = null;
        target.price = null;
        target.title = null;
    }
}
