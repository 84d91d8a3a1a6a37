/*
 * Butter Knife binding for UpdatePwdActivity that assigns five view fields and routes clicks on
 * both eye icons and on commit_tv to the activity's OnClick. The three clickable views are kept so
 * unbind can remove their listeners. unbind also nulls the fields. A second unbind throws because
 * target is cleared first.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * The three views below are kept only to detach their click listeners during unbind.
   */
  private View rePwdSeeIvView;

  private View pwdSeeIvView;

  private View commitTvView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.re_pwd_et = Utils.findRequiredViewAsType(source, R.id.re_pwd_et, "field 're_pwd_et'", EditText.class);
    // Each eye icon is both a field and a click source, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.re_pwd_see_iv, "field 're_pwd_see_iv' and method 'OnClick'");
    target.re_pwd_see_iv = Utils.castView(view, R.id.re_pwd_see_iv, "field 're_pwd_see_iv'", ImageView.class);
    rePwdSeeIvView = view;
    // Debouncing filters rapid repeated taps, so one quick double tap does not toggle the field
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_see_iv, "field 'pwd_see_iv' and method 'OnClick'");
    target.pwd_see_iv = Utils.castView(view, R.id.pwd_see_iv, "field 'pwd_see_iv'", ImageView.class);
    pwdSeeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // commit_tv has no activity field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.pwd_et = null;
    target.re_pwd_et = null;
    target.re_pwd_see_iv = null;
    target.pwd_see_iv = null;

    // Removing the listeners drops the views' references to the activity.
    rePwdSeeIvView.setOnClickListener(null);
    rePwdSeeIvView = null;
    pwdSeeIvView.setOnClickListener(null);
    pwdSeeIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
