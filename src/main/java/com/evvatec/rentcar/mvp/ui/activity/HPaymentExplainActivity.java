/*
 * Runs the 段位说明 (tier explanation) screen, which HPaymentComputeActivity opens from its
 * explanation link. It has a title bar whose left button closes the screen and a vertical list of
 * six rows. initData sets the title and then builds the list. mData is filled with 0 to 5 before
 * the adapter is created. Rows render item_payment_explain_rv unchanged because convert binds
 * nothing, and no click handling is attached.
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
import com.evvatec.rentcar.mvp.presenter.HPaymentExplainPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HPaymentExplainActivity extends BaseActivity<HPaymentExplainPresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.payment_explain_rv)
    RecyclerView payment_explain_rv;

    /**
     * Created in initRecyclerView, so it is null until initData has run.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;
    /**
     * Row source for mAdapter. After initRecyclerView it holds 0 through 5, giving six rows.
     */
    private List<Integer> mData = new ArrayList<>();

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hpayment_explain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("段位说明");
        initRecyclerView();
    }

    private void initRecyclerView() {

        // 模拟数据
        for (int i = 0; i < 6; i++) {
            // Only the count matters; convert never reads the integer.
            mData.add(i);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this.mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        payment_explain_rv.setLayoutManager(manager);
        // With an empty convert, every row shows item_payment_explain_rv exactly as inflated.
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_payment_explain_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
            }
        };
        payment_explain_rv.setAdapter(mAdapter);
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
    public HPaymentExplainPresenter obtainPresenter() {
        return new HPaymentExplainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
