/*
 * Connects HumanEditAndAddPersonActivity to its layout. Each activity field is looked up by id in
 * the given root view and cast to its type. The address, type, car status and QR views also get
 * click listeners that forward to the activity's OnClick. The views carrying listeners are kept so
 * that unbind can detach them. unbind clears the activity fields and the listeners and may be
 * called only once.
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

public class HumanEditAndAddPersonActivity_ViewBinding implements Unbinder {
  private HumanEditAndAddPersonActivity target;

  private View addressTvView;

  private View typeTvView;

  private View carStatusTvView;

  private View qrIvView;

  @UiThread
  public HumanEditAndAddPersonActivity_ViewBinding(HumanEditAndAddPersonActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanEditAndAddPersonActivity_ViewBinding(final HumanEditAndAddPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.id_card_et = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'id_card_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // This is a required lookup: a missing id fails at bind time with an error built from the
    // description string, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'OnClick'");
    target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
    addressTvView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap does not open the dialog or the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'type_tv' and method 'OnClick'");
    target.type_tv = Utils.castView(view, R.id.type_tv, "field 'type_tv'", TextView.class);
    typeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_status_tv, "field 'car_status_tv' and method 'OnClick'");
    target.car_status_tv = Utils.castView(view, R.id.car_status_tv, "field 'car_status_tv'", TextView.class);
    carStatusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.remarks_edt = Utils.findRequiredViewAsType(source, R.id.remarks_edt, "field 'remarks_edt'", EditText.class);
    // The QR icon has no field in the activity; this reference is kept only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.qr_iv, "method 'OnClick'");
    qrIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanEditAndAddPersonActivity target = this.target;
    // A second call fails here, before it could touch fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.name_et = null;
    target.id_card_et = null;
    target.phone_et = null;
    target.address_tv = null;
    target.type_tv = null;
    target.car_status_tv = null;
    target.remarks_edt = null;

    // Removing the listeners drops their captured references to the activity.
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    carStatusTvView.setOnClickListener(null);
    carStatusTvView = null;
    qrIvView.setOnClickListener(null);
    qrIvView = null;
  }
}
