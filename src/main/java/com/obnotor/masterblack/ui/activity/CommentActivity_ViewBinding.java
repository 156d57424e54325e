/*
 * Binds CommentActivity's seven view fields by id and routes clicks on the comment button, which
 * has no field of its own, to commentClick through a debouncing listener. The short constructor
 * binds against the window's decor view. unbind nulls the fields, removes the click listener, and
 * fails if called a second time.
 */
package com.obnotor.masterblack.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.widget.LabelsView;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View commentView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has a
    // different type, so the layout must contain every one of these ids.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_comment_name, "field 'shopName'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.comment_tag, "field 'tag'", LabelsView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'content'", EditText.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.rv_comment_addimg, "field 'addImg'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.tv_title_edit, "field 'edit'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.comment_star, "field 'star'", BaseRatingBar.class);
    view = Utils.findRequiredView(source, R.id.bt_comment, "method 'commentClick'");
    commentView = view;
    // commentClick takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target doubles as the bound/cleared flag; the first unbind sets it to null and later calls
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopName = null;
    target.tag = null;
    target.content = null;
    target.addImg = null;
    target.title = null;
    target.edit = null;
    target.star = null;

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
