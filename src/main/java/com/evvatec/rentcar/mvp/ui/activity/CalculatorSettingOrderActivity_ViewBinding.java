/*
 * Binds the order settings screen: the title bar and recycler view go into the activity's fields,
 * and the save button gets a click listener that forwards to the activity's OnClick. unbind()
 * nulls the fields and detaches that listener; it works once only, after construction.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class CalculatorSettingOrderActivity_ViewBinding implements Unbinder {
  private CalculatorSettingOrderActivity target;

  /**
   * The save button is kept here rather than on the activity so that unbind() can remove its
   * listener.
   */
  private View saveTvView;

  public CalculatorSettingOrderActivity_ViewBinding(CalculatorSettingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculatorSettingOrderActivity_ViewBinding(final CalculatorSettingOrderActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout has no save_tv, and the quoted text names the failing
    // binding in that error.
    saveTvView = Utils.findRequiredView(source, R.id.save_tv, "method 'OnClick'");
    // ButterKnife's debouncing listener uses one flag shared by all its instances, so a second
    // click arriving before the main thread re-enables it (for example a fast double tap) is
    // dropped and OnClick runs once.
    saveTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalculatorSettingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
