/*
 * Binds the views of EditAndAddBranchStoreActivity's layout to its package-private fields and
 * sends clicks on the address label and on to_location_tv to its OnClick method. Lookups use
 * ButterKnife's required-view helpers, whose description strings name the field or method when a
 * view is missing or has the wrong type. unbind reverses all of this and may be called only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class EditAndAddBranchStoreActivity_ViewBinding implements Unbinder {
    private EditAndAddBranchStoreActivity target;

    /**
     * These are the views that received click listeners; they are kept so that unbind can detach
     * those listeners.
     */
    private View view2131296336;
    private View view2131297776;

    public EditAndAddBranchStoreActivity_ViewBinding(EditAndAddBranchStoreActivity target) {
        // Searches the activity's entire window for the views.
        this(target, target.getWindow().getDecorView());
    }

    public EditAndAddBranchStoreActivity_ViewBinding(final EditAndAddBranchStoreActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        // address_tv is both a field and a click source, so it is looked up once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'OnClick'");
        target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
        view2131296336 = view;
        // A debouncing listener drops rapid repeated taps, so a double tap opens the picker only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
        target.account_et = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'account_et'", EditText.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.name_num_tv = Utils.findRequiredViewAsType(source, R.id.name_num_tv, "field 'name_num_tv'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        // to_location_tv has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.to_location_tv, "method 'OnClick'");
        view2131297776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditAndAddBranchStoreActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.address_tv = null;
        target.address_et = null;
        target.account_et = null;
        target.pwd_et = null;
        target.name_et = null;
        target.name_num_tv = null;
        target.phone_et = null;

        // Removing the listeners stops these views from calling back into the released activity.
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131297776.setOnClickListener(null);
        view2131297776 = null;
    }
}
