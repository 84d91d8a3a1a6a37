/*
 * Shows the current rental of one car, which is requested from CarRentInfoPresenter with the
 * car_id extra as soon as the screen is set up. The reply arrives in handleMessage as what 0 with
 * a CarRentInfoBean. handleMessage then hides the none_rel placeholder, stores the bean and fills
 * the text views in initUI. OnClick reads the stored bean, so it relies on that reply having
 * arrived first.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarRentInfoBean;
import com.evvatec.rentcar.mvp.presenter.CarRentInfoPresenter;
import com.evvatec.rentcar.widget.CallPhoneDialog;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class CarRentInfoActivity extends BaseActivity<CarRentInfoPresenter> implements IView {

    TitleBar mTitleBar;
    RelativeLayout none_rel;
    TextView phone_tv;
    TextView car_num_tv;
    TextView device_num_tv;
    TextView car_vin_tv;
    TextView car_color_tv;
    TextView order_num_tv;
    TextView order_time_tv;
    TextView money_tv;
    TextView type_name_tv;
    TextView rent_type_tv;
    TextView rent_time_tv;
    TextView rent_money_tv;
    /**
     * Null until handleMessage receives data; initUI and OnClick both read it.
     */
    private CarRentInfoBean mCarRentInfoBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_car_rent_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> this.killMyself());
        mTitleBar.setTitleText("当前租赁信息");
        // The request is sent at once; no details are filled until handleMessage gets what 0.
        mPresenter.carRentInfo(Message.obtain(this, "1"), getIntent().getStringExtra("car_id"));
    }

    @Override
    public CarRentInfoPresenter obtainPresenter() {
        return new CarRentInfoPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Hiding none_rel reveals the details once data exists.
                none_rel.setVisibility(View.GONE);
                mCarRentInfoBean = (CarRentInfoBean) message.obj;
                initUI();
                break;
        }
    }

    private void initUI() {
        car_num_tv.setText("车辆编号：" + mCarRentInfoBean.getErcode());
        device_num_tv.setText("设备号：" + mCarRentInfoBean.getHardware_code());
        car_vin_tv.setText("车架号：" + mCarRentInfoBean.getVin());
        car_color_tv.setText("车辆颜色：" + mCarRentInfoBean.getColor());
        order_num_tv.setText("订单号：" + mCarRentInfoBean.getOrder_no());
        phone_tv.setText("用户电话：" + mCarRentInfoBean.getMobile());
        order_time_tv.setText("下单时间：" + mCarRentInfoBean.getOrder_time());
        money_tv.setText(mCarRentInfoBean.getMoney() + "元");
        type_name_tv.setText(mCarRentInfoBean.getColor());
        // Any rent_type that ends in "day" counts as daily and every other value as monthly, and a
        // null rent_type throws here. For example, "day" with num 3 shows 3天, and another value
        // with num 2 shows 2个月.
        rent_type_tv.setText(mCarRentInfoBean.getRent_type().endsWith("day") ? "按天租赁" : "按月租赁");
        rent_time_tv.setText(mCarRentInfoBean.getNum() + (mCarRentInfoBean.getRent_type().endsWith("day") ? "天" : "个月"));
        rent_money_tv.setText("¥" + mCarRentInfoBean.getRent_money() + "元");
    }

    /**
     * Dispatches by view id. The phone entry opens a call dialog for the rental's mobile number,
     * and the renewal entry opens OrderRenewActivity with the order id as a string extra. Both
     * throw if no rental info has been loaded yet.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.phone_tv:
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, mActivity, mCarRentInfoBean.getMobile());
                callPhoneDialog.show();
                break;
            case R.id.renew_detail_ll:
                Intent intent = new Intent(mContext, OrderRenewActivity.class);
                intent.putExtra("id", "" + mCarRentInfoBean.getOrder_id());
                launchActivity(intent);
                break;
        }
    }
}
