/*
 * Binds DataCheckFragment's ten input views by id into its fields and sends clicks on the next
 * button to checkNext. unbind clears all of them and may run only once.
 */
package com.obnotor.masterblack.ui.fragment.drcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.EditGoodsView;

public class DataCheckFragment_ViewBinding implements Unbinder {
  private DataCheckFragment target;

  /**
   * Only the next button gets a click listener here, so it is the one view unbind must detach; the
   * fragment sets its other listeners itself in initListener.
   */
  private View nextView;

  @UiThread
  public DataCheckFragment_ViewBinding(final DataCheckFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all ten views.
    target.checkName = Utils.findRequiredViewAsType(source, R.id.doc_check_name, "field 'checkName'", EditGoodsView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.rg_doc_check_sex, "field 'sex'", RadioGroup.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.tv_check_szdu, "field 'area'", TextView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.tv_check_xueli, "field 'xueli'", TextView.class);
    target.byyx = Utils.findRequiredViewAsType(source, R.id.et_check_doc_byyx, "field 'byyx'", EditText.class);
    target.yy = Utils.findRequiredViewAsType(source, R.id.et_check_yy, "field 'yy'", EditText.class);
    target.ks = Utils.findRequiredViewAsType(source, R.id.tv_check_ks, "field 'ks'", TextView.class);
    target.zc = Utils.findRequiredViewAsType(source, R.id.tv_check_zc, "field 'zc'", TextView.class);
    target.bq = Utils.findRequiredViewAsType(source, R.id.tv_check_bq, "field 'bq'", TextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.tv_check_sc, "field 'sc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_data_next, "method 'checkNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNext(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCheckFragment target = this.target;
    // target is cleared before the fields, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkName = null;
    target.sex = null;
    target.area = null;
    target.xueli = null;
    target.byyx = null;
    target.yy = null;
    target.ks = null;
    target.zc = null;
    target.bq = null;
    target.sc = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
