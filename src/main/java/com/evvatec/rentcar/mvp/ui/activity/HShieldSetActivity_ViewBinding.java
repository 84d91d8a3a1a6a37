/*
 * Fills three view fields of HShieldSetActivity from a root view and routes clicks on the
 * add_shield_ll view to the activity's OnClick method. unbind nulls the fields and removes the
 * click listener. Every lookup fails immediately if its id is missing, or for typed fields if the
 * view is not a SwipeRecyclerView, TitleBar or SmartRefreshLayout as declared.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HShieldSetActivity_ViewBinding implements Unbinder
{
    private HShieldSetActivity target;

    /**
     * Holds the clickable view so unbind can take its listener off.
     */
    private View view2131296329;

    public HShieldSetActivity_ViewBinding(HShieldSetActivity target)
    {
        // Defaults the root to the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public HShieldSetActivity_ViewBinding(final HShieldSetActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.shield_rv = Utils.findRequiredViewAsType(source, R.id.shield_rv, "field 'shield_rv'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The quoted text names the bound method in the error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.add_shield_ll, "method 'OnClick'");
        view2131296329 = view;
        // Quick repeat clicks are suppressed by the debouncing listener, which limits how often
        // the search screen can be started.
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
        HShieldSetActivity target = this.target;
        // A repeated unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.shield_rv = null;
        target.refreshLayout = null;

        // Detaching the listener keeps the view from holding the activity after unbind.
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }
}
