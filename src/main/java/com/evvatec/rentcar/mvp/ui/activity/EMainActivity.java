/*
 * Hosts two fragments, a home page and a station page, in one frame and switches between them with
 * two bottom tabs. initData reuses fragments the FragmentManager already holds under their tags,
 * or adds new ones, then shows home and hides station. Each tab click runs showPage, which commits
 * a fresh transaction that toggles visibility and restyles both tabs' icons and labels. The
 * presenter is created, but incoming messages are only null-checked.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.EMainPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.EIndexFragment;
import com.evvatec.rentcar.mvp.ui.fragment.EStationFragment;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 用工方首页: 首页 / 驻点
 */
public class EMainActivity extends BaseActivity<EMainPresenter> implements IView {
    @BindView(R.id.e_home_iv)
    ImageView home_iv;
    @BindView(R.id.e_station_iv)
    ImageView station_iv;
    @BindView(R.id.e_home_tv)
    TextView home_tv;
    @BindView(R.id.e_station_tv)
    TextView station_tv;
    /**
     * Replaced on every showPage call, since a FragmentTransaction can be committed only once.
     */
    public FragmentTransaction transaction;
    private EIndexFragment homeFragment;
    private EStationFragment stationFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_emain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Looking up by tag first avoids stacking duplicate fragments in the frame when the
        // activity is recreated and the fragments are restored.
        homeFragment = (EIndexFragment) getSupportFragmentManager().findFragmentByTag("EIndexFragment");
        stationFragment = (EStationFragment) getSupportFragmentManager().findFragmentByTag("EStationFragment");
        transaction = getSupportFragmentManager().beginTransaction();
        if (homeFragment == null) {
            homeFragment = EIndexFragment.newInstance();
            transaction.add(R.id.e_main_frame, homeFragment, "EIndexFragment");
        }
        if (stationFragment == null) {
            stationFragment = EStationFragment.newInstance();
            transaction.add(R.id.e_main_frame, stationFragment, "EStationFragment");
        }
        // Both fragments stay attached and only visibility changes, so each keeps its state across
        // tab switches.
        transaction.show(homeFragment);
        transaction.hide(stationFragment);
        transaction.commit();
    }

    @Override
    public EMainPresenter obtainPresenter() {
        return new EMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Beyond the null check nothing happens; no presenter message changes this screen.
        Preconditions.checkNotNull(message);
    }

    @OnClick({R.id.e_home_ll, R.id.e_station_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.e_home_ll:
                showPage(0);
                break;
            case R.id.e_station_ll:
                showPage(1);
                break;
        }
    }

    public void showPage(int pageId) {
        transaction = getSupportFragmentManager().beginTransaction();
        // pageId 0 shows home; any other value shows station.
        if (pageId == 0) {
            transaction.show(homeFragment);
            transaction.hide(stationFragment);
        } else {
            transaction.show(stationFragment);
            transaction.hide(homeFragment);
        }
        transaction.commit();
        // Each ternary picks the selected resource or color for the tab matching pageId and the
        // unselected one otherwise; for pageId 1, home gets icon_wxz_sy and the second color while
        // station gets icon_qy_xz and the first.
        home_iv.setImageResource(pageId == 0 ? R.mipmap.icon_sy_gz : R.mipmap.icon_wxz_sy);
        station_iv.setImageResource(pageId == 1 ? R.mipmap.icon_qy_xz : R.mipmap.icon_qy);
        home_tv.setTextColor(Color.parseColor(pageId == 0 ? "#31A9FE" : "#9AA8C1"));
        station_tv.setTextColor(Color.parseColor(pageId == 1 ? "#31A9FE" : "#9AA8C1"));
    }
}
