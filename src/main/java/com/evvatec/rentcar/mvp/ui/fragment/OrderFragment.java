/*
 * Order screen with two tab strips and pagers, one of car orders and one of battery orders, both
 * built from the same titles, status and types arrays. A pair of header layouts switches which
 * strip and pager is visible, dimming the inactive header. setData jumps to a given page of the
 * car pager, which is how CarRentalFragment opens a particular order status.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.presenter.OrderPresenter;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 订单: 车辆订单 (ll1) / 电池订单 (ll2), 各按订单状态分页
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements IView {
    SlidingTabLayout slLayout;
    SlidingTabLayout slLayout2;
    ViewPager viewPager;
    ViewPager viewPager2;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    // tab positions as the dashboards and messages open them; 11 = by type (1 due soon, 4 no car, 3 renewed, 2 distribution)
    private String[] titles = {"待审核", "租赁中", "已逾期", "还车中", "已结束", "即将逾期", "未绑定", "违约", "续租", "分销"};
    /**
     * Status code passed to each child page, index for index with titles; "已逾期" at index 2, for
     * example, gets status 9.
     */
    private int[] status = {0, 1, 9, 7, 2, 11, 11, 8, 11, 11};
    /**
     * Type passed alongside status; it is 0 for every plain status page and nonzero only where
     * status is 11. "即将逾期" at index 5, for example, gets status 11 and type 1.
     */
    private int[] types = {0, 0, 0, 0, 0, 1, 4, 0, 3, 2};

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<Fragment> cars = new ArrayList<>();
        ArrayList<Fragment> batteries = new ArrayList<>();
        // Loops over status.length, so titles, status and types must keep the same length.
        for (int i = 0; i < status.length; i++) {
            cars.add(ChildOrderFragment.newInstance(status[i], types[i]));
            batteries.add(ChildBatteryFragment.newInstance(status[i], types[i]));
        }
        slLayout.setViewPager(viewPager, titles, getActivity(), cars);
        slLayout2.setViewPager(viewPager2, titles, getActivity(), batteries);
        // The offscreen limit equals the page count, so all ten child pages in each pager stay
        // alive once created.
        viewPager.setOffscreenPageLimit(cars.size());
        viewPager2.setOffscreenPageLimit(batteries.size());
        linearLayout1.setOnClickListener(v -> showType(1));
        linearLayout2.setOnClickListener(v -> showType(2));
        showType(1);
    }

    /**
     * Type 1 shows the car strip and pager, and type 2 shows the battery ones. The inactive header
     * is drawn at half alpha.
     */
    private void showType(int type) {
        slLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        slLayout2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        viewPager2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        linearLayout1.setAlpha(type == 1 ? 1f : 0.5f);
        linearLayout2.setAlpha(type == 2 ? 1f : 0.5f);
    }

    /**
     * data: 车辆订单的状态页位置
     */
    @Override
    public void setData(@Nullable Object data) {
        // Ignored until the view exists. Otherwise it always switches to car orders first, then
        // parses data as a page index; "2", for example, selects "已逾期".
        if (viewPager != null) {
            showType(1);
            viewPager.setCurrentItem(Integer.parseInt(String.valueOf(data)));
        }
    }

    @Override
    public OrderPresenter obtainPresenter() {
        return new OrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
