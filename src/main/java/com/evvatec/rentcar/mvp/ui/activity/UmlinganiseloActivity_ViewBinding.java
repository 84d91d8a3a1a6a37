/*
 * Butter Knife binding that finds four views of UmlinganiseloActivity by id and assigns them to
 * its fields. Each lookup fails if the view is missing or has the wrong type. unbind clears those
 * fields again. Lookups start from the window's decor view, so binding has to happen after the
 * layout is set.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class UmlinganiseloActivity_ViewBinding implements Unbinder {
  private UmlinganiseloActivity target;

  public UmlinganiseloActivity_ViewBinding(UmlinganiseloActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UmlinganiseloActivity_ViewBinding(UmlinganiseloActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.distribution_on_off_iv = Utils.findRequiredViewAsType(source, R.id.distribution_on_off_iv, "field 'distribution_on_off_iv'", ImageView.class);
    target.edHowMuch = Utils.findRequiredViewAsType(source, R.id.edHowMuch, "field 'edHowMuch'", EditText.class);
    target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tvPreservation, "field 'tvPreservation'", TextView.class);
  }

  @Override
  public void unbind() {
    UmlinganiseloActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.distribution_on_off_iv = null;
    target.edHowMuch = null;
    target.tvPreservation = null;
  }
}
