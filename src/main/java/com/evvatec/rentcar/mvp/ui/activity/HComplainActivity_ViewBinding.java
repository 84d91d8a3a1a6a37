/*
 * Connects HComplainActivity's annotated view fields to layout views by id, and sends clicks on
 * the image view and the commit button to its OnClick method. The constructor looks up and assigns
 * every view first, then attaches the click listeners. unbind clears the same fields and listeners
 * once and throws if it is called again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HComplainActivity_ViewBinding implements Unbinder {
  private HComplainActivity target;

  private View view2131298145;

  private View view2131296560;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public HComplainActivity_ViewBinding(HComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HComplainActivity_ViewBinding(final HComplainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has the wrong type,
    // naming the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.push_no_tv = Utils.findRequiredViewAsType(source, R.id.push_no_tv, "field 'push_no_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.site_name_tv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'site_name_tv'", TextView.class);
    target.settlement_txt_tv = Utils.findRequiredViewAsType(source, R.id.settlement_txt_tv, "field 'settlement_txt_tv'", TextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.count_text_tv = Utils.findRequiredViewAsType(source, R.id.count_text_tv, "field 'count_text_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_img_iv, "field 'up_img_iv' and method 'OnClick'");
    target.up_img_iv = Utils.castView(view, R.id.up_img_iv, "field 'up_img_iv'", ImageView.class);
    // Kept so that unbind can detach the listener later.
    view2131298145 = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps a double tap from
    // opening the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The commit button is looked up only for its click, because the activity has no field for it.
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
  public void unbind() {
    HComplainActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.push_no_tv = null;
    target.status_tv = null;
    target.name_tv = null;
    target.company_name_tv = null;
    target.site_name_tv = null;
    target.settlement_txt_tv = null;
    target.content_et = null;
    target.count_text_tv = null;
    target.up_img_iv = null;

    // Removing the listeners drops their references to the activity held by the views.
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
