/*
 * Runs a two-mode salary calculator. In mode 1 the user enters an order count and gets an expected
 * salary; in mode 2 the user enters a desired salary and gets the required order count. OnClick,
 * wired by the binding class, switches modes, checks the input and sends it to the presenter
 * method for the current mode. The presenter answers through handleMessage, which writes the
 * result value into money_tv. The title bar's right button opens CalculatorSettingActivity.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorResultBean;
import com.evvatec.rentcar.mvp.presenter.SalaryCalculatorPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 薪资计算器
 */
public class SalaryCalculatorActivity extends BaseActivity<SalaryCalculatorPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.number_edt)
    EditText number_edt;
    @BindView(R.id.count_type_tv)
    TextView count_type_tv;
    @BindView(R.id.count_salary_view)
    View count_salary_view;
    @BindView(R.id.count_order_view)
    View count_order_view;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.money_tv_1)
    TextView money_tv_1;
    int countType = 1;//1算工资  2算订单量
    /**
     * Holds the last result from the presenter; it is replaced on every what 0 or 1 message and is
     * not read elsewhere in this class.
     */
    CalculatorResultBean calculatorResultBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_salary_calculator;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("薪资计算器");
        mTitleBar.setRightButtonText("设置");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#222222"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SalaryCalculatorActivity.this, CalculatorSettingActivity.class));
            }
        });

    }


    @Override
    public SalaryCalculatorPresenter obtainPresenter() {
        return new SalaryCalculatorPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes 0 and 1 both carry a CalculatorResultBean in obj and are displayed the same way;
        // any other code is ignored.
        switch (message.what) {
            case 0:
            case 1:
                calculatorResultBean = (CalculatorResultBean) message.obj;
                money_tv.setText(calculatorResultBean.getValue());
                break;
        }
    }


    public void killMyself() {
        finish();
    }

    /**
     * Called by the binding class for the four ids below; the calculate case reads countType to
     * choose which presenter request to send.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.calculator_tv:
                if (countType == 1) {
                    // Only emptiness is checked; the text is passed on to the presenter as a
                    // string, without being parsed here.
                    if (TextUtils.isEmpty(number_edt.getText().toString())) {
                        ToastUtils.show("请输入订单数量");
                    } else {
                        mPresenter.getCounterResult(Message.obtain(this, "1"), number_edt.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(number_edt.getText().toString())) {
                        ToastUtils.show("请输入期望薪资");
                    } else {
                        mPresenter.getCounterOrderResult(Message.obtain(this, "1"), number_edt.getText().toString());
                    }

                }
                break;
            case R.id.count_order_rl:
                // Switching modes clears the input and resets the shown result to "0", so a value
                // computed in one mode is never shown under the other mode's label. The hint and
                // labels are swapped to match the new mode.
                countType = 2;
                money_tv_1.setVisibility(View.GONE);
                count_salary_view.setVisibility(View.GONE);
                count_order_view.setVisibility(View.VISIBLE);
                count_type_tv.setText("算订单");
                number_edt.setHint("请输入期望薪资");
                content_tv.setText("您须完成单量");
                number_edt.setText("");
                money_tv.setText("0");
                break;
            case R.id.count_salary_rl:
                countType = 1;
                count_salary_view.setVisibility(View.VISIBLE);
                money_tv_1.setVisibility(View.VISIBLE);
                count_order_view.setVisibility(View.GONE);
                count_type_tv.setText("算薪资");
                number_edt.setHint("请输入订单数量");
                content_tv.setText("您的薪酬预计为");
                number_edt.setText("");
                money_tv.setText("0");
                break;
            case R.id.salary_explain_tv:
                startActivity(new Intent(this, SalaryExplainActivity.class));
                break;
        }
    }
}
