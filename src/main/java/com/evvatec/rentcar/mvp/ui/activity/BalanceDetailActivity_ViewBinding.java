/*
 * Attaches the balance-detail screen's text views and title bar to its activity. The single
 * clickable container, the one with id order_detail_ll, gets a debounced listener that calls the
 * activity's OnClick. The constructor and unbind() must cover the same set of fields, and unbind()
 * can run only once.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
    private BalanceDetailActivity target;

    /**
     * The only clickable view, kept so that unbind() can remove its listener; it is not stored on
     * the activity.
     */
    private View orderDetailLlView;

    /**
     * Uses the decor view, so the activity's layout must already be set.
     */
    public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id in the list below that is missing from the layout makes construction throw.
     */
    public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.plain_tv = Utils.findRequiredViewAsType(source, R.id.plain_tv, "field 'plain_tv'", TextView.class);
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        // The SuperTextView class in the lookup must match the view in the layout, or the cast
        // check throws.
        target.pd_tv = Utils.findRequiredViewAsType(source, R.id.pd_tv, "field 'pd_tv'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail_ll, "method 'OnClick'");
        orderDetailLlView = view;
        // Repeated quick taps are ignored, so OnClick launches the order-detail screen once per
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceDetailActivity target = this.target;
        // A second call fails here because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.money_tv = null;
        target.plain_tv = null;
        target.order_num_tv = null;
        target.type_tv = null;
        target.pd_tv = null;

        // Removing the listener drops its captured reference to the activity before the view is
        // released.
        orderDetailLlView.setOnClickListener(null);
        orderDetailLlView = null;
    }
}
