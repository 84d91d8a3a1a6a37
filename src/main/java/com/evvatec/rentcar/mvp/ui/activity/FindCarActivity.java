/*
 * A static screen explaining Bluetooth car finding. It inflates activity_find_car, titles the bar
 * and closes itself when the left button is pressed, so it needs nothing beyond the base
 * IPresenter type.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IPresenter;

/**
 * 蓝牙寻车说明
 */
public class FindCarActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_find_car;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("蓝牙寻车");
        mTitleBar.setLeftButtonListener(v -> killMyself());
    }
}
