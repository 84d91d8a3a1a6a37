/*
 * Links HumanCompanyFragment's four annotated view fields and its OnClick handler to views in the
 * inflated layout, and clears them in unbind. The constructor fails if any required id is missing.
 * Only screen_company_iv gets a click listener, which is kept in screenCompanyIvView so unbind can
 * detach it.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanCompanyFragment_ViewBinding implements Unbinder {
  private HumanCompanyFragment target;

  private View screenCompanyIvView;

  @UiThread
  public HumanCompanyFragment_ViewBinding(final HumanCompanyFragment target, View source) {
    this.target = target;

    View view;
    target.search_content_edt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'search_content_edt'", EditText.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.human_company_rv = Utils.findRequiredViewAsType(source, R.id.human_company_rv, "field 'human_company_rv'", RecyclerView.class);
    // screen_company_iv has a handler but no field, so the view is held here instead of on the
    // target.
    view = Utils.findRequiredView(source, R.id.screen_company_iv, "method 'OnClick'");
    screenCompanyIvView = view;
    // Rapid repeat taps are filtered before reaching the fragment's OnClick switch, which opens
    // the screening dialog.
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
    HumanCompanyFragment target = this.target;
    // target is nulled first, so calling unbind twice throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_content_edt = null;
    target.num_tv = null;
    target.refreshLayout = null;
    target.human_company_rv = null;

    // Detaching removes the listener's reference to the fragment, so the view no longer keeps it
    // reachable.
    screenCompanyIvView.setOnClickListener(null);
    screenCompanyIvView = null;
  }
}
