/*
 * Looks up NewHomeFragment's view fields by id in the inflated layout. It routes clicks on the
 * shop header, the device-apply text and the news icon to the fragment's OnClick through
 * debouncing listeners. A missing view or a view of the wrong type makes the constructor throw.
 * unbind nulls the fragment's fields, detaches the listeners and is allowed to run only once.
 */
package com.evvatec.rentcar.mvp.ui.fragment.newshome;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the "already unbound" marker.
   */
  private NewHomeFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the next two fields.
   */
  private View llHomeView;

  private View deviceApplyTvView;

  private View newsIvView;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'OnClick'");
    target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_apply_tv, "field 'device_apply_tv' and method 'OnClick'");
    target.device_apply_tv = Utils.castView(view, R.id.device_apply_tv, "field 'device_apply_tv'", TextView.class);
    deviceApplyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_homeSvp, "field 'mContentVp'", ViewPager.class);
    target.rb_Car_Manager = Utils.findRequiredViewAsType(source, R.id.rb_Car_Manager, "field 'rb_Car_Manager'", RadioButton.class);
    target.rb_Oder_Manager = Utils.findRequiredViewAsType(source, R.id.rb_Oder_Manager, "field 'rb_Oder_Manager'", RadioButton.class);
    // news_iv gets a click route but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.news_iv, "method 'OnClick'");
    newsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.llHome = null;
    target.device_apply_tv = null;
    target.mContentVp = null;
    target.rb_Car_Manager = null;
    target.rb_Oder_Manager = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
    deviceApplyTvView.setOnClickListener(null);
    deviceApplyTvView = null;
    newsIvView.setOnClickListener(null);
    newsIvView = null;
  }
}
