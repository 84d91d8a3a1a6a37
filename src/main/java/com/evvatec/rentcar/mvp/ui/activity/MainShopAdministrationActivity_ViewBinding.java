/*
 * Binds MainShopAdministrationActivity's title bar, list and refresh layout from a root view, and
 * sends clicks on add_shop_type_tv to the activity's OnClick. It keeps that view so unbind can
 * remove its listener. unbind throws if called twice.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainShopAdministrationActivity_ViewBinding implements Unbinder {
    private MainShopAdministrationActivity target;

    private View addShopTypeTvView;

    public MainShopAdministrationActivity_ViewBinding(MainShopAdministrationActivity target) {
        // The default root is the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public MainShopAdministrationActivity_ViewBinding(final MainShopAdministrationActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.car_type_rv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'car_type_rv'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        // The add-shop view is not stored in the activity. Only this class holds it, for
        // unbinding.
        View view = Utils.findRequiredView(source, R.id.add_shop_type_tv, "method 'OnClick'");
        addShopTypeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainShopAdministrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw.
        this.target = null;

        target.mTitleBar = null;
        target.car_type_rv = null;
        target.refresh_layout = null;

        addShopTypeTvView.setOnClickListener(null);
        addShopTypeTvView = null;
    }
}
