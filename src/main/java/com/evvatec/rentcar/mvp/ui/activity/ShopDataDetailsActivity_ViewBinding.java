/*
 * Looks up each of the ten detail views by id under the source view, casts it, and stores it in
 * the matching ShopDataDetailsActivity field. No click listeners are attached here, and unbind
 * clears every stored field.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class ShopDataDetailsActivity_ViewBinding implements Unbinder {
    private ShopDataDetailsActivity target;

    public ShopDataDetailsActivity_ViewBinding(ShopDataDetailsActivity target) {
        // The decor view is the root of the activity's window, so every view in its content layout
        // can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDataDetailsActivity_ViewBinding(ShopDataDetailsActivity target, View source) {
        this.target = target;

        // Throws if a view id is missing or has another type, naming the field in the message, so
        // the activity's content layout must be set before this runs.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvDetailInventory = Utils.findRequiredViewAsType(source, R.id.tvDetailInventory, "field 'tvDetailInventory'", TextView.class);
        target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tvBatteryType, "field 'tvBatteryType'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tvShopType, "field 'tvShopType'", TextView.class);
        target.tvShelves = Utils.findRequiredViewAsType(source, R.id.tvShelves, "field 'tvShelves'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
        target.tvShopHPrice = Utils.findRequiredViewAsType(source, R.id.tvShopHPrice, "field 'tvShopHPrice'", TextView.class);
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tvShopContent, "field 'tvShopContent'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvSalesVolume, "field 'tvSalesVolume'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDataDetailsActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After the fields are nulled the activity no longer holds its views, and any later use of
        // them throws NullPointerException.
        target.mTitleBar = null;
        target.tvShopName = null;
        target.tvDetailInventory = null;
        target.tvBatteryType = null;
        target.tvShopType = null;
        target.tvShelves = null;
        target.tvShopPrice = null;
        target.tvShopHPrice = null;
        target.tvShopContent = null;
        target.tvSalesVolume = null;
    }
}
