/*
 * Shows two options, add a car or add a battery. Tapping an option row shows that row's check
 * icon, hides the other row's icon and records the choice in isChooseCar. Commit opens
 * ChooseCarTypeActivity. The back button on the title bar closes the screen. handleMessage handles
 * no what values.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.ChooseAddCarOrBatteryPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChooseAddCarOrBatteryActivity extends BaseActivity<ChooseAddCarOrBatteryPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;

    private boolean isChooseCar = true;//选择车还是电池

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("添加");
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
    }

    @Override
    public ChooseAddCarOrBatteryPresenter obtainPresenter() {
        return new ChooseAddCarOrBatteryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_add_car_or_battery;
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

        }
    }

    /**
     * The two option rows change only the local selection; only the commit button leaves the
     * screen.
     */
    @OnClick({R.id.car_ll, R.id.battery_ll, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.car_ll:
                // Exactly one of the two check icons is visible after either option is tapped;
                // GONE also frees the hidden icon's space in the layout.
                car_iv.setVisibility(View.VISIBLE);
                battery_iv.setVisibility(View.GONE);
                isChooseCar = true;
                break;
            case R.id.battery_ll:
                car_iv.setVisibility(View.GONE);
                battery_iv.setVisibility(View.VISIBLE);
                isChooseCar = false;
                break;
            case R.id.commit_tv:
                launchActivity(new Intent(mContext, ChooseCarTypeActivity.class));
                break;
        }
    }

}
