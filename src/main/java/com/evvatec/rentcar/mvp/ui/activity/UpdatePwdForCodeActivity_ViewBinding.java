/*
 * Looks up the title bar, code input and code button in the activity's view tree and stores them
 * in the activity's fields. Clicks on the code button and the next button go to the activity's
 * OnClick through debouncing listeners; unbind later clears all of this.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class UpdatePwdForCodeActivity_ViewBinding implements Unbinder {
  private UpdatePwdForCodeActivity target;

  /**
   * Holds the code button so unbind can detach its click listener.
   */
  private View view2131296759;

  /**
   * Holds the next button, which has no activity field, only so its listener can be removed.
   */
  private View view2131297252;

  public UpdatePwdForCodeActivity_ViewBinding(UpdatePwdForCodeActivity target) {
    // With the window's decor view as the root, every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdForCodeActivity_ViewBinding(final UpdatePwdForCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // findRequiredView throws if the id is absent; the quoted description only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'OnClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", SuperTextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'OnClick'");
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdForCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind reaches the null check and
    // throws.
    this.target = null;

    target.mTitleBar = null;
    target.code_et = null;
    target.get_code_tv = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
  }
}
