/*
 * Binds ContractTemplateActivity's title bar and content edit field and sends debounced clicks on
 * the commit view to its OnClick. The constructor does every lookup once and throws on a missing
 * or mistyped id. unbind nulls the fields, removes the listener, and throws if called again.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ContractTemplateActivity_ViewBinding implements Unbinder {
  private ContractTemplateActivity target;

  private View commitTvView;

  public ContractTemplateActivity_ViewBinding(ContractTemplateActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContractTemplateActivity_ViewBinding(final ContractTemplateActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    // The commit view has no field on the activity, so only this binding holds it.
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
    ContractTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeat call into an IllegalStateException.
    this.target = null;

    target.mTitleBar = null;
    target.content_et = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
