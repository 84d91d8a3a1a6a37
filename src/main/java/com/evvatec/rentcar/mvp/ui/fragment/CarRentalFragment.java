/*
 * Tab host with two child fragments, a car manager and an order list. Both children are added once
 * into separate frames and switched by visibility. The fragment remembers the shop id that was
 * current when it was built, and on setData it refreshes the car tab only if the shared
 * BaseActivity.id has changed since then. Event-bus tags let other screens switch tabs, and the
 * order tag also passes an order page position.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IPresenter;

import org.simple.eventbus.Subscriber;

/**
 * 我的车辆: 车辆 (CarManagerFragment, 按车型分页) / 订单 (OrderFragment)
 */
public class CarRentalFragment extends BaseFragment<IPresenter> {
    @BindView(R.id.car_tab_tv)
    TextView car_tab_tv;
    @BindView(R.id.order_tab_tv)
    TextView order_tab_tv;
    @BindView(R.id.car_frame)
    View car_frame;
    @BindView(R.id.order_frame)
    View order_frame;
    private CarManagerFragment carFragment;
    private OrderFragment orderFragment;
    /**
     * Snapshot of BaseActivity.id, which setData compares against to detect a shop switch.
     */
    private int shopId;

    public static CarRentalFragment newInstance() {
        return new CarRentalFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_rental, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        shopId = BaseActivity.id;
        carFragment = CarManagerFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        // Both children are added once and never replaced, so each keeps its state while hidden.
        getChildFragmentManager().beginTransaction().add(R.id.car_frame, carFragment).add(R.id.order_frame, orderFragment).commit();
        showCar(true);
    }

    private void showCar(boolean car) {
        car_frame.setVisibility(car ? View.VISIBLE : View.GONE);
        order_frame.setVisibility(car ? View.GONE : View.VISIBLE);
        // The active tab text is drawn in blue #31A9FE and the inactive one in grey #9AA8C1.
        car_tab_tv.setTextColor(Color.parseColor(car ? "#31A9FE" : "#9AA8C1"));
        order_tab_tv.setTextColor(Color.parseColor(car ? "#9AA8C1" : "#31A9FE"));
    }

    @OnClick({R.id.car_tab_tv, R.id.order_tab_tv})
    public void OnClick(View v) {
        showCar(v.getId() == R.id.car_tab_tv);
    }

    /**
     * 当前店铺变了才重新加载车型
     */
    @Override
    public void setData(@Nullable Object data) {
        // Reloads only when the car child exists, its presenter is ready and the shop has changed.
        // It then updates the snapshot and calls upSwitch(0) on that child.
        if (carFragment != null && carFragment.mPresenter != null && shopId != BaseActivity.id) {
            shopId = BaseActivity.id;
            carFragment.upSwitch(0);
        }
    }

    @Override
    public IPresenter obtainPresenter() {
        // No presenter: this fragment only hosts and switches its children.
        return null;
    }

    @Subscriber(tag = "show_car_fragment")
    public void showCarFragment(String data) {
        showCar(true);
    }

    /**
     * Switches to the order tab and forwards the string to the order fragment, which parses it as
     * the pager index for car orders.
     */
    @Subscriber(tag = "show_order_fragment")
    public void showOrderFragment(String data) {
        showCar(false);
        orderFragment.setData(data);
    }
}
