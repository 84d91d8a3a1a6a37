package com.evvatec.rentcar.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.presenter.CarRentalPresenter;
import com.evvatec.rentcar.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 我的车辆: 按车型分页的车辆列表 + 订单列表 (OrderFragment)
 */
public class CarRentalFragment extends BaseFragment<CarRentalPresenter> implements IView {
    @BindView(R.id.car_tab_tv)
    TextView car_tab_tv;
    @BindView(R.id.order_tab_tv)
    TextView order_tab_tv;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    @BindView(R.id.car_slLayout)
    SlidingTabLayout slLayout;
    @BindView(R.id.car_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.order_frame)
    View order_frame;
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private InnerPagerAdapter mAdapter;
    private OrderFragment orderFragment;

    public static CarRentalFragment newInstance() {
        return new CarRentalFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_rental, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mAdapter = new InnerPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        slLayout.setViewPager(viewPager);
        orderFragment = OrderFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.order_frame, orderFragment).commit();
        showCar(true);
        mPresenter.carTypes(Message.obtain(this, "1"), 0);
    }

    private void showCar(boolean car) {
        llCar.setVisibility(car ? View.VISIBLE : View.GONE);
        order_frame.setVisibility(car ? View.GONE : View.VISIBLE);
        car_tab_tv.setTextColor(Color.parseColor(car ? "#31A9FE" : "#9AA8C1"));
        order_tab_tv.setTextColor(Color.parseColor(car ? "#9AA8C1" : "#31A9FE"));
    }

    @OnClick({R.id.car_tab_tv, R.id.order_tab_tv})
    public void OnClick(View v) {
        showCar(v.getId() == R.id.car_tab_tv);
    }

    /**
     * 店铺切换后重新加载车型
     */
    @Override
    public void setData(@Nullable Object data) {
        if (mPresenter != null && viewPager != null) {
            mPresenter.carTypes(Message.obtain(this, "1"), 0);
        }
    }

    @Override
    public CarRentalPresenter obtainPresenter() {
        return new CarRentalPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what != 0 || viewPager == null) {
            return;
        }
        List<CarTypeBean> list = (List<CarTypeBean>) message.obj;
        titles.clear();
        fragments.clear();
        if (list.size() > 0) {
            CarTypeBean all = new CarTypeBean();
            all.setId(0);
            all.setType_name("全部");
            list.add(0, all);
            for (CarTypeBean bean : list) {
                titles.add(bean.getType_name());
                CarListFragment fragment = CarListFragment.newInstance(bean.getId() + "");
                fragment.setData(String.valueOf(bean.getId()));
                fragments.add(fragment);
            }
        }
        tvNoData.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapter.changeId();
        mAdapter.notifyDataSetChanged();
        slLayout.notifyDataSetChanged();
    }

    @Subscriber(tag = "show_car_fragment")
    public void showCarFragment(String data) {
        showCar(true);
    }

    @Subscriber(tag = "show_order_fragment")
    public void showOrderFragment(String data) {
        showCar(false);
        orderFragment.setData(data);
    }

    @Subscriber(tag = "updateType")
    public void updateType(String index) {
        mPresenter.carTypes(Message.obtain(this, "1"), 0);
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int index) {
        mPresenter.carTypes(Message.obtain(this, "1"), 0);
    }

    class InnerPagerAdapter extends FragmentPagerAdapter {
        private long baseId = 0;

        InnerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return baseId + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        void changeId() {
            baseId += getCount() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
