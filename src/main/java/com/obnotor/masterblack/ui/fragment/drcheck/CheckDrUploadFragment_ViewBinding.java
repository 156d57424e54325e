/*
 * Binds CheckDrUploadFragment's views by id into its fields. Clicks on the two ID card images and
 * the next button all go to checkImgClick, which switches on the clicked view's id. unbind clears
 * every field and detaches the three click listeners, and it may run only once.
 */
package com.obnotor.masterblack.ui.fragment.drcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.UploadImageView;

public class CheckDrUploadFragment_ViewBinding implements Unbinder {
  private CheckDrUploadFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners; the other views need
   * no such reference.
   */
  private View sfzzmView;
  private View sfzfmView;
  private View nextView;

  @UiThread
  public CheckDrUploadFragment_ViewBinding(final CheckDrUploadFragment target, View source) {
    this.target = target;

    View view;
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.et_check_sfzh, "field 'sfzh'", EditText.class);
    // Each clickable image is looked up once and used both as a field, cast to ImageView, and as
    // the owner of a listener. The description string names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_sfzzm, "field 'sfzzm' and method 'checkImgClick'");
    target.sfzzm = Utils.castView(view, R.id.iv_sfzzm, "field 'sfzzm'", ImageView.class);
    sfzzmView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_sfzfm, "field 'sfzfm' and method 'checkImgClick'");
    target.sfzfm = Utils.castView(view, R.id.iv_upload_sfzfm, "field 'sfzfm'", ImageView.class);
    sfzfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkImgClick(v);
      }
    });
    target.yyState = Utils.findRequiredViewAsType(source, R.id.iv_image_yy, "field 'yyState'", ImageView.class);
    target.yyz = Utils.findRequiredViewAsType(source, R.id.iv_image_load, "field 'yyz'", ImageView.class);
    target.zc = Utils.findRequiredViewAsType(source, R.id.uiv_zc, "field 'zc'", UploadImageView.class);
    target.zz = Utils.findRequiredViewAsType(source, R.id.uiv_zz, "field 'zz'", UploadImageView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.uiv_other, "field 'other'", UploadImageView.class);
    // The next button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_check_img_next, "method 'checkImgClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkImgClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDrUploadFragment target = this.target;
    // A second unbind fails here because target was cleared by the first call, before any field is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfzh = null;
    target.sfzzm = null;
    target.sfzfm = null;
    target.yyState = null;
    target.yyz = null;
    target.zc = null;
    target.zz = null;
    target.other = null;

    sfzzmView.setOnClickListener(null);
    sfzzmView = null;
    sfzfmView.setOnClickListener(null);
    sfzfmView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
