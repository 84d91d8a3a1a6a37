/*
 * Wires the set-password screen into SetPwdActivity. Each required view is looked up by id under
 * the source view, cast, and stored in the activity's field. The two eye icons, the commit button
 * and the service link get click listeners that all forward to the single OnClick method.
 * References to those four clickable views are kept here so that unbind can detach their listeners
 * and clear every field; unbind may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;

    /**
     * Held only so unbind can remove the listener; the commit and service views have no field in
     * the activity.
     */
    private View reSeeIvView;
    private View pwdSeeIvView;
    private View commitTvView;
    private View serviceTvView;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
        target.re_pwd_et = Utils.findRequiredViewAsType(source, R.id.re_pwd_et, "field 're_pwd_et'", EditText.class);
        View view;
        // Looked up once and used for both the field and the listener, so both refer to the same
        // view.
        view = Utils.findRequiredView(source, R.id.re_pwd_see_iv, "field 're_pwd_see_iv' and method 'OnClick'");
        target.re_pwd_see_iv = Utils.castView(view, R.id.re_pwd_see_iv, "field 're_pwd_see_iv'", ImageView.class);
        reSeeIvView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches OnClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd_see_iv, "field 'pwd_see_iv' and method 'OnClick'");
        target.pwd_see_iv = Utils.castView(view, R.id.pwd_see_iv, "field 'pwd_see_iv'", ImageView.class);
        pwdSeeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.check_cb = Utils.findRequiredViewAsType(source, R.id.check_cb, "field 'check_cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.commit_tv, "method 'OnClick'");
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_tv, "method 'OnClick'");
        serviceTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second call fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.pwd_et = null;
        target.re_pwd_et = null;
        target.re_pwd_see_iv = null;
        target.pwd_see_iv = null;
        target.check_cb = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        reSeeIvView.setOnClickListener(null);
        reSeeIvView = null;
        pwdSeeIvView.setOnClickListener(null);
        pwdSeeIvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        serviceTvView.setOnClickListener(null);
        serviceTvView = null;
    }
}
