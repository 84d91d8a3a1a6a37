/*
 * Fills three view fields of HSettlementRecordActivity from a root view and routes clicks on the
 * screen_iv view to the activity's OnClick method. unbind nulls the fields and removes the click
 * listener. Every lookup fails immediately if its id is absent, or for typed fields if the view
 * has another type.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;

public class HSettlementRecordActivity_ViewBinding implements Unbinder
{
    private HSettlementRecordActivity target;

    /**
     * Keeps the clicked view so unbind can remove its listener.
     */
    private View view2131297608;

    public HSettlementRecordActivity_ViewBinding(HSettlementRecordActivity target)
    {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HSettlementRecordActivity_ViewBinding(final HSettlementRecordActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        target.settlement_record_rv = Utils.findRequiredViewAsType(source, R.id.settlement_record_rv, "field 'settlement_record_rv'", RecyclerView.class);
        // The quoted text names the bound method in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.screen_iv, "method 'OnClick'");
        view2131297608 = view;
        // The debouncing listener drops further clicks that follow a handled click too quickly,
        // then passes the view to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        HSettlementRecordActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.price_tv = null;
        target.settlement_record_rv = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous listener.
        view2131297608.setOnClickListener(null);
        view2131297608 = null;
    }
}
