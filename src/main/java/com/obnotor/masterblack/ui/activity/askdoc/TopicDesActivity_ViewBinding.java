/*
 * Connects the four views that TopicDesActivity marks with @BindView, namely the title, cover,
 * article title and WebView, to their layout ids. unbind nulls each of them again, and a second
 * call throws.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;

public class TopicDesActivity_ViewBinding implements Unbinder {
  private TopicDesActivity target;

  @UiThread
  public TopicDesActivity_ViewBinding(TopicDesActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDesActivity_ViewBinding(TopicDesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_topic_des_img, "field 'cover'", ImageView.class);
    target.articalTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_s_title, "field 'articalTitle'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.web_topic_des, "field 'des'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDesActivity target = this.target;
    // target is nulled after the first unbind, so calling unbind twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cover = null;
    target.articalTitle = null;
    target.des = null;
  }
}
