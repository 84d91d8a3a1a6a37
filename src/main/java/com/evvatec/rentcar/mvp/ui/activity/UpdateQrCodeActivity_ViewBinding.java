/*
 * Connects the views of an UpdateQrCodeActivity layout to the activity's fields and sends clicks
 * on two of them to the activity's OnClick method, then undoes all of this on unbind. The
 * constructor looks up each required view by id and casts it when the field has a concrete widget
 * type. It keeps the two clickable views in private fields so that unbind can detach their
 * listeners. unbind may run only once after construction, because a second call finds target
 * already null and throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpdateQrCodeActivity_ViewBinding implements Unbinder {
  private UpdateQrCodeActivity target;

  private View viewImageEq;

  private View viewCommitTv;

  @UiThread
  public UpdateQrCodeActivity_ViewBinding(UpdateQrCodeActivity target) {
    // With no explicit root, views are searched in the window's decor view, so this form works
    // only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateQrCodeActivity_ViewBinding(final UpdateQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.qr_et = Utils.findRequiredViewAsType(source, R.id.qr_et, "field 'qr_et'", EditText.class);
    // image_eq is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.image_eq, "field 'image_eq' and method 'OnClick'");
    target.image_eq = Utils.castView(view, R.id.image_eq, "field 'image_eq'", ImageView.class);
    viewImageEq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view along, so OnClick must tell image_eq and commit_tv
        // apart by id.
        target.OnClick(p0);
      }
    });
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.imageSearch, "field 'imageSearch'", ImageView.class);
    // commit_tv has no field in the activity, so viewCommitTv is the only reference left for
    // detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
    viewCommitTv = view;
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
    UpdateQrCodeActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.qr_et = null;
    target.image_eq = null;
    target.info_rv = null;
    target.refresh_layout = null;
    target.et_search = null;
    target.rl_car = null;
    target.imageSearch = null;

    // Listeners are removed before the references are dropped, so neither view calls back into the
    // activity afterwards.
    viewImageEq.setOnClickListener(null);
    viewImageEq = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
  }
}
