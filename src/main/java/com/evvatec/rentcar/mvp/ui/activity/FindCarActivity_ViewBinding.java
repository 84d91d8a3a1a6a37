/*
 * Binds the FindCarActivity title bar field from the window's decor view or a given root, and
 * fails if the view is missing or is not a TitleBar. unbind nulls the field and throws if it runs
 * a second time.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class FindCarActivity_ViewBinding implements Unbinder {
  private FindCarActivity target;

  public FindCarActivity_ViewBinding(FindCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FindCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
