/*
 * Fills the three view fields of HSearchCompanyActivity from a root view and sets them back to
 * null in unbind. Each lookup fails immediately if its id is missing from the layout or the view
 * is not of the declared type.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HSearchCompanyActivity_ViewBinding implements Unbinder
{
    private HSearchCompanyActivity target;

    public HSearchCompanyActivity_ViewBinding(HSearchCompanyActivity target)
    {
        // Defaults the root to the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public HSearchCompanyActivity_ViewBinding(HSearchCompanyActivity target, View source)
    {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.search_company_rv = Utils.findRequiredViewAsType(source, R.id.search_company_rv, "field 'search_company_rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        HSearchCompanyActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.search_company_rv = null;
        target.refreshLayout = null;
    }
}
