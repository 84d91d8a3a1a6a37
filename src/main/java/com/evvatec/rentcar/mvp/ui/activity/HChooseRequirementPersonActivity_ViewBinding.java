/*
 * Attaches HChooseRequirementPersonActivity's search box, list, counter, select-all text and add
 * icon to views in its layout. Clicks on select-all, add, the back arrow and the commit view all
 * go to the activity's single OnClick, which tells them apart by view id. Each clickable view is
 * stored so unbind can remove its listener, and unbind then nulls every field it filled.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class HChooseRequirementPersonActivity_ViewBinding implements Unbinder {
  private HChooseRequirementPersonActivity target;

  private View view2131296529;

  private View view2131296332;

  private View view2131296921;

  private View view2131296560;

  @UiThread
  public HChooseRequirementPersonActivity_ViewBinding(HChooseRequirementPersonActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HChooseRequirementPersonActivity_ViewBinding(final HChooseRequirementPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so
    // the layout must contain each of these ids.
    target.search_content_edt = Utils.findRequiredViewAsType(source, R.id.search_content_edt, "field 'search_content_edt'", EditText.class);
    target.choose_station_person_rv = Utils.findRequiredViewAsType(source, R.id.choose_station_person_rv, "field 'choose_station_person_rv'", RecyclerView.class);
    target.choose_count_tv = Utils.findRequiredViewAsType(source, R.id.choose_count_tv, "field 'choose_count_tv'", TextView.class);
    // choose_all_tv is both a field and a click source: it is found once as a View, cast for the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.choose_all_tv, "field 'choose_all_tv' and method 'OnClick'");
    target.choose_all_tv = Utils.castView(view, R.id.choose_all_tv, "field 'choose_all_tv'", TextView.class);
    view2131296529 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, limiting repeat taps such as a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // add_tv is bound the same way: one lookup serves as both the ImageView field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'OnClick'");
    target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", ImageView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_left_return and commit_tv are only click sources and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_left_return, "method 'OnClick'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    view2131296560 = view;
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
    HChooseRequirementPersonActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_content_edt = null;
    target.choose_station_person_rv = null;
    target.choose_count_tv = null;
    target.choose_all_tv = null;
    target.add_tv = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
