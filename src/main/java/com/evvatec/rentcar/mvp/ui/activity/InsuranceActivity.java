/*
 * Shows a paged list of insurance renewal records, and opening a record starts
 * InsuranceDetailActivity. Pull-to-refresh sets page to 1 and load-more raises it; both ask the
 * presenter through policys, and the result returns through handleMessage with what 0. The page
 * value at that point decides whether the result replaces the list or is added to its end. mData
 * is the same list object the adapter draws from, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceBean;
import com.evvatec.rentcar.mvp.presenter.InsurancePresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ================================================
 * Description:保险续费
 */
public class InsuranceActivity extends BaseActivity<InsurancePresenter> implements IView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * These three views are set by InsuranceActivity_ViewBinding and stay null until binding has
     * run, which must happen before initData uses them.
     */
    TitleBar mTitleBar;
    RecyclerView insurance_rv;
    SmartRefreshLayout refresh_layout;

    private BaseQuickAdapter<InsuranceBean.DataBean, BaseViewHolder> mAdapter;
    private List<InsuranceBean.DataBean> mData = new ArrayList<>();
    /**
     * Page number of the latest request; 1 means a fresh list and any higher value means an
     * appended page.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insurance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("保险续费");
        mTitleBar.setLeftButtonListener(v -> killMyself());

        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the first page is loaded through the same path as a
        // manual pull.
        refresh_layout.autoRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        insurance_rv.setLayoutManager(layoutManager);
        // Each row shows the record's pay type and order time as they arrive from the bean,
        // without the label mapping or date formatting that the detail screen applies.
        mAdapter = new BaseQuickAdapter<InsuranceBean.DataBean, BaseViewHolder>(R.layout.item_insurance_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, InsuranceBean.DataBean item) {
                helper.setText(R.id.pay_type_tv, "支付方式：" + item.getPay_type());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                helper.setText(R.id.order_time_tv, "续费日期：" + item.getOrder_time());
            }
        };
        insurance_rv.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so binding must come
        // before it.
        mAdapter.bindToRecyclerView(insurance_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                InsuranceBean result = (InsuranceBean) message.obj;
                // Example: a pull sets page to 1, so the old rows are cleared and the refresh
                // indicator stops; a load-more sets page to 2, so the new rows go after the
                // existing ones.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                mData.addAll(result.getData());
                mAdapter.notifyDataSetChanged();
                // Called for both refresh and load-more results, so the footer indicator stops in
                // either case.
                refresh_layout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, InsuranceDetailActivity.class);
        // The order id is turned into a string by concatenation because InsuranceDetailActivity
        // reads the "id" extra with getStringExtra.
        intent.putExtra("id", mData.get(position).getOrder_id() + "");
        launchActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves forward before the request, so the response that arrives sees the new
        // page number in handleMessage.
        page = page + 1;
        mPresenter.policys(Message.obtain(this, "1"), page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.policys(Message.obtain(this, "1"), page);
    }

    @Override
    public InsurancePresenter obtainPresenter() {
        return new InsurancePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
