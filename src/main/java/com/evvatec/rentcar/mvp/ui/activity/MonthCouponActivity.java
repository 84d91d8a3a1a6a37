/*
 * Collects a discount amount for a monthly rental and returns it to the caller. OnClick rejects
 * empty input with a toast. Otherwise it puts the text under the money extra, sets result code 1
 * and finishes. Presenter replies lead to no action, since handleMessage only checks the message
 * for null.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.MonthCouponPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 月租优惠金额, 结果以 "money" 返回
 */
public class MonthCouponActivity extends BaseActivity<MonthCouponPresenter> implements IView {
    TitleBar mTitleBar;
    EditText money_et;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_month_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("月租优惠");
        mTitleBar.setLeftButtonListener(v -> killMyself());
    }

    @Override
    public MonthCouponPresenter obtainPresenter() {
        return new MonthCouponPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

    /**
     * The text goes back as typed, without numeric parsing, so the caller receives the raw string.
     * The caller sees result code 1, not RESULT_OK.
     */
    public void OnClick(View v) {
        if (TextUtils.isEmpty(money_et.getText().toString())) {
            ToastUtils.show("请输入优惠金额");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("money", money_et.getText().toString());
        setResult(1, intent);
        killMyself();
    }
}
