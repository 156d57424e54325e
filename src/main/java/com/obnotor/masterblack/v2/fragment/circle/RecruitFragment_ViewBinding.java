/*
 * Connects RecruitFragment to its layout. The constructor looks up the list, the radio group and
 * the default radio button by id and stores them in the fragment's fields, and it makes both
 * recruit buttons call recruitClick with the tapped view. unbind undoes all of this and may run
 * only once.
 */
package com.obnotor.masterblack.v2.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  /**
   * Kept so unbind can remove the click listener from the apply button.
   */
  private View view7f0900b4;

  /**
   * Kept so unbind can remove the click listener from the publish button.
   */
  private View view7f0900b5;

  @UiThread
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the view with this id cannot be
    // found.
    target.recruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'recruit'", SwipeMenuRecyclerView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.rg_type_position, "field 'type'", RadioGroup.class);
    target.zh = Utils.findRequiredViewAsType(source, R.id.rb_zh_position, "field 'zh'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.cl_recruit_apply, "method 'recruitClick'");
    view7f0900b4 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recruitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_recruit_publish, "method 'recruitClick'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recruitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recruit = null;
    target.type = null;
    target.zh = null;

    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
