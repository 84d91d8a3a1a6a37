/*
 * Binds DistributionInfoActivity's title bar, avatar, name and phone text, tab layout, pager and
 * status icon. Debounced clicks on the status icon go to its OnClick. The constructor throws if
 * any id is missing or mistyped. unbind nulls the fields, removes the listener, and throws on a
 * second call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class DistributionInfoActivity_ViewBinding implements Unbinder {
  private DistributionInfoActivity target;

  private View stateIvView;

  public DistributionInfoActivity_ViewBinding(DistributionInfoActivity target) {
    // Takes the decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionInfoActivity_ViewBinding(final DistributionInfoActivity target, View source) {
    this.target = target;

    // Holds the status icon while it is wired both as a field and as a click target.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.slLayout, "field 'slLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Found once as a plain View, then cast to ImageView for the field, so one lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.state_iv, "field 'state_iv' and method 'OnClick'");
    target.state_iv = Utils.castView(view, R.id.state_iv, "field 'state_iv'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's state_iv has been nulled.
    stateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw here.
    this.target = null;

    target.mTitleBar = null;
    target.head_iv = null;
    target.name_tv = null;
    target.phone_tv = null;
    target.state_iv = null;
    target.slLayout = null;
    target.viewPager = null;

    // Uses the binding's own reference, because target.state_iv is already null at this point.
    stateIvView.setOnClickListener(null);
    stateIvView = null;
  }
}
