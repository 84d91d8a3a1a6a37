/*
 * Hosts the home screen's two pages in a ViewPager, a TodayFragment at index 0 and a
 * NewHomeFragment at index 1, and shows the current city from location updates. initData fills
 * mFragments and attaches the adapter. Header taps and onPageSelected keep the tab styling in step
 * with the pager. Each onResume asks the presenter for a message count, whose reply arrives in
 * handleMessage with what 0 and is passed to both pages. It then requests location permission
 * before starting the location client, which onPause stops.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.presenter.HomePresenter;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.mvp.ui.fragment.newshome.NewHomeFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ================================================
 * 首页
 * ================================================
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IView, ViewPager.OnPageChangeListener {

    @BindView(R.id.statistics_ll)
    LinearLayout statistics_ll;
    @BindView(R.id.statistics_tv)
    TextView statistics_tv;
    @BindView(R.id.statistics_view)
    View statistics_view;
    @BindView(R.id.today_ll)
    LinearLayout today_ll;
    @BindView(R.id.today_tv)
    TextView today_tv;
    @BindView(R.id.today_view)
    View today_view;
    @BindView(R.id.red_view)
    View red_view;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Order matters here: handleMessage casts by position, and OnClick and onPageSelected use the
     * same indices, so index 0 must stay a TodayFragment and index 1 a NewHomeFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragments.add(TodayFragment.newInstance());
        mFragments.add(NewHomeFragment.newInstance());
        // The adapter reads straight from mFragments, so getCount is 2 and position i maps to
        // mFragments.get(i). Using the child fragment manager ties the pages' lifecycles to this
        // fragment rather than to the activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Registering this fragment as the listener routes swipes to onPageSelected, so the header
        // follows swipes as well as taps.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Null until location permission is first granted; it is recreated by initLocation and stopped
     * in onPause.
     */
    private LocationClient mLocationClient;

    /**
     * onResume can call this on every return to the screen, so any earlier client is stopped
     * before a new one replaces it. Without the stop, the old client would keep delivering updates
     * to its own listener.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }


    /**
     * Receives fixes from the client started in initLocation and writes only the city name into
     * address_tv. A null location is ignored, so the label keeps its last value.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            address_tv.setText(bdLocation.getCity());
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // what 0 carries the MessageCountBean reply to messageCount, and the same bean goes to
        // both pages. Each cast relies on the order set in initData, and other what values are
        // ignored.
        if (message.what == 0) {
            MessageCountBean bean = (MessageCountBean) message.obj;
            ((TodayFragment) mFragments.get(0)).setData(bean);
            ((NewHomeFragment) mFragments.get(1)).setData(bean);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The header tabs only move the pager: statistics_ll selects page 1 and today_ll selects page
     * 0, and the restyling then happens in onPageSelected. news_rel instead opens MessageActivity.
     */
    @OnClick({R.id.statistics_ll, R.id.today_ll, R.id.news_rel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.statistics_ll:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.today_ll:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.news_rel://跳转到消息页面
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is requested on every resume, so it is fetched again after returning from
        // another screen such as MessageActivity.
        mPresenter.messageCount(Message.obtain(this, "1"));
        // RxPermissions emits true only when both location permissions are granted. Only then is
        // the client started; otherwise a toast asks the user to check the location permission and
        // no client runs.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                initLocation();
            } else {
                ToastUtils.show("请检查定位权限");
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the start in onResume, so updates arrive only while the fragment is
        // resumed. The null check covers a pause before permission was ever granted.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swaps emphasis between the two headers. The selected one gets text size 17, the first colour
     * and a visible underline view; the other gets size 16, the second colour and an INVISIBLE
     * underline, which still keeps its layout space. For example, position 1 enlarges
     * statistics_tv and shows statistics_view.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                today_tv.setTextColor(Color.parseColor("#ffffff"));
                statistics_tv.setTextColor(Color.parseColor("#FEFEFE"));
                today_tv.setTextSize(17);
                statistics_tv.setTextSize(16);
                today_view.setVisibility(View.VISIBLE);
                statistics_view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                today_tv.setTextColor(Color.parseColor("#FEFEFE"));
                statistics_tv.setTextColor(Color.parseColor("#ffffff"));
                today_tv.setTextSize(16);
                statistics_tv.setTextSize(17);
                today_view.setVisibility(View.INVISIBLE);
                statistics_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
