/*
 * Connects AddDeviceActivity to its layout. It looks up the title bar and the code field and
 * stores them in the activity's fields. Clicks on commit_tv are routed to OnClick through a
 * debouncing listener. unbind clears those references and the listener, and it can run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View commitTv;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // This form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.codeEt = null;

    commitTv.setOnClickListener(null);
    commitTv = null;
  }
}
