/*
 * Binds the MerchantSystemSetActivity title bar and version text, and forwards clicks on update_ll
 * to the activity's OnClick. The single-argument constructor uses the activity window's decor view
 * as the search root. Every lookup is required, so a missing view or a wrong type fails at bind
 * time rather than later.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class MerchantSystemSetActivity_ViewBinding implements Unbinder {
  private MerchantSystemSetActivity target;

  private View updateLlView;

  public MerchantSystemSetActivity_ViewBinding(MerchantSystemSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSystemSetActivity_ViewBinding(final MerchantSystemSetActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    updateLlView = Utils.findRequiredView(source, R.id.update_ll, "method 'OnClick'");
    updateLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSystemSetActivity target = this.target;
    // Nulling target first makes a second unbind throw. The listener on update_ll is removed too,
    // so the view no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.version_tv = null;

    updateLlView.setOnClickListener(null);
    updateLlView = null;
  }
}
