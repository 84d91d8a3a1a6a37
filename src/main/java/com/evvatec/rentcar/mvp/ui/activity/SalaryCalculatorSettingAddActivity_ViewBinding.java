/*
 * Binds the title bar and the two edit fields of SalaryCalculatorSettingAddActivity, by default
 * from the window's decor view, and nulls them on unbind. A missing or wrongly typed view throws
 * during binding, and a second unbind throws IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class SalaryCalculatorSettingAddActivity_ViewBinding implements Unbinder {
  private SalaryCalculatorSettingAddActivity target;

  @UiThread
  public SalaryCalculatorSettingAddActivity_ViewBinding(SalaryCalculatorSettingAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryCalculatorSettingAddActivity_ViewBinding(SalaryCalculatorSettingAddActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.project_name_edt = Utils.findRequiredViewAsType(source, R.id.project_name_edt, "field 'project_name_edt'", EditText.class);
    target.project_money_edt = Utils.findRequiredViewAsType(source, R.id.project_money_edt, "field 'project_money_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryCalculatorSettingAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes the check on the previous
    // line reject any later unbind.
    this.target = null;

    target.mTitleBar = null;
    target.project_name_edt = null;
    target.project_money_edt = null;
  }
}
