/*
 * Connects DocDesActivity's annotated fields to the views in its layout, and wires the back icon
 * and the ask text to docClick. The constructor looks up each view by ID and throws if a required
 * one is missing. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind may run only once; after it, the activity's view fields are null.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.LabelsView;

public class DocDesActivity_ViewBinding implements Unbinder {
  private DocDesActivity target;

  private View view2131298254;

  private View view2131296909;

  @UiThread
  public DocDesActivity_ViewBinding(DocDesActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocDesActivity_ViewBinding(final DocDesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_des_icon, "field 'icon'", ImageView.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.tv_doc_des_name, "field 'docName'", TextView.class);
    target.desState = Utils.findRequiredViewAsType(source, R.id.tv_doc_des_state, "field 'desState'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.doc_des_hospital_name, "field 'hospital'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_doc_des_score, "field 'score'", TextView.class);
    target.answerCount = Utils.findRequiredViewAsType(source, R.id.tv_doc_answer_count, "field 'answerCount'", TextView.class);
    // The ask text is both a field and a click target. It is found once, cast to TextView, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_quiz_doc, "field 'quiz' and method 'docClick'");
    target.quiz = Utils.castView(view, R.id.tv_quiz_doc, "field 'quiz'", TextView.class);
    view2131298254 = view;
    // Forwards the click to docClick, which chooses the action by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docClick(p0);
      }
    });
    target.tagCloudLayout = Utils.findRequiredViewAsType(source, R.id.tag_doc_des, "field 'tagCloudLayout'", LabelsView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'recyclerView'", RecyclerView.class);
    // The back icon is bound only to the click method and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'docClick'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDesActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
    target.docName = null;
    target.desState = null;
    target.hospital = null;
    target.score = null;
    target.answerCount = null;
    target.quiz = null;
    target.tagCloudLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding the anonymous listeners that point at
    // the activity.
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
