/*
 * Shows a company search screen with a title bar, a refresh layout and a vertical list. initData
 * wires the back button, sets the title and builds the list. The list is filled locally with the
 * integers 0 to 4, and each row uses the item layout without binding any data into it, so every
 * row shows the layout as designed. The presenter is built from the app component. Messages sent
 * back to this view are accepted but have no handling cases.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HSearchCompanyPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HSearchCompanyActivity extends BaseActivity<HSearchCompanyPresenter> implements IView
{
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_company_rv)
    RecyclerView search_company_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    private List<Integer> mData = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // The left title-bar button closes this screen.
        mTitleBar.setLeftButtonListener(v->killMyself());
        mTitleBar.setTitleText("公司检索");

        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // mData is never cleared, so each call appends five more entries; one call leaves five
        // rows, 0 through 4.
        for (int i=0;i<5;i++)
        {
            mData.add(i);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_company_rv.setLayoutManager(layoutManager);
        // The adapter reads mData by reference, and convert sets nothing, so the item value never
        // reaches the row view.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_search_company_rv, mData)
        {
            @Override
            protected void convert(BaseViewHolder helper, Integer item)
            {

            }
        };
        search_company_rv.setAdapter(mAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_hsearch_company;
    }

    @Override
    public HSearchCompanyPresenter obtainPresenter()
    {
        // The presenter receives the application component looked up from this activity's context.
        return new HSearchCompanyPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // A null message throws here, before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message)
    {
        Preconditions.checkNotNull(message);
        // No cases are defined, so every message what value falls through with no effect.
        switch (message.what)
        {

        }
    }

}
