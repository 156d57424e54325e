/*
 * Connects the fragment's eight entry views to its found method and later disconnects them. The
 * constructor looks up each view by id in the inflated source view and keeps a reference to it. It
 * then installs a debouncing click listener that passes the tapped view to target.found. unbind
 * must run exactly once; it releases the fragment and the views so no listener points back at the
 * fragment.
 */
package com.obnotor.masterblack.v4.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value is how a second unbind call is
   * detected.
   */
  private FoundFragment target;

  /**
   * Each view is held only so that unbind can remove its listener.
   */
  private View yxqView;
  private View zxttView;
  private View nearbyView;
  private View buycourseView;
  private View liveView;
  private View tikuView;
  private View dspView;
  private View bkdView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the found method, when the source view has no child with
    // this id, so every listed id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_found_yxq, "method 'found'");
    yxqView = view;
    // DebouncingOnClickListener drops taps that arrive before an earlier tap has been handled, so
    // a quick double tap normally starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_zxtt, "method 'found'");
    zxttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_nearby, "method 'found'");
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_buycourse, "method 'found'");
    buycourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_live, "method 'found'");
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_tiku, "method 'found'");
    tikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_dsp, "method 'found'");
    dspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_found_bkd, "method 'found'");
    bkdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.found(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener breaks the reference from the view back to the fragment, so a view
    // that outlives the fragment no longer calls found.
    yxqView.setOnClickListener(null);
    yxqView = null;
    zxttView.setOnClickListener(null);
    zxttView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
    buycourseView.setOnClickListener(null);
    buycourseView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    tikuView.setOnClickListener(null);
    tikuView = null;
    dspView.setOnClickListener(null);
    dspView = null;
    bkdView.setOnClickListener(null);
    bkdView = null;
  }
}
