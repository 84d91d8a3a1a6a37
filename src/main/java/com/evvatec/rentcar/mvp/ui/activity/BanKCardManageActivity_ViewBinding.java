/*
 * Binds BanKCardManageActivity to a view tree. It stores the title bar in the activity's field and
 * routes clicks on the add-bank view to the activity's OnClick through a debouncing listener.
 * unbind may run only once: it releases the activity, the field and the click listener, and a
 * second call throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class BanKCardManageActivity_ViewBinding implements Unbinder {
  private BanKCardManageActivity target;

  private View addBankTvView;

  public BanKCardManageActivity_ViewBinding(BanKCardManageActivity target) {
    // With no source view given, the activity's window decor view is used, so both ids are
    // searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BanKCardManageActivity_ViewBinding(final BanKCardManageActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is absent, and the description names the handler that
    // needed it.
    addBankTvView = Utils.findRequiredView(source, R.id.add_bank_tv, "method 'OnClick'");
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps opens the
    // add-card screen only once.
    addBankTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BanKCardManageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;

    addBankTvView.setOnClickListener(null);
    addBankTvView = null;
  }
}
