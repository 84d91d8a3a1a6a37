/*
 * A screen for four whole-number time limits: it loads the current values from the presenter into
 * editable fields and sends them back when the title bar's right button is tapped. The four view
 * fields are assigned by HTimeSetActivity_ViewBinding. initData sets up the title bar first and
 * then asks for the current settings. The presenter answers through handleMessage. Code 0 carries
 * a TimeSetBean that fills the fields. Code 1 reports a successful save, which closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.TimeSetBean;
import com.evvatec.rentcar.mvp.presenter.HTimeSetPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * des:时限设置
 */
public class HTimeSetActivity extends BaseActivity<HTimeSetPresenter> implements IView {
    TitleBar mTitleBar;
    EditText personnel_confirm_time_edt;
    EditText personnel_link_time_edt;
    EditText personnel_report_time_tv;
    EditText personnel_in_job_time_tv;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout holding the title bar and the four EditText ids bound in
        // HTimeSetActivity_ViewBinding.
        return R.layout.activity_htime_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The left button closes the screen without saving.
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("时限设置");
        mTitleBar.setRightButtonText("保存");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the four fields is empty, the tap is dropped with no message and
                // nothing is sent.
                if (TextUtils.isEmpty(personnel_confirm_time_edt.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(personnel_link_time_edt.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(personnel_report_time_tv.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(personnel_in_job_time_tv.getText().toString())) {
                    return;
                }
                // The values are parsed and passed in the order confirm, link, report, in-job,
                // which has to match the parameter order of setTime. Passing this as the Message
                // target routes the reply to handleMessage.
                mPresenter.setTime(Message.obtain(HTimeSetActivity.this, ""),
                        Integer.parseInt(personnel_confirm_time_edt.getText().toString()),
                        Integer.parseInt(personnel_link_time_edt.getText().toString()),
                        Integer.parseInt(personnel_report_time_tv.getText().toString()),
                        Integer.parseInt(personnel_in_job_time_tv.getText().toString()));
            }
        });
        // Runs after the listeners are set, so values can be loaded and saved from the start.
        getData();
    }

    private void getData() {
        mPresenter.getTimeSetting(Message.obtain(this, ""));
    }


    /**
     * Loading indicators are not shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ToastUtils.show(s);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Code 0 means the settings were loaded and 1 means the save succeeded; any other code is
        // ignored.
        switch (message.what) {
            case 0: {
                // For code 0, obj is cast without a check, so the presenter must put a TimeSetBean
                // there.
                TimeSetBean data = (TimeSetBean) message.obj;
                // String.valueOf turns each number into field text, for example 30 becomes "30".
                personnel_confirm_time_edt.setText(String.valueOf(data.getPersonnel_confirm_time()));
                personnel_link_time_edt.setText(String.valueOf(data.getPersonnel_link_time()));
                personnel_report_time_tv.setText(String.valueOf(data.getPersonnel_report_time()));
                personnel_in_job_time_tv.setText(String.valueOf(data.getPersonnel_in_job_time()));
            }
            break;
            case 1: {
                // The keyboard is hidden before finish() so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(mActivity);
                ToastUtils.show("成功");
                finish();
            }
        }
    }

    @Override
    public HTimeSetPresenter obtainPresenter() {
        return new HTimeSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again on destroy, which also covers leaving through the left button.
        KeyboardUtils.hideSoftInput(mActivity);
    }
}
