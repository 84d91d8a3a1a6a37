/*
 * Binds ECompanyListActivity's title bar, search field and company list to its fields, and routes
 * clicks on search, all and commit to its OnClick method. unbind clears the fields and listeners
 * and refuses a second call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ECompanyListActivity_ViewBinding implements Unbinder {
  private ECompanyListActivity target;

  /**
   * Each clickable view is held only so that unbind can detach its listener.
   */
  private View searchTvView;

  private View allTvView;

  private View commitTvView;

  public ECompanyListActivity_ViewBinding(ECompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECompanyListActivity_ViewBinding(final ECompanyListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.company_rv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'company_rv'", RecyclerView.class);
    searchTvView = Utils.findRequiredView(source, R.id.search_tv, "method 'OnClick'");
    // Debounced listeners ignore a second tap until a posted re-enable has run, so a double tap on
    // commit or all calls setResult and killMyself once.
    searchTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    allTvView = Utils.findRequiredView(source, R.id.all_tv, "method 'OnClick'");
    allTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    commitTvView = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    commitTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ECompanyListActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity holds no view references after unbind.
    target.mTitleBar = null;
    target.search_et = null;
    target.company_rv = null;

    // Detaching each listener removes the reference it holds to the activity.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
