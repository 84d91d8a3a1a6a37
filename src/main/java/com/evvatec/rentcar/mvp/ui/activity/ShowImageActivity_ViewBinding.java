/*
 * ButterKnife view binding for ShowImageActivity. It finds the title bar, the pager and the index
 * text by id and assigns them to the activity's fields; unbind nulls all three.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // The single-argument form searches the activity window's decor view, which holds the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.image_vp = Utils.findRequiredViewAsType(source, R.id.image_vp, "field 'image_vp'", ViewPager.class);
    target.index_tv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'index_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // The target field doubles as the "already unbound" flag, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.image_vp = null;
    target.index_tv = null;
  }
}
