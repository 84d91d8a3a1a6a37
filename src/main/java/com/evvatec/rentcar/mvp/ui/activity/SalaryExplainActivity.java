/*
 * Shows the salary explanation page opened from the calculator screen. It only sets the title and
 * makes the title bar's back button finish the activity; the presenter is created but never called
 * here.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.presenter.SalaryExplainPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.ArtUtils;

/**
 * 段位薪资说明
 */
public class SalaryExplainActivity extends BaseActivity<SalaryExplainPresenter> {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_salary_explain;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("段位薪资说明");
    }


    /**
     * Private here and reached only through the back button listener set in initData.
     */
    private void killMyself() {
        finish();
    }

    @Override
    public SalaryExplainPresenter obtainPresenter() {
        return new SalaryExplainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
