/*
 * Sets up a screen titled as the current rental info, whose back button closes it. It sends no
 * presenter request, and handleMessage only checks that a message is non-null, because its switch
 * has no cases.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.CarRentingInfoPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CarRentingInfoActivity extends BaseActivity<CarRentingInfoPresenter> implements IView {
    TitleBar mTitleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_renting_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("当前租赁信息");
        mTitleBar.setLeftButtonListener(v -> this.killMyself());
    }

    @Override
    public CarRentingInfoPresenter obtainPresenter() {
        return new CarRentingInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        // A null message throws here; the empty switch below ignores any non-null message.
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }
}
