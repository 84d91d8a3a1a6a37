/*
 * Finds the activity's four bound views under a root view, assigns them to its fields, and clears
 * them again in unbind. findRequiredViewAsType fails if a view is missing or has another type. The
 * single-argument constructor searches from the window's decor view.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanPersonPushActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HumanPersonPushActivity target;

  public HumanPersonPushActivity_ViewBinding(HumanPersonPushActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public HumanPersonPushActivity_ViewBinding(HumanPersonPushActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.search_content_edt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'search_content_edt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.human_person_push_rv = Utils.findRequiredViewAsType(source, R.id.human_person_push_rv, "field 'human_person_push_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HumanPersonPushActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.search_content_edt = null;
    target.refreshLayout = null;
    target.human_person_push_rv = null;
  }
}
