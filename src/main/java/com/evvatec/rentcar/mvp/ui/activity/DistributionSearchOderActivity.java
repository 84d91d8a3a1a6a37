/*
 * Searches distribution orders by keyword and lists them in pages of ten, with pull-to-refresh and
 * load-more. A keyword comes from the search field on the keyboard search action or a tap on the
 * search icon; it is stored in search and a refresh is started. onRefresh resets page to 1 and
 * onLoadMore increments it, and both ask the presenter for that page. handleMessage receives the
 * result, replaces the list on page 1 or appends to it otherwise, and ends both animations.
 * Tapping a row opens OrderDetailActivity for its order.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.FXbean;
import com.evvatec.rentcar.mvp.presenter.DistributionSearchOderPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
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
 * 分销订单搜索
 */
public class DistributionSearchOderActivity extends BaseActivity<DistributionSearchOderPresenter> implements IView, OnRefreshLoadMoreListener {
    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RecyclerView recyclerShop;
    EditText et_search;
    ImageView imageSearch;
    private BaseRecyclerAdapter<FXbean.ListBean> apt;
    /**
     * List handed to the adapter at construction; later changes go through the adapter's refresh
     * and addData.
     */
    private List<FXbean.ListBean> mData = new ArrayList<>();
    /**
     * Keyword sent with every page request; only search() updates it, so load-more keeps the
     * keyword of the last search.
     */
    private String search = "";
    /**
     * page is the 1-based page of the latest request; pageSize is the fixed row count asked for
     * per page.
     */
    private int page = 1, pageSize = 10;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_distribution_search_oder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("分销订单");
        recyclerShop.setLayoutManager(new LinearLayoutManager(mContext));
        apt = new BaseRecyclerAdapter<FXbean.ListBean>(mData) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                FXbean.ListBean data = datas.get(position);
                ((TextView) holder.getView(R.id.tvShopOderStatus)).setText(data.getStatus_text());
                ((TextView) holder.getView(R.id.tvShopOderDate)).setText("分销开始时间：" + data.getCreated_at());
                ((TextView) holder.getView(R.id.tvCarRentalUser)).setText("分销者名称：" + data.getNickname());
                ((TextView) holder.getView(R.id.tvContactNumber)).setText("分销者手机号：" + data.getMobile());
                ((TextView) holder.getView(R.id.tvShopOder)).setText("订单号：" + data.getOrder_no());
                ((TextView) holder.getView(R.id.tvShopEdit)).setText("￥" + data.getRent_price());
                ((TextView) holder.getView(R.id.tvRebateAmount)).setText("￥" + data.getCommission_price());
                ((TextView) holder.getView(R.id.tvShopOderComplete)).setText("备注：" + data.getRemark());
                // The listener captures this row's data, so a tap opens details for the order that
                // was bound at this position.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The order id travels as a string extra named "id", e.g. order id 42 becomes
                    // "42".
                    intent.putExtra("id", data.getOrder_id() + "");
                    startActivity(intent);
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_distribution_oder_child_layout;
            }
        };
        recyclerShop.setAdapter(apt);
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only the IME search action is consumed; returning false lets other editor actions behave
        // as usual.
        et_search.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        imageSearch.setOnClickListener(v -> search());
        // Initial load: autoRefresh triggers onRefresh, which asks for page 1 with the empty
        // keyword.
        refresh_layout.autoRefresh();
    }

    private void search() {
        // The keyword is stored before refreshing so that onRefresh sends the new text.
        search = et_search.getText().toString();
        refresh_layout.autoRefresh();
        KeyboardUtils.hideSoftInput(mActivity);
    }

    @Override
    public DistributionSearchOderPresenter obtainPresenter() {
        return new DistributionSearchOderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; other codes leave the list and the refresh animations as they
        // are.
        if (message.what == 0) {
            FXbean bean = (FXbean) message.obj;
            // page picks replace or append: right after onRefresh page is 1 and the list is
            // replaced; after two load-mores page is 3 and rows are appended.
            if (page == 1) {
                apt.refresh(bean.getList());
            } else {
                apt.addData(bean.getList());
            }
            // Both finish calls are made because this one handler serves refresh and load-more
            // replies alike.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        // page is incremented before the request, so the first load-more asks for page 2.
        mPresenter.getDistributionOderList(Message.obtain(this, "1"), "", search, page, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting paging here makes handleMessage replace the list instead of appending to it.
        page = 1;
        mPresenter.getDistributionOderList(Message.obtain(this, "1"), "", search, page, pageSize);
    }
}
