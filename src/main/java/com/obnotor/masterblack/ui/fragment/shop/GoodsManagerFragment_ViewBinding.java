/*
 * Butter Knife binding for GoodsManagerFragment. The constructor assigns the recycler view, the
 * three sort buttons and the filter bar from the inflated layout. unbind nulls those fields and
 * refuses to run a second time.
 */
package com.obnotor.masterblack.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.MyCheckButton;

public class GoodsManagerFragment_ViewBinding implements Unbinder {
    private GoodsManagerFragment target;

    @UiThread
    public GoodsManagerFragment_ViewBinding(GoodsManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has a different type.
        target.goods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.rb_goods_time, "field 'time'", MyCheckButton.class);
        target.xl = Utils.findRequiredViewAsType(source, R.id.rb_goods_xl, "field 'xl'", MyCheckButton.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.rb_goods_price, "field 'price'", MyCheckButton.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.ll_filter_top, "field 'filter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManagerFragment target = this.target;
        // this.target is cleared right after this check, which is what makes a repeated unbind
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goods = null;
        target.time = null;
        target.xl = null;
        target.price = null;
        target.filter = null;
    }
}
