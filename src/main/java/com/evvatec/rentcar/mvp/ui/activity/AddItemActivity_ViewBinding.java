/*
 * Binds AddItemActivity's views into its fields and sends clicks on six of its text views to the
 * activity's OnClick. The one-argument constructor binds against the window decor view; the
 * two-argument one takes any view hierarchy as the source. Every lookup is a required find, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field. The
 * six clickable views are also kept here so that unbind can detach their listeners. unbind
 * reverses both steps and may run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class AddItemActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    private AddItemActivity target;

    /**
     * These plain View references exist only so unbind can remove the click listeners after the
     * activity's own fields have been set to null.
     */
    private View tvChargeView;
    private View tvChangePowerView;
    private View tvOrdinaryCarView;
    private View tvIntelligentVhicleView;
    private View tvOpenSwitchView;
    private View tvCloseSwitchView;

    public AddItemActivity_ViewBinding(AddItemActivity target) {
        // The whole decor view is searched, so this constructor must run after the activity's
        // content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddItemActivity_ViewBinding(final AddItemActivity target, View source) {
        this.target = target;

        // The quoted description names the field, not the id, and appears in the exception raised
        // when the view is missing or has the wrong type; shop_img_rv is bound to id
        // car_type_img_rv.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.shop_img_rv = Utils.findRequiredViewAsType(source, R.id.car_type_img_rv, "field 'shop_img_rv'", RecyclerView.class);
        // One local is reused for each clickable view: it is looked up, cast into the activity
        // field, kept as a View and given a listener.
        View view;
        // Finding and casting are done separately because the same view is needed both as a
        // TextView field and as an untyped View for listener removal.
        view = Utils.findRequiredView(source, R.id.tvCharge, "field 'tvCharge' and method 'OnClick'");
        target.tvCharge = Utils.castView(view, R.id.tvCharge, "field 'tvCharge'", TextView.class);
        tvChargeView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before clicks are
        // re-enabled on the main thread, so quick double taps do not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same OnClick, so the activity has to tell the sources
                // apart from the view it receives, for example by its id.
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvChangePower, "field 'tvChangePower' and method 'OnClick'");
        target.tvChangePower = Utils.castView(view, R.id.tvChangePower, "field 'tvChangePower'", TextView.class);
        tvChangePowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvOrdinaryCar, "field 'tvOrdinaryCar' and method 'OnClick'");
        target.tvOrdinaryCar = Utils.castView(view, R.id.tvOrdinaryCar, "field 'tvOrdinaryCar'", TextView.class);
        tvOrdinaryCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvIntelligentVhicle, "field 'tvIntelligentVhicle' and method 'OnClick'");
        target.tvIntelligentVhicle = Utils.castView(view, R.id.tvIntelligentVhicle, "field 'tvIntelligentVhicle'", TextView.class);
        tvIntelligentVhicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // These edit fields only get field bindings with no listeners, so their input is read by
        // the activity when it needs it.
        target.ercode_et = Utils.findRequiredViewAsType(source, R.id.ercode_et, "field 'ercode_et'", EditText.class);
        target.edCarPrice = Utils.findRequiredViewAsType(source, R.id.edCarPrice, "field 'edCarPrice'", EditText.class);
        target.ed_h_price = Utils.findRequiredViewAsType(source, R.id.ed_h_price, "field 'ed_h_price'", EditText.class);
        target.edStock = Utils.findRequiredViewAsType(source, R.id.edStock, "field 'edStock'", EditText.class);
        target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvOpenSwitch, "field 'tvOpenSwitch' and method 'OnClick'");
        target.tvOpenSwitch = Utils.castView(view, R.id.tvOpenSwitch, "field 'tvOpenSwitch'", TextView.class);
        tvOpenSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCloseSwitch, "field 'tvCloseSwitch' and method 'OnClick'");
        target.tvCloseSwitch = Utils.castView(view, R.id.tvCloseSwitch, "field 'tvCloseSwitch'", TextView.class);
        tvCloseSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The remaining edit fields are bound the same way, field only.
        target.ed_ds_time_1 = Utils.findRequiredViewAsType(source, R.id.ed_ds_time_1, "field 'ed_ds_time_1'", EditText.class);
        target.ed_ds_time_2 = Utils.findRequiredViewAsType(source, R.id.ed_ds_time_2, "field 'ed_ds_time_2'", EditText.class);
        target.ed_ds_time_3 = Utils.findRequiredViewAsType(source, R.id.ed_ds_time_3, "field 'ed_ds_time_3'", EditText.class);
        target.ed_ds_time_4 = Utils.findRequiredViewAsType(source, R.id.ed_ds_time_4, "field 'ed_ds_time_4'", EditText.class);
        target.ed_ds_time_5 = Utils.findRequiredViewAsType(source, R.id.ed_ds_time_5, "field 'ed_ds_time_5'", EditText.class);
        target.ed_all_ds_price = Utils.findRequiredViewAsType(source, R.id.ed_all_ds_price, "field 'ed_all_ds_price'", EditText.class);
        target.ed_ds_time = Utils.findRequiredViewAsType(source, R.id.ed_ds_time, "field 'ed_ds_time'", EditText.class);
        target.edMaximumSpeed = Utils.findRequiredViewAsType(source, R.id.edMaximumSpeed, "field 'edMaximumSpeed'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared below.
        AddItemActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.shop_img_rv = null;
        target.tvCharge = null;
        target.tvChangePower = null;
        target.tvOrdinaryCar = null;
        target.tvIntelligentVhicle = null;
        target.ercode_et = null;
        target.edCarPrice = null;
        target.ed_h_price = null;
        target.edStock = null;
        target.ed_content = null;
        target.tvOpenSwitch = null;
        target.tvCloseSwitch = null;
        target.ed_ds_time_1 = null;
        target.ed_ds_time_2 = null;
        target.ed_ds_time_3 = null;
        target.ed_ds_time_4 = null;
        target.ed_ds_time_5 = null;
        target.ed_all_ds_price = null;
        target.ed_ds_time = null;
        target.edMaximumSpeed = null;

        // The listeners capture the final target, so removing them stops these views from keeping
        // a reference to the activity after unbind.
        tvChargeView.setOnClickListener(null);
        tvChargeView = null;
        tvChangePowerView.setOnClickListener(null);
        tvChangePowerView = null;
        tvOrdinaryCarView.setOnClickListener(null);
        tvOrdinaryCarView = null;
        tvIntelligentVhicleView.setOnClickListener(null);
        tvIntelligentVhicleView = null;
        tvOpenSwitchView.setOnClickListener(null);
        tvOpenSwitchView = null;
        tvCloseSwitchView.setOnClickListener(null);
        tvCloseSwitchView = null;
    }
}
