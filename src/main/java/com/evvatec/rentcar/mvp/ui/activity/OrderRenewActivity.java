/*
 * Lists the payment records of one order in a pull-to-refresh list. The intent's "type" picks the
 * presenter request, orderRenewal for 1 and orderSellRenewal otherwise. It also picks the row
 * layout, installment fields for 2 and single-term fields otherwise. Refresh and load-more both
 * request the same order id from the intent, and the presenter answers through handleMessage with
 * what 0. That reply replaces the contents of mData, the list the adapter renders, before the
 * adapter is notified.
 */
package com.evvatec.rentcar.mvp.ui.activity;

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
import com.evvatec.rentcar.mvp.model.api.bean.OrderRenewBean;
import com.evvatec.rentcar.mvp.presenter.OrderRenewPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 账单记录
 */
public class OrderRenewActivity extends BaseActivity<OrderRenewPresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.order_renew_rv)
    RecyclerView order_renew_rv;

    /**
     * Same instance handed to the adapter in initRecyclerView; it is only changed in place so the
     * adapter keeps seeing it.
     */
    private List<OrderRenewBean.DataBean> mData = new ArrayList<>();
    private int page = 1;
    private BaseQuickAdapter<OrderRenewBean.DataBean, BaseViewHolder> mAdapter;
    private int type = 1;//type=1：单期续租账单、type=2：分期购  账单

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_renew;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("支付记录");
        mTitleBar.setLeftButtonListener(view -> killMyself());

        // Defaults to 1 when absent. Values other than 1 and 2 split between the two checks: with
        // type 3, onRefresh calls orderSellRenewal while convert still draws the single-term
        // layout.
        type = getIntent().getIntExtra("type", 1);

        refresh_layout.setOnRefreshLoadMoreListener(this);
        // autoRefresh starts the first load by triggering onRefresh, so no separate initial
        // request is made here.
        refresh_layout.autoRefresh();
        initRecyclerView();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);//创建布局管理
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        order_renew_rv.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<OrderRenewBean.DataBean, BaseViewHolder>(R.layout.item_order_renew_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderRenewBean.DataBean item) {

                helper.setText(R.id.rent_time_tv, item.getOrder_no());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                helper.setText(R.id.rent_type_tv, "订单状态：" + item.getStatus_text());
                helper.setText(R.id.show_time_tv, "支付日期：" + item.getPay_time());
                helper.setText(R.id.tvPayType, "支付方式：" + item.getPay_type_text_he());
                helper.setText(R.id.tvUpDataTime, "下单时间：" + item.getOrder_time());
                helper.setText(R.id.tvOrderPlatform, "下单平台：" + item.getPlatform_text());


                // setGone(id, true) makes the view visible and false hides it, so type 2 shows the
                // installment block llShopForm and hides the order time. Other types do the
                // reverse and label the end time as expiry rather than next payment.
                if (type == 2) {
                    helper.setGone(R.id.llShopForm, true);
                    helper.setGone(R.id.tvUpDataTime, false);
                    helper.setText(R.id.tvExpireTime, "下期支付时间：" + item.getRent_end_time());
                    helper.setText(R.id.tvAllPeriods, "总期数：" + item.getP_order_nper());
                    helper.setText(R.id.tvPeriods, "期次：" + item.getOrder_now_nper());
                    helper.setText(R.id.tvPeriodssss, "预计扣费时间：" + item.getNper_pay_date());
                } else {
                    helper.setText(R.id.tvExpireTime, "到期时间：" + item.getRent_end_time());
                    helper.setGone(R.id.tvUpDataTime, true);
                    helper.setGone(R.id.llShopForm, false);
                }

            }
        };

        order_renew_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(order_renew_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(OrderRenewActivity.this);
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
        // Both indicators are stopped on every reply, whichever gesture started the request and
        // whatever its what code.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        switch (message.what) {
            case 0:
                // The reply replaces the list instead of appending, so a load-more reply likewise
                // shows only the items it carries.
                mData.clear();
                // Unchecked cast: the presenter must put a List of OrderRenewBean.DataBean in obj
                // for what 0.
                mData.addAll((List<OrderRenewBean.DataBean>) message.obj);

                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        if (type == 1) {
            // Message.obtain ties the request to this view so the presenter's reply reaches
            // handleMessage; the order id is re-read from the intent on each call and is null if
            // the extra is missing.
            mPresenter.orderRenewal(Message.obtain(OrderRenewActivity.this, "1"), getIntent().getStringExtra("id"));
        } else {
            mPresenter.orderSellRenewal(Message.obtain(OrderRenewActivity.this, "1"), getIntent().getStringExtra("id"));
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (type == 1) {
            mPresenter.orderRenewal(Message.obtain(OrderRenewActivity.this, "1"), getIntent().getStringExtra("id"));
        } else {
            mPresenter.orderSellRenewal(Message.obtain(OrderRenewActivity.this, "1"), getIntent().getStringExtra("id"));
        }

    }

    @Override
    public OrderRenewPresenter obtainPresenter() {
        return new OrderRenewPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


}
