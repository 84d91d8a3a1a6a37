/*
 * ButterKnife binding for MineFragment. It assigns the title bar, the logo ImageView and the four
 * text fields from the root view, and wires the logo's click to the fragment's OnClick through a
 * debounced listener. The logo view is also kept separately so that unbind can remove its listener
 * after nulling the fragment's fields.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View logoIvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The logo is looked up once and used twice: as the logo_iv field and as the click source.
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'logo_iv' and method 'OnClick'");
    target.logo_iv = Utils.castView(view, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    logoIvView = view;
    // The debouncing listener routes the tap to OnClick, which starts the permission and picker
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.link_man_tv = Utils.findRequiredViewAsType(source, R.id.link_man_tv, "field 'link_man_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.mTitleBar = null;
    target.logo_iv = null;
    target.shop_name_tv = null;
    target.link_man_tv = null;
    target.phone_tv = null;
    target.address_tv = null;

    // The listener is removed so a tap after unbinding cannot reach the detached fragment.
    logoIvView.setOnClickListener(null);
    logoIvView = null;
  }
}
