/*
 * Connects InputInfoActivity's annotated fields and click handler to its layout views. The
 * one-argument constructor uses the window's decor view as the root. The second constructor looks
 * up each required view by id, casts it and stores it in the activity. It also routes clicks on
 * the upload button and back arrow through debouncing listeners to uploadClick. The two clickable
 * views are kept so that unbind can detach their listeners and null every bound field.
 */
package com.obnotor.masterblack.v2.record.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.ActionProcessButton;

public class InputInfoActivity_ViewBinding implements Unbinder {
  private InputInfoActivity target;

  private View svUploadView;
  private View ivTitleBackView;

  @UiThread
  public InputInfoActivity_ViewBinding(InputInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in its message.
    target.name = Utils.findRequiredViewAsType(source, R.id.sv_input_name, "field 'name'", EditText.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.et_sv_des, "field 'des'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // The upload button is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.sv_upload, "field 'upload' and method 'uploadClick'");
    target.upload = Utils.castView(view, R.id.sv_upload, "field 'upload'", ActionProcessButton.class);
    svUploadView = view;
    // Debouncing ignores rapid repeat clicks, in addition to the activity's own isSubmit guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'uploadClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.des = null;
    target.title = null;
    target.upload = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    svUploadView.setOnClickListener(null);
    svUploadView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
