/*
 * Finds the views of VCircleDesActivity by id and stores them in its fields. It also makes the
 * submit button call vcircleClick. The submit button is kept in a field so unbind can remove its
 * click listener after clearing every view field. The one-argument constructor searches from the
 * window's decor view.
 */
package com.obnotor.masterblack.v2.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VCircleDesActivity_ViewBinding implements Unbinder {
  private VCircleDesActivity target;

  /**
   * The submit button is held here only so unbind can detach its listener.
   */
  private View view2131296903;

  @UiThread
  public VCircleDesActivity_ViewBinding(VCircleDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VCircleDesActivity_ViewBinding(final VCircleDesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_answer_des_title, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'content'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_ad_patient_info, "field 'info'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'addTime'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.rv_ad_imgs, "field 'imgs'", RecyclerView.class);
    target.answers = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'answers'", SwipeMenuRecyclerView.class);
    target.reply = Utils.findRequiredViewAsType(source, R.id.et_add_reply, "field 'reply'", EditText.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'zan'", ImageView.class);
    target.zancount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'zancount'", TextView.class);
    // The description names the method that the button drives, for the error thrown when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_submit_reply, "method 'vcircleClick'");
    view2131296903 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has
    // settled. This keeps one quick double tap from submitting the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.vcircleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VCircleDesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.content = null;
    target.info = null;
    target.addTime = null;
    target.imgs = null;
    target.answers = null;
    target.reply = null;
    target.zan = null;
    target.zancount = null;

    // Removing the listener drops the button's hold on the activity through the click handler.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
