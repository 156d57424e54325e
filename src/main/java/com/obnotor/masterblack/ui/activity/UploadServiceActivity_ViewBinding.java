/*
 * Looks up each form view of UploadServiceActivity by id and stores it in the activity's matching
 * field. It then attaches a click listener that calls submitClick. The target and the submit view
 * are kept so unbind can clear the fields and remove the listener. Binding needs the activity's
 * layout to be set already, since every lookup is required.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.LabelsView;

/**
 * Binds UploadServiceActivity's form fields and routes its submit button to submitClick; unbind
 * reverses both.
 */
public class UploadServiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UploadServiceActivity target;

  /**
   * Kept only so unbind can take its listener off.
   */
  private View submitView;

  @UiThread
  public UploadServiceActivity_ViewBinding(UploadServiceActivity target) {
    // The decor view is the root of the whole window, so every id in the layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadServiceActivity_ViewBinding(final UploadServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.et_service_content, "field 'content'", EditText.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.et_other_service, "field 'other'", EditText.class);
    target.serviewType = Utils.findRequiredViewAsType(source, R.id.rg_type_service, "field 'serviewType'", RadioGroup.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.et_refund_service_rule, "field 'rule'", EditText.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.et_word_des, "field 'des'", LabelsView.class);
    target.seviceName = Utils.findRequiredViewAsType(source, R.id.et_us_name, "field 'seviceName'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.et_us_price, "field 'price'", EditText.class);
    target.yh = Utils.findRequiredViewAsType(source, R.id.et_us_yh, "field 'yh'", EditText.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_xm_photo, "field 'cover'", ImageView.class);
    target.desRv = Utils.findRequiredViewAsType(source, R.id.rv_xm_des, "field 'desRv'", RecyclerView.class);
    target.uploadState = Utils.findRequiredViewAsType(source, R.id.iv_upload_img_state, "field 'uploadState'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.tg = Utils.findRequiredViewAsType(source, R.id.rb_tuangou, "field 'tg'", RadioButton.class);
    target.yd = Utils.findRequiredViewAsType(source, R.id.rb_yuding, "field 'yd'", RadioButton.class);
    // Each cast is checked against the view in the layout, so changing a field's view type means
    // changing the class here too.
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service_upload_submit, "method 'submitClick'");
    submitView = view;
    // Debouncing drops further clicks until the current one has been handled, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadServiceActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.content = null;
    target.other = null;
    target.serviewType = null;
    target.rule = null;
    target.des = null;
    target.seviceName = null;
    target.price = null;
    target.yh = null;
    target.cover = null;
    target.desRv = null;
    target.uploadState = null;
    target.title = null;
    target.tg = null;
    target.yd = null;
    target.time = null;

    // Removing the listener drops its reference to the target activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
