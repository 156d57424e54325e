/*
 * Binds ServicePayActivity's form views to its fields, routes clicks on the submit view to submit,
 * and reverses both in unbind. Every listed view is required, so the layout must hold each id with
 * the stated type or binding fails at construction. Only the submit view is kept in a field, since
 * it has the one listener unbind has to remove.
 */
package com.obnotor.masterblack.ui.activity;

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
import com.obnotor.masterblack.widget.NumberButton;

public class ServicePayActivity_ViewBinding implements Unbinder {
  private ServicePayActivity target;

  /**
   * The submit view, held only so unbind can detach its listener.
   */
  private View view2131298190;

  @UiThread
  public ServicePayActivity_ViewBinding(ServicePayActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePayActivity_ViewBinding(final ServicePayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.tv_name_service_pay, "field 'serviceName'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.tv_time_service_pay, "field 'serviceTime'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.tv_disprice_service_pay, "field 'discountPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price_service_pay, "field 'price'", TextView.class);
    target.payPhone = Utils.findRequiredViewAsType(source, R.id.et_service_pay_phone, "field 'payPhone'", EditText.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.et_pay_name, "field 'payName'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.rg_pay_sex, "field 'sex'", RadioGroup.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.price_z, "field 'payPrice'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.number_person, "field 'person'", NumberButton.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "method 'submit'");
    view2131298190 = view;
    // The debounced listener ignores a repeat click until it re-enables itself, which keeps a
    // quick double tap from calling submit twice before the re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePayActivity target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.serviceName = null;
    target.serviceTime = null;
    target.discountPrice = null;
    target.price = null;
    target.payPhone = null;
    target.payName = null;
    target.sex = null;
    target.rgPayType = null;
    target.payPrice = null;
    target.person = null;

    // Detaching the listener drops the anonymous class's hold on the activity before the view
    // reference is cleared.
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
  }
}
