/*
 * Lets the user enter one order tier's price and hands it back to the caller with no server call.
 * The row index and the current price arrive as intent extras. On save, a non-empty entry is
 * returned with the same index under RESULT_OK, and the screen closes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.CalculatorSettingOrderPricePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;

/**
 * 单价
 */
public class CalculatorSettingOrderPriceActivity extends BaseActivity<CalculatorSettingOrderPricePresenter> {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.price_et)
    EditText price_et;
    /**
     * Row index from the caller, -1 if the extra is absent; it is sent back unchanged so the
     * caller knows which row to update.
     */
    int position;
    String price;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", -1);
        price = getIntent().getStringExtra("price");
        getIntent().getStringExtra("price");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("订单单价");
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the screen open with a prompt and returns nothing.
                if (TextUtils.isEmpty(price_et.getText().toString())) {
                    ToastUtils.show("请输入金额");
                    return;
                }
                price = price_et.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("price",price);
                intent.putExtra("position",position);
                // Only this path sets RESULT_OK, and the caller ignores any other result, so
                // leaving by any other way keeps the old price.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_calculator_setting_order_price;
    }

    @Override
    public CalculatorSettingOrderPricePresenter obtainPresenter() {
        return null;
    }
}
