/*
 * Shows one device's details. It reads the device id from the launching intent and asks the
 * presenter for that device's info. When the reply arrives in handleMessage with what 0, it stores
 * the DeviceInfoBean and fills eight labelled text views from it.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceInfoBean;
import com.evvatec.rentcar.mvp.presenter.DeviceDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements IView {

    TitleBar mTitleBar;
    TextView hardware_tv,online_tv,is_bind_tv,add_time_tv,car_num_tv,vin_tv,type_name_tv,color_tv;
    /**
     * Stays 0 when the intent carries no "id" extra, and that 0 is still sent to the presenter.
     */
    private int id = 0;
    private DeviceInfoBean mDeviceInfoBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        id = getIntent().getIntExtra("id",0);
        // The request is made once here. The reply arrives in handleMessage, which calls initUI.
        mPresenter.hardwareInfo(Message.obtain(this,"1"),id);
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
        switch (message.what) {
            case 0:
                // message.obj must be a DeviceInfoBean, otherwise the cast throws
                // ClassCastException.
                mDeviceInfoBean = (DeviceInfoBean) message.obj;
                initUI();
                break;
        }
    }

    /**
     * Needs mDeviceInfoBean to be set first and is called only right after handleMessage assigns
     * it. A null getter value is shown as the text "null" after its label.
     */
    private void initUI() {
        hardware_tv.setText("设备号："+ mDeviceInfoBean.getCode());
        online_tv.setText("设备状态："+mDeviceInfoBean.getIs_online());
        is_bind_tv.setText("车辆绑定状态："+mDeviceInfoBean.getIs_bind());
        add_time_tv.setText("添加日期："+mDeviceInfoBean.getAdd_time());
        car_num_tv.setText("车辆编号："+mDeviceInfoBean.getErcode());
        vin_tv.setText("车架号："+mDeviceInfoBean.getVin());
        type_name_tv.setText("车款型号："+mDeviceInfoBean.getCar_type());
        color_tv.setText("车辆颜色："+mDeviceInfoBean.getColor());
    }

    @Override
    public DeviceDetailPresenter obtainPresenter() {
        return new DeviceDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
