/*
 * Screen for editing a company's vehicle warning thresholds: offline days, daily mileage floor,
 * days below that floor, fence radius and fence time percentage. On start it asks the presenter
 * for the current settings. The presenter replies through handleMessage: what 0 fills the five
 * EditTexts from a CompanyWarningBean, and what 1 confirms a save and closes the screen. The
 * commit button checks that every field is non-empty before it passes all five strings to the
 * presenter's edit call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyWarningBean;
import com.evvatec.rentcar.mvp.presenter.EarlyWarningPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EarlyWarningActivity extends BaseActivity<EarlyWarningPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.offline_warning_day_et)
    EditText offline_warning_day_et;

    @BindView(R.id.travel_warning_distance_et)
    EditText travel_warning_distance_et;

    @BindView(R.id.travel_warning_day_et)
    EditText travel_warning_day_et;

    @BindView(R.id.fence_warning_distance_et)
    EditText fence_warning_distance_et;

    @BindView(R.id.fence_warning_time_et)
    EditText fence_warning_time_et;

    /**
     * Holds the settings that arrived with what 0. Only initUI reads it, so initUI must not run
     * before that message arrives.
     */
    private CompanyWarningBean bean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_early_warning;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("预警设置");
        mTitleBar.setLeftButtonListener(v -> killMyself());

        // The Message carries this view, so the presenter's reply comes back to handleMessage on
        // this activity.
        mPresenter.companyWarning(Message.obtain(this, ""));

    }

    @Override
    public EarlyWarningPresenter obtainPresenter() {
        return new EarlyWarningPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Both loading hooks are empty, so no progress indicator shows while a request runs.
     */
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
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        // Any what value other than 0 or 1 is ignored without feedback.
        switch (msg.what) {
            case 0:
                // The cast assumes the presenter put a CompanyWarningBean in obj for what 0; any
                // other object would throw ClassCastException here.
                bean = (CompanyWarningBean) msg.obj;
                initUI();
                break;
            case 1:
                ToastUtils.show("保存成功");
                killMyself();
                break;
        }
    }


    private void initUI() {
        offline_warning_day_et.setText(bean.getOffline_warning_day());
        travel_warning_distance_et.setText(bean.getTravel_warning_distance());
        travel_warning_day_et.setText(bean.getTravel_warning_day());
        fence_warning_distance_et.setText(bean.getFence_warning_distance());
        fence_warning_time_et.setText(bean.getFence_warning_time());
    }


    @OnClick({R.id.commit_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Fields are checked in screen order, and only the first empty one is reported.
                // isEmpty does not trim, so a field holding only spaces passes and is sent as it
                // is.
                if (offline_warning_day_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车辆保持离线超过(天)");
                    return;
                } else if (travel_warning_distance_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入车辆日行里程低于(米)");
                    return;
                } else if (travel_warning_day_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入连续低于日行里程(天)");
                    return;
                } else if (fence_warning_distance_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入电子围栏半径(米)");
                    return;
                } else if (fence_warning_time_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入超过围栏行驶时间(%)");
                    return;
                }
                // The five raw strings are sent unparsed in this fixed order, which must match the
                // parameter order of companyWarningEdit.
                mPresenter.companyWarningEdit(Message.obtain(this, ""), offline_warning_day_et.getText().toString(), travel_warning_distance_et.getText().toString(), travel_warning_day_et.getText().toString(), fence_warning_distance_et.getText().toString(), fence_warning_time_et.getText().toString());
                break;
        }
    }

}
