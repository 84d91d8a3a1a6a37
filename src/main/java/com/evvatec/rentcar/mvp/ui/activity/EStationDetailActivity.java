/*
 * Shows one station's name, contact name, phone and address, read from the Serializable "bean"
 * extra that EStationListActivity puts on the launching Intent. Apart from its toasts, the screen
 * is filled once in initData and never updated from presenter messages.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;
import com.evvatec.rentcar.mvp.presenter.EStationDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@SuppressLint("NonConstantResourceId")
public class EStationDetailActivity extends BaseActivity<EStationDetailPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.station_name_tv)
    TextView station_name_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;

    private EStationListBean bean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_estation_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("站点详情");

        // The launching Intent must carry an EStationListBean under "bean". Without it, the
        // getters below are called on null and fail.
        bean = (EStationListBean) getIntent().getSerializableExtra("bean");
        station_name_tv.setText(bean.getSite_name());
        name_tv.setText(bean.getNickname());
        phone_tv.setText(bean.getMobile());
        address_tv.setText(bean.getAddress());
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
        // Every message code falls through to default, so presenter replies do not change this
        // screen.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public EStationDetailPresenter obtainPresenter() {
        return new EStationDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
