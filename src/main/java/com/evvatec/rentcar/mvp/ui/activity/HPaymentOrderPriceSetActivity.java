/*
 * Shows a settlement price setting list. initView supplies the layout, and initData then
 * configures the bound title bar and fills payment_order_rv from mData through a BaseQuickAdapter.
 * handleMessage has no cases, so any message from the presenter is only checked for null.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HPaymentOrderPriceSetPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @类 介 绍:结算单价设置
 */
public class HPaymentOrderPriceSetActivity extends BaseActivity<HPaymentOrderPriceSetPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.payment_order_rv)
    RecyclerView payment_order_rv;

    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    /**
     * The adapter is built on this same list instance, so entries added to it appear once the
     * adapter is notified.
     */
    private List<Integer> mData = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hpayment_order_price_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The left button closes the screen through killMyself instead of navigating anywhere
        // else.
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("计算器设置");
        mTitleBar.setRightButtonText("新增");
        // Only the colour of the right-hand text is set here, and no click listener is attached to
        // it in this class.
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The loop runs once and adds 0, so the list holds exactly one row.
        for (int i = 0; i < 1; i++) {
            mData.add(i);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        payment_order_rv.setLayoutManager(linearLayoutManager);
        // convert binds no fields, so every row shows item_payment_order_rv exactly as inflated.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_payment_order_rv, mData) {
            @Override
            protected void convert(BaseViewHolder holder, Integer bean) {


            }
        };
        payment_order_rv.setAdapter(mAdapter);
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
        // The switch has no cases, so nothing beyond the null check happens for any message.
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @NonNull
    @Override
    public HPaymentOrderPriceSetPresenter obtainPresenter() {
        // The presenter gets the app component taken from this activity's context.
        return new HPaymentOrderPriceSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
