/*
 * ButterKnife view binding for ShowImageEQActivity. It assigns the title bar and the QR ImageView
 * found by id, and unbind clears both.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ShowImageEQActivity_ViewBinding implements Unbinder {
  private ShowImageEQActivity target;

  public ShowImageEQActivity_ViewBinding(ShowImageEQActivity target) {
    // The one-argument constructor takes the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageEQActivity_ViewBinding(final ShowImageEQActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.qr_iv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qr_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageEQActivity target = this.target;
    // Throws on a repeated unbind, since target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.qr_iv = null;
  }
}
