/*
 * Binds the TitleBar of a ServiceFragment by id and clears it in unbind(); a second unbind()
 * throws IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.fragment.carrepair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    // Fails with an exception naming mTitleBar if the id is missing or the widget is not a
    // TitleBar, so a wrong layout breaks at bind time rather than inside initData.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
