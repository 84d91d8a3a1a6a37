/*
 * Binds ScreenCompanySettingActivity's five view fields and routes clicks on the two tab views and
 * the search view to its OnClick(View). Each tab view is both a field and a click source, so it is
 * fetched once, cast to TextView and also kept in the binding. The search view only gets a
 * listener. unbind nulls the activity fields, detaches all three listeners, and can run only once.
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

public class ScreenCompanySettingActivity_ViewBinding implements Unbinder {
  private ScreenCompanySettingActivity target;

  /**
   * These three references exist only so that unbind can remove the listeners.
   */
  private View normalTvView;

  private View hiddenTvView;

  private View searchTvView;

  public ScreenCompanySettingActivity_ViewBinding(ScreenCompanySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenCompanySettingActivity_ViewBinding(final ScreenCompanySettingActivity target, View source) {
    this.target = target;

    // A local reused for each view that is both a field and a click source.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // The description names both uses, so an error for a missing id mentions the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.normal_tv, "field 'normal_tv' and method 'OnClick'");
    // castView throws with the field name if the found view is not a TextView.
    target.normal_tv = Utils.castView(view, R.id.normal_tv, "field 'normal_tv'", TextView.class);
    normalTvView = view;
    // Debouncing drops a repeat tap that arrives before the previous one was dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hidden_tv, "field 'hidden_tv' and method 'OnClick'");
    target.hidden_tv = Utils.castView(view, R.id.hidden_tv, "field 'hidden_tv'", TextView.class);
    hiddenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.company_rv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'company_rv'", RecyclerView.class);
    // The search view is never stored in the activity; only its click is bound.
    searchTvView = Utils.findRequiredView(source, R.id.search_tv, "method 'OnClick'");
    searchTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenCompanySettingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.search_et = null;
    target.normal_tv = null;
    target.hidden_tv = null;
    target.company_rv = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    normalTvView.setOnClickListener(null);
    normalTvView = null;
    hiddenTvView.setOnClickListener(null);
    hiddenTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
