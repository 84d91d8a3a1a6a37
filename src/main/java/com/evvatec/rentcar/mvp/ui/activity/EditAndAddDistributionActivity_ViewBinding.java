/*
 * Binds the three form fields and the title bar of EditAndAddDistributionActivity's layout, and
 * sends clicks on commit_tv to its OnClick through a debouncing listener. The commit view is kept
 * so that unbind can remove its listener. unbind clears every field, and a second call throws
 * IllegalStateException.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditAndAddDistributionActivity_ViewBinding implements Unbinder {
    private EditAndAddDistributionActivity target;

    /**
     * The commit view is held only so that unbind can detach its listener.
     */
    private View view2131296560;

    public EditAndAddDistributionActivity_ViewBinding(EditAndAddDistributionActivity target) {
        // Looks up views anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public EditAndAddDistributionActivity_ViewBinding(final EditAndAddDistributionActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.rate_et = Utils.findRequiredViewAsType(source, R.id.rate_et, "field 'rate_et'", EditText.class);
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        // commit_tv has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
        view2131296560 = view;
        // Debouncing drops rapid repeated taps, which keeps a double tap from submitting the form
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditAndAddDistributionActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.phone_et = null;
        target.rate_et = null;
        target.name_et = null;

        // Detaching the listener stops later taps from reaching the activity after it is released.
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
    }
}
