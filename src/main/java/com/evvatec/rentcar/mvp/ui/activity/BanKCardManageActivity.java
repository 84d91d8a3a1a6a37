/*
 * Shows the bank card management screen with a titled bar whose left button closes the activity.
 * Tapping the add control opens EditAddBankCardActivity with extra type 0. No presenter of its own
 * is supplied.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IPresenter;

/**
 * 提现银行卡管理
 */
public class BanKCardManageActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout id as the screen's content.
        return R.layout.activity_ban_kcard_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("银行卡管理");
        mTitleBar.setLeftButtonListener(v -> killMyself());
    }

    @OnClick({R.id.add_bank_tv})
    public void OnClick(View v) {
        // type 0 is read by EditAddBankCardActivity; the value is passed as an int extra.
        Intent intent = new Intent(mContext, EditAddBankCardActivity.class);
        intent.putExtra("type", 0);
        launchActivity(intent);
    }
}
