/*
 * Binds four view fields of ShopInfoEditActivity and forwards taps on the edit-phone view to its
 * OnClick(View). That view is not an activity field; the binding keeps it only so that unbind can
 * detach the listener. unbind nulls the four fields, removes the listener, and throws if called a
 * second time.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ShopInfoEditActivity_ViewBinding implements Unbinder {
  private ShopInfoEditActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View editPhoneTvView;

  public ShopInfoEditActivity_ViewBinding(ShopInfoEditActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoEditActivity_ViewBinding(final ShopInfoEditActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the view is missing or of the wrong
    // class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.shop_name_et = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shop_name_et'", EditText.class);
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'img_rv'", RecyclerView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    editPhoneTvView = Utils.findRequiredView(source, R.id.edit_phone_tv, "method 'OnClick'");
    // Debouncing drops a repeat tap that arrives before the previous one was dispatched.
    editPhoneTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoEditActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.shop_name_et = null;
    target.img_rv = null;
    target.phone_tv = null;

    // The listener captures target, so it is removed to release the activity from this view.
    editPhoneTvView.setOnClickListener(null);
    editPhoneTvView = null;
  }
}
