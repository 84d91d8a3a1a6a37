/*
 * Looks up the four views PushRecordDetailActivity shows, a title bar and three text views, and
 * assigns them to its fields. Binding fails at once if any id is missing or has the wrong type,
 * and unbind nulls the fields and may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class PushRecordDetailActivity_ViewBinding implements Unbinder {
  private PushRecordDetailActivity target;

  public PushRecordDetailActivity_ViewBinding(PushRecordDetailActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public PushRecordDetailActivity_ViewBinding(final PushRecordDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the view is absent or not of the given
    // class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PushRecordDetailActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.name_tv = null;
    target.status_tv = null;
    target.info_tv = null;
  }
}
