/*
 * Binds ComplainAppraiseActivity's view fields from the layout by id and routes clicks on
 * commit_tv to its OnClick through a debouncing listener. unbind clears those fields and the
 * listener, after which the binder cannot be used again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ComplainAppraiseActivity_ViewBinding implements Unbinder {
  private ComplainAppraiseActivity target;

  /**
   * Kept only so unbind can detach the click listener from the commit view.
   */
  private View view7f090130;

  @UiThread
  public ComplainAppraiseActivity_ViewBinding(ComplainAppraiseActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainAppraiseActivity_ViewBinding(final ComplainAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout mismatch fails at binding time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'img_rv'", RecyclerView.class);
    target.comment_img_rv = Utils.findRequiredViewAsType(source, R.id.comment_img_rv, "field 'comment_img_rv'", RecyclerView.class);
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", CircleImageView.class);
    target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
    target.show_time_tv = Utils.findRequiredViewAsType(source, R.id.show_time_tv, "field 'show_time_tv'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.text_num_tv = Utils.findRequiredViewAsType(source, R.id.text_num_tv, "field 'text_num_tv'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view7f090130 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // on submit calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainAppraiseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.img_rv = null;
    target.comment_img_rv = null;
    target.icon_iv = null;
    target.nick_name_tv = null;
    target.show_time_tv = null;
    target.rating_bar = null;
    target.type_tv = null;
    target.content_tv = null;
    target.text_num_tv = null;
    target.content_et = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
