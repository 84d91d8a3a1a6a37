/*
 * Binds SalaryCalculatorActivity's eight view fields and attaches a click listener to four views.
 * Each listener forwards to the activity's OnClick, so that one method dispatches by view id.
 * unbind reverses both steps and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class SalaryCalculatorActivity_ViewBinding implements Unbinder {
  private SalaryCalculatorActivity target;

  /**
   * The four clickable views are kept in fields so that unbind can remove the listeners set on
   * them.
   */
  private View view2131297593;

  private View view2131296591;

  private View view2131296589;

  private View view2131296453;

  @UiThread
  public SalaryCalculatorActivity_ViewBinding(SalaryCalculatorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryCalculatorActivity_ViewBinding(final SalaryCalculatorActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view before it is stored in its own field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.number_edt = Utils.findRequiredViewAsType(source, R.id.number_edt, "field 'number_edt'", EditText.class);
    target.count_type_tv = Utils.findRequiredViewAsType(source, R.id.count_type_tv, "field 'count_type_tv'", TextView.class);
    // These two fields are plain View, so the untyped lookup is used and no type is checked.
    target.count_salary_view = Utils.findRequiredView(source, R.id.count_salary_view, "field 'count_salary_view'");
    target.count_order_view = Utils.findRequiredView(source, R.id.count_order_view, "field 'count_order_view'");
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.money_tv_1 = Utils.findRequiredViewAsType(source, R.id.money_tv_1, "field 'money_tv_1'", TextView.class);
    // The description string appears in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.salary_explain_tv, "method 'OnClick'");
    view2131297593 = view;
    // Butterknife's debouncing listener drops further clicks on any debounced view until a task it
    // posts re-enables them, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_salary_rl, "method 'OnClick'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_order_rl, "method 'OnClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator_tv, "method 'OnClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Each anonymous listener captures the activity, so setting the listeners to null stops the
   * views from referencing it after unbind. Clearing this.target first makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalaryCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.number_edt = null;
    target.count_type_tv = null;
    target.count_salary_view = null;
    target.count_order_view = null;
    target.money_tv = null;
    target.content_tv = null;
    target.money_tv_1 = null;

    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
