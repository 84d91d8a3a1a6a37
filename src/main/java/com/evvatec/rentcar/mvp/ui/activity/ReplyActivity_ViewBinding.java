/*
 * Binds ReplyActivity's title bar and text field by id, and routes clicks on commit_tv to its
 * OnClick through a debouncing listener. The clicked view is kept in commitTv so that unbind can
 * remove the listener as well as clear the fields.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View commitTv;

  public ReplyActivity_ViewBinding(ReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    View view;
    // The method description names OnClick, so a missing commit_tv fails here with that name in
    // the message.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTv = view;
    // The debouncing listener makes a fast double tap less likely to send the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.content_et = null;

    // Removing the listener drops the view's reference back to target, so a click after unbind
    // cannot reach the cleared activity.
    commitTv.setOnClickListener(null);
    commitTv = null;
  }
}
