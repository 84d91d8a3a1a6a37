/*
 * Edits or adds one salary calculator item. The caller passes an optional CalculatorSetBean, a
 * position and a title as intent extras, and the form is prefilled when a bean is given. On save,
 * positions 1 and 2 of an existing bean update only the amount, under the keys "taken" and
 * "subsidies". Every other case adds a new item from the name and amount. A what 0 reply marks the
 * result OK and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorSetBean;
import com.evvatec.rentcar.mvp.presenter.SalaryCalculatorSettingAddPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.HashMap;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * 添加，修改岗位薪资
 */
public class SalaryCalculatorSettingAddActivity extends BaseActivity<SalaryCalculatorSettingAddPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.project_name_edt)
    EditText project_name_edt;
    @BindView(R.id.project_money_edt)
    EditText project_money_edt;
    CalculatorSetBean calculatorSetBean;
    /**
     * Defaults to -1 when the extra is absent, which always leads to the add branch on save.
     */
    int position;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_salary_calculator_setting_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        calculatorSetBean = (CalculatorSetBean) getIntent().getSerializableExtra("CalculatorSetBean");
        position = getIntent().getIntExtra("position", -1);
        setDefaultData();

        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText(getIntent().getStringExtra("title"));
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#222222"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String project_name = project_name_edt.getText().toString();
                String project_money = project_money_edt.getText().toString();
                HashMap<String, Object> map = new HashMap<>();
                // Example: a bean with position 2 and amount "300" sends the map {subsidies=300}
                // as an update and ignores the name field. The same bean with position 0 or -1
                // goes to addSalaryCalculatorSetting instead.
                if (calculatorSetBean != null) {
                    if (position == 1) {
                        map.put("taken", project_money);
                        mPresenter.updateSalaryCalculatorSetting(Message.obtain(SalaryCalculatorSettingAddActivity.this, "1"), map);
                    } else if (position == 2) {
                        map.put("subsidies", project_money);
                        mPresenter.updateSalaryCalculatorSetting(Message.obtain(SalaryCalculatorSettingAddActivity.this, "1"), map);
                    } else {
                        mPresenter.addSalaryCalculatorSetting(Message.obtain(SalaryCalculatorSettingAddActivity.this, "1"),
                                project_name, project_money);
                    }
                } else {
                    mPresenter.addSalaryCalculatorSetting(Message.obtain(SalaryCalculatorSettingAddActivity.this, "1"),
                            project_name, project_money);
                }
            }
        });
    }

    private void setDefaultData() {
        if (calculatorSetBean != null) {
            project_name_edt.setText(calculatorSetBean.getName());
            project_money_edt.setText(calculatorSetBean.getValue());
            // An item whose id is 0 keeps its name, but the name field cannot be focused by touch,
            // so the user can only change the amount.
            if (calculatorSetBean.getId() == 0) {
                project_name_edt.setFocusableInTouchMode(false);
            }

        }
    }


    @Override
    public SalaryCalculatorSettingAddPresenter obtainPresenter() {
        return new SalaryCalculatorSettingAddPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        // Only what 0 is handled; any other reply leaves the form open.
        switch (message.what) {
            case 0:
                ToastUtils.show("成功");
                // RESULT_OK reports the save to an activity that started this one for a result,
                // before this screen finishes.
                setResult(RESULT_OK);
                killMyself();
                break;
        }
    }

    private void checkNotNull(Message message) {
    }
}
