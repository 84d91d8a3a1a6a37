/*
 * Screen that sends remote commands for one device. initData reads the device id from the intent
 * extra "id", shows it and sets up the title bar's back action. Each command button, routed
 * through OnClick, calls the presenter's carSend with that id and a fixed integer code. The
 * presenter answers through handleMessage, where a message with what == 1 shows a success toast.
 * Loading and error feedback go through the progress dialog and toast overrides.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.CarControlPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 车辆控制
 */
public class CarControlActivity extends BaseActivity<CarControlPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.device_num_tv)
    TextView device_num_tv;
    /**
     * Set in initData and passed unchanged to every carSend call; if the intent lacks "id" it
     * stays null and the label reads "设备号：null".
     */
    private String hardware;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_control;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("车辆控制");
        // The back button only finishes this screen; no state is saved.
        mTitleBar.setLeftButtonListener(v -> killMyself());
        hardware = getIntent().getStringExtra("id");
        device_num_tv.setText("设备号：" + hardware);
    }

    @Override
    public CarControlPresenter obtainPresenter() {
        // The presenter takes the app-wide component taken from this context, so the object graph
        // is shared with other screens.
        return new CarControlPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍后", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(String message) {
        // Both message callbacks reject a null argument by throwing at once, before any toast is
        // shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 1 gives feedback; any other value is ignored here, so failures reach the
        // user only through showMessage.
        if (message.what == 1) {
            ToastUtils.show("操作成功");
        }
    }

    /**
     * These ids must match those wired in the binding class, or a click reaches no case; ids
     * without a case in the switch do nothing.
     */
    @OnClick({R.id.js_ll, R.id.ss_ll, R.id.qd_ll, R.id.xc_tv, R.id.qd_tv, R.id.jy_tv, R.id.qz_sc_ll, R.id.cp_tv, R.id.car_rent_info_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.js_ll://开锁
                // Every command packs this view into a new message with the object "1"; that view
                // is where the presenter sends its result, and only the last argument changes
                // between buttons.
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 1);
                break;
            case R.id.qd_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 3);
                break;
            case R.id.jy_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 4);
                break;
            case R.id.ss_ll:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 5);
                break;
            case R.id.qd_ll:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 6);
                break;
            case R.id.xc_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 7);
                break;
            case R.id.qz_sc_ll:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 9);
                break;
            case R.id.cp_tv:
                mPresenter.carSend(Message.obtain(this, "1"), hardware, 11);
                break;
            case R.id.car_rent_info_tv:
                // Opens the rental info screen, forwarding the "car_id" extra this screen was
                // started with; if it was absent, null is forwarded.
                Intent intent = new Intent(mContext, CarRentInfoActivity.class);
                intent.putExtra("car_id", getIntent().getStringExtra("car_id"));
                launchActivity(intent);
                break;
        }
    }
}
