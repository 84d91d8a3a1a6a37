/*
 * Binds MainActivity's views by resource id from a root view into the activity's fields, and
 * routes clicks on five layouts to the activity's OnClick method. The constructor finds each
 * required view, casts it where a field takes it, and attaches a debounced click listener. It
 * keeps a reference to every view that has a listener so that unbind can detach them. unbind
 * clears the activity's fields and those listeners and may run only once, since a second call
 * throws.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the listeners. Of the five clickable layouts, only tf_ll is
     * also stored in an activity field.
     */
    private View tfLlView;
    private View homeLlView;
    private View productLlView;
    private View mineLlView;
    private View serviceLlView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.main_frame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'main_frame'", FrameLayout.class);
        target.home_iv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'home_iv'", ImageView.class);
        // The description string is used only in the error raised when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.tf_ll, "field 'tf_ll' and method 'OnClick'");
        target.tf_ll = Utils.castView(view, R.id.tf_ll, "field 'tf_ll'", LinearLayout.class);
        tfLlView = view;
        // A debounced listener drops a rapid second tap instead of calling OnClick twice. Every
        // layout forwards to the same OnClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.product_iv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'product_iv'", ImageView.class);
        target.tf_iv = Utils.findRequiredViewAsType(source, R.id.tf_iv, "field 'tf_iv'", ImageView.class);
        target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", ImageView.class);
        target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
        target.product_tv = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'product_tv'", TextView.class);
        target.tf_tv = Utils.findRequiredViewAsType(source, R.id.tf_tv, "field 'tf_tv'", TextView.class);
        target.mine_tv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mine_tv'", TextView.class);
        // home_ll and the layouts after it get a click listener but no activity field, so the
        // activity can only see them as the view passed to OnClick.
        view = Utils.findRequiredView(source, R.id.home_ll, "method 'OnClick'");
        homeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_ll, "method 'OnClick'");
        productLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll, "method 'OnClick'");
        mineLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_ll, "method 'OnClick'");
        serviceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later unbind call hits the
        // guard above.
        this.target = null;

        target.main_frame = null;
        target.home_iv = null;
        target.tf_ll = null;
        target.product_iv = null;
        target.tf_iv = null;
        target.mine_iv = null;
        target.home_tv = null;
        target.product_tv = null;
        target.tf_tv = null;
        target.mine_tv = null;

        // Detaching each listener drops the anonymous listener's reference to the activity held by
        // a view that may outlive it.
        tfLlView.setOnClickListener(null);
        tfLlView = null;
        homeLlView.setOnClickListener(null);
        homeLlView = null;
        productLlView.setOnClickListener(null);
        productLlView = null;
        mineLlView.setOnClickListener(null);
        mineLlView = null;
        serviceLlView.setOnClickListener(null);
        serviceLlView = null;
    }
}
