/*
 * Runs the 计算器设置 (calculator settings) screen: a title bar whose 新增 (add) button opens
 * HEditAndAddPaymentSetActivity, plus a vertical list of rows. initData sets up the title bar and
 * then calls initRecyclerView. That method fills mData with five integers before handing it to the
 * adapter. Rows render item_payment_set_rv with no per-row binding, and only a tap on the first
 * row leads anywhere.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HPaymentComputeSetPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HPaymentComputeSetActivity extends BaseActivity<HPaymentComputeSetPresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.payment_set_rv)
    RecyclerView payment_set_rv;

    /**
     * Created in initRecyclerView, so it is null until initData has run.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    /**
     * Row source for mAdapter. After initRecyclerView it holds 0, 1, 2, 3, 4. Calling
     * initRecyclerView a second time would append another five.
     */
    private List<Integer> mData = new ArrayList<>();

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hpayment_compute_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("计算器设置");
        mTitleBar.setRightButtonText("新增");
        // Colours the right-hand button text from a hex string. Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(v -> {
            launchActivity(new Intent(mContext, HEditAndAddPaymentSetActivity.class));
        });
        initRecyclerView();
    }

    /**
     * Fills mData first and then builds the adapter over it, so the list already has five rows
     * when it is attached to payment_set_rv.
     */
    private void initRecyclerView() {

        // 模拟数据
        for (int i = 0; i < 5; i++) {
            // Only the number of entries matters; convert below never reads item.
            mData.add(i);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        payment_set_rv.setLayoutManager(manager);
        // convert is empty, so each row shows item_payment_set_rv exactly as inflated, whatever
        // its integer.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_payment_set_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
            }
        };
        payment_set_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0 opens HPaymentOrderPriceSetActivity. Taps on positions 1 to 4 do
                // nothing.
                if (position == 0) {
                    launchActivity(new Intent(mContext, HPaymentOrderPriceSetActivity.class));
                }
            }
        });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public HPaymentComputeSetPresenter obtainPresenter() {
        return new HPaymentComputeSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
