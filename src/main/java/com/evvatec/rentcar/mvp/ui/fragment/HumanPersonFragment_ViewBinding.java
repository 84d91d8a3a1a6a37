/*
 * Connects HumanPersonFragment to its inflated layout: the constructor finds the title bar, list,
 * search box and refresh layout by id and stores them in the fragment's fields. It also sends
 * clicks on the filter icon to the fragment's OnClick through a listener that ignores rapid
 * repeated taps. unbind undoes all of this and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HumanPersonFragment_ViewBinding implements Unbinder {
  private HumanPersonFragment target;

  private View view7f090549;

  public HumanPersonFragment_ViewBinding(final HumanPersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so the
    // layout must contain all four views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.human_person_rv = Utils.findRequiredViewAsType(source, R.id.human_person_rv, "field 'human_person_rv'", RecyclerView.class);
    target.search_content_edt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'search_content_edt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.screen_person_iv, "method 'OnClick'");
    view7f090549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HumanPersonFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.human_person_rv = null;
    target.search_content_edt = null;
    target.refreshLayout = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
  }
}
