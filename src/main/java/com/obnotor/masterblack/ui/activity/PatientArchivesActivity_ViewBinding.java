/*
 * Looks up the four views of PatientArchivesActivity by id in the source hierarchy and assigns
 * them to the activity's fields, then sets those fields back to null on unbind. No listeners are
 * attached here; the activity sets its own. unbind may run only once, because a second call finds
 * target already null and throws IllegalStateException.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class PatientArchivesActivity_ViewBinding implements Unbinder {
  private PatientArchivesActivity target;

  @UiThread
  public PatientArchivesActivity_ViewBinding(PatientArchivesActivity target) {
    // Defaults the search root to the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientArchivesActivity_ViewBinding(PatientArchivesActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.patient = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'patient'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_collect, "field 'empty'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientArchivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.patient = null;
    target.empty = null;
    target.edit = null;
  }
}
