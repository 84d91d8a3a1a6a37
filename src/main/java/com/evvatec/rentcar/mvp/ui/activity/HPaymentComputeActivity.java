/*
 * Runs the 薪酬计算器 (salary calculator) screen. Its title bar has a left button that closes the
 * screen and a 设置 (settings) button that opens HPaymentComputeSetActivity. Taps on
 * payment_explain_tv open HPaymentExplainActivity; the matching view binding attaches that
 * listener and passes the tapped view to OnClick. The presenter comes from the application
 * component, and every presenter message falls to default.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HPaymentComputePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HPaymentComputeActivity extends BaseActivity<HPaymentComputePresenter> implements IView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hpayment_compute;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("薪酬计算器");
        mTitleBar.setRightButtonText("设置");
        mTitleBar.setRightButtonListener(v -> {
            // Settings opens through launchActivity, while the explanation link below uses
            // startActivity directly. Both start the new screen from mContext.
            launchActivity(new Intent(mContext, HPaymentComputeSetActivity.class));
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
    public HPaymentComputePresenter obtainPresenter() {
        return new HPaymentComputePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * The binding registers only payment_explain_tv. The default branch is therefore reached only
     * if some other view is passed in directly.
     */
    @OnClick({R.id.payment_explain_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.payment_explain_tv:
                startActivity(new Intent(mContext, HPaymentExplainActivity.class));
                break;
            default:
                break;
        }
    }
}
