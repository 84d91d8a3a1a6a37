/*
 * Shows a paged, pull-to-refresh list of renew records for the id passed in the launching intent,
 * and opens a detail screen when a row is tapped. initData sets up the title bar, builds the
 * adapter over mData and calls autoRefresh, which leads to onRefresh. onRefresh and onLoadMore set
 * page and ask the presenter for that page. The presenter's reply arrives in handleMessage with
 * what 0: page 1 replaces mData and later pages append to it. The adapter is built over mData, so
 * each change to mData is followed by notifyDataSetChanged.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.RenewRecordBean;
import com.evvatec.rentcar.mvp.presenter.RenewRecordPresenter;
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

public class RenewRecordActivity extends BaseActivity<RenewRecordPresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RecyclerView renew_record_rv;
    private BaseQuickAdapter<RenewRecordBean, BaseViewHolder> mAdapter;
    private List<RenewRecordBean> mData = new ArrayList<>();
    /**
     * Current page number, starting at 1. onRefresh resets it to 1, onLoadMore adds one before
     * each request, and handleMessage reads it to choose between replacing and appending rows.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_renew_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("续费记录");
        initRecyclerView();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        renew_record_rv.setLayoutManager(manager);
        // Each row fills four text views from the bean and puts the status text into the type_tv
        // badge.
        mAdapter = new BaseQuickAdapter<RenewRecordBean, BaseViewHolder>(R.layout.item_renew_record_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RenewRecordBean item) {
                helper.setText(R.id.order_num_tv, item.getPolicy());
                helper.setText(R.id.year_tv, "续费时长：" + item.getPolicy_year() + "年");
                helper.setText(R.id.order_time_tv, "续费日期：" + item.getAdd_time());
                helper.setText(R.id.bx_time_tv, "保障时间：" + item.getBegin_time() +" 至 " + item.getEnd_time());
                SuperTextView view = helper.getView(R.id.type_tv);
                view.setCenterString(item.getStatus());
                view.useShape();
            }
        };
        renew_record_rv.setAdapter(mAdapter);
        // Binding gives setEmptyView(int) a RecyclerView to inflate the no-data layout into, and
        // that layout shows while mData is empty.
        mAdapter.bindToRecyclerView(renew_record_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData directly, which holds because the adapter shows mData in order
        // and no header rows are added here. The bean goes into the intent as an extra, so it must
        // be Serializable or Parcelable.
        launchActivity(new Intent(mContext, RenewDetailActivity.class).putExtra("data", mData.get(position)));
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public RenewRecordPresenter obtainPresenter() {
        return new RenewRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // On page 1 the old rows are dropped before the new ones are added, so a
                // pull-to-refresh replaces the list. For example, page 2 with 10 items after 10
                // shown gives 20 rows.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                // message.obj must hold a List of RenewRecordBean; any other type fails here with
                // a ClassCastException.
                mData.addAll((List<RenewRecordBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the first load-more after a refresh asks for page
        // 2.
        page++;
        // The record id is read from the intent's "id" extra on every request rather than cached.
        mPresenter.carPolicys(Message.obtain(this, "1"),(String) getIntent().getStringExtra("id"), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.carPolicys(Message.obtain(this, "1"),(String) getIntent().getStringExtra("id"), page);
    }
}
