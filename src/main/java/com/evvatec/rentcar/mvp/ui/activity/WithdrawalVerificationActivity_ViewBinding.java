/*
 * Binds WithdrawalVerificationActivity's view fields to the views in its layout with ButterKnife
 * helpers, and routes clicks on get_code_tv to the activity's OnClick. unbind undoes both and may
 * run only once per binding object.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.utils.PhoneCode;
import com.evvatec.rentcar.widget.TitleBar;

public class WithdrawalVerificationActivity_ViewBinding implements Unbinder {
  private WithdrawalVerificationActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View view2131296759;

  @UiThread
  public WithdrawalVerificationActivity_ViewBinding(WithdrawalVerificationActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalVerificationActivity_ViewBinding(final WithdrawalVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    view2131296759 = view;
    // The debouncing listener drops extra clicks that arrive before its posted reset runs, so a
    // fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.myPhoneCode = Utils.findRequiredViewAsType(source, R.id.myPhoneCode, "field 'myPhoneCode'", PhoneCode.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalVerificationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvSendPhone = null;
    target.tvNickname = null;
    target.imageAvatar = null;
    target.get_code_tv = null;
    target.myPhoneCode = null;

    // Removing the listener drops its reference to the activity.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
