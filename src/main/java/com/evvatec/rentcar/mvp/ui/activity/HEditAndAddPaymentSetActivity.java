/*
 * Shows a screen made of just a title bar, titled 新增项 (new item), with a 保存 (save) action on the
 * right. initView supplies the layout id. initData wires the title bar: the left button closes the
 * screen. The presenter is built from the application component. Messages that reach handleMessage
 * hit only the default branch.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HEditAndAddPaymentSetPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HEditAndAddPaymentSetActivity extends BaseActivity<HEditAndAddPaymentSetPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message; a non-null one is shown as a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hedit_and_add_payment_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("新增项");
        mTitleBar.setRightButtonText("保存");
        // Colours the right-hand button text from a hex string. Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(v -> {
            killMyself();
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
        // The switch has no case labels, so every what value falls to default and is ignored.
        switch (message.what) {

            default:
                break;
        }
    }

    @Override
    public HEditAndAddPaymentSetPresenter obtainPresenter() {
        // The presenter gets the application component from this activity's context.
        return new HEditAndAddPaymentSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
