/*
 * Binds DeviceApplyActivity's title bar, three input fields and notice text view, and sends
 * debounced clicks on the commit view to its OnClick. Every id is required, so the constructor
 * throws if one is missing or has the wrong type. unbind nulls the fields, removes the listener,
 * and throws if it runs twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class DeviceApplyActivity_ViewBinding implements Unbinder {
  private DeviceApplyActivity target;

  private View commitTvView;

  public DeviceApplyActivity_ViewBinding(DeviceApplyActivity target) {
    // Uses the decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceApplyActivity_ViewBinding(final DeviceApplyActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.hardware_et = Utils.findRequiredViewAsType(source, R.id.hardware_et, "field 'hardware_et'", EditText.class);
    target.ercode_et = Utils.findRequiredViewAsType(source, R.id.ercode_et, "field 'ercode_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // The commit view has no activity field, so this binding keeps it to detach the listener
    // later.
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceApplyActivity target = this.target;
    // Nulling target before clearing fields lets a repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.hardware_et = null;
    target.ercode_et = null;
    target.remark_et = null;
    target.content_tv = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
