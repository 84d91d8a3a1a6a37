/*
 * Connects LoginRegisterActivity's view fields and tab clicks to its layout as a butterknife
 * Unbinder, and unbind undoes all of it.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
    private LoginRegisterActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's fields are cleared.
     */
    private View loginTvView, registerTvView;

    public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
        // Searching from the window's decor view covers the whole activity layout, so the content
        // view must already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so dropping or retyping one of these views fails at bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

        View login_tv = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'OnClick'");
        target.login_tv = Utils.castView(login_tv, R.id.login_tv, "field 'login_tv'", TextView.class);

        loginTvView = login_tv;
        // Both tabs call the same OnClick, which tells them apart by view id. The debouncing
        // listener drops repeat clicks that arrive in quick succession.
        login_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View register_tv = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'OnClick'");
        target.register_tv = Utils.castView(register_tv, R.id.register_tv, "field 'register_tv'", TextView.class);

        registerTvView = register_tv;
        register_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once, because a second call finds target null and throws. Clearing
        // the fields and listeners releases the views that the activity and tabs still hold.
        LoginRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.login_tv = null;
        target.register_tv = null;
        target.mTitleBar = null;
        target.bg_iv = null;

        loginTvView.setOnClickListener(null);
        loginTvView = null;
        registerTvView.setOnClickListener(null);
        registerTvView = null;
    }
}
