/*
 * Connects PwdManagerActivity's annotated fields and its single OnClick handler to the views of
 * its layout, and undoes that link on unbind. The constructor finds each required view by id,
 * stores it into the activity's field, and installs debouncing click listeners on four views. All
 * four route to target.OnClick, which must switch on the clicked view's id to tell them apart.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class PwdManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private PwdManagerActivity target;

  /**
   * Views with click listeners are kept here so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View getCodeTvView;

  private View imageViewLookView;

  private View iamgeLook2View;

  private View commitTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PwdManagerActivity_ViewBinding(PwdManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdManagerActivity_ViewBinding(final PwdManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the field if the id is not in the source
    // hierarchy, so the layout and these ids must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.pwd_1_et = Utils.findRequiredViewAsType(source, R.id.pwd_1_et, "field 'pwd_1_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageViewLook, "field 'ImageViewLook' and method 'OnClick'");
    target.ImageViewLook = Utils.castView(view, R.id.ImageViewLook, "field 'ImageViewLook'", ImageView.class);
    imageViewLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iamgeLook2, "field 'iamgeLook2' and method 'OnClick'");
    target.iamgeLook2 = Utils.castView(view, R.id.iamgeLook2, "field 'iamgeLook2'", ImageView.class);
    iamgeLook2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // commit_tv gets a listener but no activity field, so the activity reaches it only through the
    // view passed to OnClick.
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
    PwdManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call hit the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.code_et = null;
    target.pwd_et = null;
    target.pwd_1_et = null;
    target.get_code_tv = null;
    target.ImageViewLook = null;
    target.iamgeLook2 = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    imageViewLookView.setOnClickListener(null);
    imageViewLookView = null;
    iamgeLook2View.setOnClickListener(null);
    iamgeLook2View = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
