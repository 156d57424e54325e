/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up the cover pager, eight text
 * views and the favourite icon by id and stores them in the activity. It also routes six clickable
 * views to goodsClick with the tapped view, and keeps each of those views in its own field. unbind
 * clears every view field in the activity, detaches the six listeners and drops the stored views,
 * and it may run only once.
 */
package com.obnotor.masterblack.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.HackyViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and cleared there, so a second unbind can be detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these six fields keeps one clicked view, so unbind can later remove its listener and
   * reset the field to null.
   */
  private View view2131296790;

  private View view2131296794;

  private View view2131296793;

  private View view2131296791;

  private View view2131297993;

  private View view2131297994;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The one-argument form looks through the window's decor view, which needs the activity's
    // content to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, and the quoted
    // field name goes into the message. A layout without one of these ids therefore fails here
    // rather than on first use.
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.v_goods_details_cover, "field 'hackyViewPager'", HackyViewPager.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPrice'", TextView.class);
    target.yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'yj'", TextView.class);
    target.goodsInfoName = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_name, "field 'goodsInfoName'", TextView.class);
    target.gg = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_gg, "field 'gg'", TextView.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_yxq, "field 'yxq'", TextView.class);
    target.sccj = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_sccj, "field 'sccj'", TextView.class);
    target.pzwh = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_pzwh, "field 'pzwh'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.iv_goods_collect, "field 'collect'", ImageView.class);
    // All six buttons share goodsClick, which tells them apart by the id of p0, so the listener
    // passes the tapped view through instead of binding one method per button.
    view = Utils.findRequiredView(source, R.id.iv_goods_back, "method 'goodsClick'");
    view2131296790 = view;
    // The debouncing wrapper ignores taps until the main thread enables clicks again, so a quick
    // double tap on add-to-cart sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_des_more, "method 'goodsClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_customer, "method 'goodsClick'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_cart, "method 'goodsClick'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_addcart, "method 'goodsClick'");
    view2131297993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "method 'goodsClick'");
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goodsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A repeated call throws here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPager = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.yj = null;
    target.goodsInfoName = null;
    target.gg = null;
    target.yxq = null;
    target.sccj = null;
    target.pzwh = null;
    target.collect = null;

    // Each listener holds the activity; detaching them means a tap after unbind no longer reaches
    // goodsClick.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297993.setOnClickListener(null);
    view2131297993 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
  }
}
