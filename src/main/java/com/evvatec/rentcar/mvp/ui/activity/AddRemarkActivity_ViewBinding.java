/*
 * Assigns AddRemarkActivity's three view fields from a view hierarchy and clears them again in
 * unbind. It attaches no listeners, so this binding adds nothing for the activity's own click
 * handling to clear.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class AddRemarkActivity_ViewBinding implements Unbinder {
    private AddRemarkActivity target;

    public AddRemarkActivity_ViewBinding(AddRemarkActivity target) {
        // Searching the decor view requires the content view to already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddRemarkActivity_ViewBinding(AddRemarkActivity target, View source) {
        this.target = target;

        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.tvProt = Utils.findRequiredViewAsType(source, R.id.tvProt, "field 'tvProt'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        AddRemarkActivity target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.tvProt = null;
        target.mTitleBar = null;
    }
}
