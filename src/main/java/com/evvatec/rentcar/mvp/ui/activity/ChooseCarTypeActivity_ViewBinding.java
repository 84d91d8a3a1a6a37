/*
 * Looks up ChooseCarTypeActivity's title bar and car type list and sends debounced clicks on the
 * next view to its OnClick, which does the confirm step. The constructor throws if any id is
 * missing or mistyped. unbind nulls the fields and removes the listener.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ChooseCarTypeActivity_ViewBinding implements Unbinder {
  private ChooseCarTypeActivity target;

  private View nextTvView;

  public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target) {
    // Takes the decor view as root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarTypeActivity_ViewBinding(final ChooseCarTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.car_type_rv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'car_type_rv'", RecyclerView.class);
    // The next view has no field on the activity, so this binding keeps it in order to detach the
    // listener.
    nextTvView = Utils.findRequiredView(source, R.id.next_tv, "method 'OnClick'");
    nextTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCarTypeActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.car_type_rv = null;

    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
