/*
 * Shows a paged list of rental order records for the id passed in the launching intent, with a
 * popup filter that offers three status choices. SmartRefreshLayout callbacks set page and ask
 * CarOrderPresenter for orders. The presenter answers through handleMessage with what 0 and a
 * list, which replaces mData on page 1 and is appended on later pages. The adapter renders mData
 * directly, so the adapter and the item click handler both read this one list, and tapping a row
 * opens that order's detail.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.presenter.CarOrderPresenter;
import com.evvatec.rentcar.widget.CarOrderPopupWindow;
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

public class CarOrderActivity extends BaseActivity<CarOrderPresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    RecyclerView car_order_rv;
    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    private BaseQuickAdapter<CarOrderBean, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter; it is only cleared and added to in place, never
     * reassigned, so the adapter keeps seeing the same list.
     */
    private List<CarOrderBean> mData = new ArrayList<>();
    /**
     * Page number sent with each request; onRefresh resets it to 1, onLoadMore increments it, and
     * handleMessage clears the list only when it is 1.
     */
    private int page = 1;
    private CarOrderPopupWindow carTypePopupWindow;
    /**
     * Status id chosen in the filter popup, 0 until a choice is made.
     */
    private int status = 0;
    /**
     * Filter choices handed to the popup: ids 0, 2 and 8, each with its label.
     */
    private List<CarTypeBean> mLeftData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("租赁记录");
        mTitleBar.setLeftButtonListener(v -> this.killMyself());
        // Loading more is switched off here, so the list is filled through refresh.
        refresh_layout.setEnableLoadMore(false);
        CarTypeBean carTypeBean = new CarTypeBean();
        carTypeBean.setId(0);
        carTypeBean.setType_name("全部");
        mLeftData.add(carTypeBean);
        carTypeBean = new CarTypeBean();
        carTypeBean.setId(2);
        carTypeBean.setType_name("已完成");
        mLeftData.add(carTypeBean);
        carTypeBean = new CarTypeBean();
        carTypeBean.setId(8);
        carTypeBean.setType_name("已跑单");
        mLeftData.add(carTypeBean);
        carTypePopupWindow = new CarOrderPopupWindow(mActivity, mLeftData, new CarOrderPopupWindow.OnSureClickListener() {
            @Override
            public void onSure(String checkStrings) {
                // The popup reports the chosen entry as a string; Integer.parseInt throws
                // NumberFormatException if it is not an integer. Otherwise a refresh reloads from
                // page 1 and the popup closes.
                status = Integer.parseInt(checkStrings);
                refresh_layout.autoRefresh();
                carTypePopupWindow.dismiss();
            }
        });
        initRecyclerView();
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerView () {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        car_order_rv.setLayoutManager(linearLayoutManager);
        // Rows bind straight to mData, so every change to mData must be followed by a notify call
        // before it shows up.
        mAdapter = new BaseQuickAdapter<CarOrderBean, BaseViewHolder>(R.layout.item_car_order_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CarOrderBean item) {
                helper.setText(R.id.order_num_tv, item.getOrder_no());
                helper.setText(R.id.phone_tv, "联系方式：" + item.getMobile());
                helper.setText(R.id.order_time_tv, "下单时间：" + item.getOrder_time());
                helper.setText(R.id.name_tv, item.getNickname());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                TextView textView = helper.getView(R.id.order_type_tv);
                textView.setText(item.getStatus());
                // Types 1 and 2 each get their own status colour, and types 0, 7, 9 and 10 share a
                // third; any other type leaves the colour as it was.
                switch (item.getType()) {
                    case 1:
                        textView.setTextColor(Color.parseColor("#FBBA5E"));
                        break;
                    case 2:
                        textView.setTextColor(Color.parseColor("#2FBAFF"));
                        break;
                    case 0:
                    case 7:
                    case 9:
                    case 10:
                        textView.setTextColor(Color.parseColor("#999999"));
                        break;
                }
            }
        };
        car_order_rv.setAdapter(mAdapter);
        // bindToRecyclerView gives the adapter its RecyclerView, which setEmptyView needs in order
        // to inflate the empty layout, so this call must come before setEmptyView.
        mAdapter.bindToRecyclerView(car_order_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public CarOrderPresenter obtainPresenter() {
        return new CarOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails this check before it reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // On page 1 the old rows are dropped first, so a refresh replaces the list: with
                // 10 rows shown and a refresh that returns 5, the list ends with 5. A later page
                // appends, so 10 more rows on page 2 give 20.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                // The payload is cast unchecked; an obj that is not a List throws
                // ClassCastException here.
                mData.addAll((List<CarOrderBean>) message.obj);
                // finishLoadMore runs for every page, while finishRefresh runs only for page 1.
                refresh_layout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so the request and the later handleMessage see the
        // new value.
        page++;
        mPresenter.carOrders(Message.obtain(this, "1"), getIntent().getStringExtra("id"), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The owner id is read from the launching intent's "id" extra on each request.
        mPresenter.carOrders(Message.obtain(this, "1"), getIntent().getStringExtra("id"), page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // position indexes mData directly, which matches the rows because the adapter renders the
        // same list; the id is sent as a string, and type 1 goes along to the detail screen.
        intent.putExtra("id", "" + mData.get(position).getId());
        intent.putExtra("type", 1);
        launchActivity(intent);
    }
}
