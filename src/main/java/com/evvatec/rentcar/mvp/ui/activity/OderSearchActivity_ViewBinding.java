/*
 * Looks up the views of an OderSearchActivity under a root view and stores them in the activity's
 * fields, then attaches click listeners to four of them. Each listener forwards to the activity's
 * single OnClick method. unbind reverses both steps and may run only once per instance: a second
 * call throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity, plus the four clickable views whose listeners must be removed again.
 */
public class OderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks these bindings as already cleared.
   */
  private OderSearchActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can detach their listeners.
   * They also cover iv_left_return, which has no field on the activity.
   */
  private View view2131296361;

  private View view2131297616;

  private View view2131297818;

  private View view2131296921;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs, or the required lookups fail.
   */
  public OderSearchActivity_ViewBinding(OderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OderSearchActivity_ViewBinding(final OderSearchActivity target, View source) {
    this.target = target;

    // Reused for each view that receives a listener, so the same instance is both cast into the
    // field and stored for unbind.
    View view;
    // findRequiredViewAsType raises an error when the id is absent or the view has another type.
    // The quoted description names the field in that error message.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.search_rv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    // Looked up as a plain View first and cast afterwards, so the uncast reference can be kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296361 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners call the same
    // OnClick, so the activity must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three containers and the history list are bound as required views, so the layout must
    // contain every one of them.
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.llOder = Utils.findRequiredViewAsType(source, R.id.llOder, "field 'llOder'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCleaner, "field 'tvCleaner' and method 'OnClick'");
    target.tvCleaner = Utils.castView(view, R.id.tvCleaner, "field 'tvCleaner'", TextView.class);
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here to cbHT, the drawer and the checkboxes and text views inside it are bound as
    // fields only. Any click handling for them is set up by the activity itself.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rbCustom, "field 'rbCustom'", CheckBox.class);
    target.tvToDay = Utils.findRequiredViewAsType(source, R.id.tvToDay, "field 'tvToDay'", CheckBox.class);
    target.tvQueryTime = Utils.findRequiredViewAsType(source, R.id.tvQueryTime, "field 'tvQueryTime'", TextView.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", CheckBox.class);
    target.rbYY = Utils.findRequiredViewAsType(source, R.id.rbYY, "field 'rbYY'", CheckBox.class);
    target.rbSY = Utils.findRequiredViewAsType(source, R.id.rbSY, "field 'rbSY'", CheckBox.class);
    target.rbLY = Utils.findRequiredViewAsType(source, R.id.rbLY, "field 'rbLY'", CheckBox.class);
    target.rbYQ = Utils.findRequiredViewAsType(source, R.id.rbYQ, "field 'rbYQ'", CheckBox.class);
    target.rbFX = Utils.findRequiredViewAsType(source, R.id.rbFX, "field 'rbFX'", CheckBox.class);
    target.rbXZ = Utils.findRequiredViewAsType(source, R.id.rbXZ, "field 'rbXZ'", CheckBox.class);
    target.rbWBD = Utils.findRequiredViewAsType(source, R.id.rbWBD, "field 'rbWBD'", CheckBox.class);
    target.rbDZF = Utils.findRequiredViewAsType(source, R.id.rbDZF, "field 'rbDZF'", CheckBox.class);
    target.rbYZF = Utils.findRequiredViewAsType(source, R.id.rbYZF, "field 'rbYZF'", CheckBox.class);
    target.tbYWC = Utils.findRequiredViewAsType(source, R.id.tbYWC, "field 'tbYWC'", CheckBox.class);
    target.rbDGH = Utils.findRequiredViewAsType(source, R.id.rbDGH, "field 'rbDGH'", CheckBox.class);
    target.rbYWY = Utils.findRequiredViewAsType(source, R.id.rbYWY, "field 'rbYWY'", CheckBox.class);
    target.rbYYQ = Utils.findRequiredViewAsType(source, R.id.rbYYQ, "field 'rbYYQ'", CheckBox.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvQK = Utils.findRequiredViewAsType(source, R.id.tvQK, "field 'tvQK'", TextView.class);
    target.rbZFB = Utils.findRequiredViewAsType(source, R.id.rbZFB, "field 'rbZFB'", CheckBox.class);
    target.cbWX = Utils.findRequiredViewAsType(source, R.id.cbWX, "field 'cbWX'", CheckBox.class);
    target.cbHT = Utils.findRequiredViewAsType(source, R.id.cbHT, "field 'cbHT'", CheckBox.class);
    // The description mentions only the method, because this view is kept here just for its
    // listener and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_left_return, "method 'OnClick'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the guard and the field clearing below work on the same
    // reference after this.target is reset.
    OderSearchActivity target = this.target;
    // A second unbind on the same instance fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no views after unbind. Code that
    // reads these fields later gets null.
    target.search_et = null;
    target.refresh_layout = null;
    target.search_rv = null;
    target.back = null;
    target.edSearch = null;
    target.search = null;
    target.llHistory = null;
    target.llOder = null;
    target.llNoData = null;
    target.recyclerHistory = null;
    target.tvCleaner = null;
    target.drawerLayout = null;
    target.rbCustom = null;
    target.tvToDay = null;
    target.tvQueryTime = null;
    target.rbQT = null;
    target.rbYY = null;
    target.rbSY = null;
    target.rbLY = null;
    target.rbYQ = null;
    target.rbFX = null;
    target.rbXZ = null;
    target.rbWBD = null;
    target.rbDZF = null;
    target.rbYZF = null;
    target.tbYWC = null;
    target.rbDGH = null;
    target.rbYWY = null;
    target.rbYYQ = null;
    target.tvSure = null;
    target.tvEmpty = null;
    target.tvQK = null;
    target.rbZFB = null;
    target.cbWX = null;
    target.cbHT = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives it does not keep it reachable.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
