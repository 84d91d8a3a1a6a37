/*
 * Decides where the app goes at launch. If SharedPreferenceUtil.isFrist reports false, an
 * agreement dialog is shown, and either answer opens ToLoginActivity. Only acceptance registers
 * SDKs through the application and records the flag with saveFrist, so after a decline the dialog
 * appears again on the next launch. Otherwise it opens MainActivity or ToLoginActivity depending
 * on login state and closes at once. handleMessage saves a CommonBean for message what 0, although
 * initData itself makes no presenter call.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.presenter.WelComePresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.agreementDialog;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class WelComeActivity extends BaseActivity<WelComePresenter> implements IView {
    private Handler handler = new Handler();
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!SharedPreferenceUtil.isFrist()) {
            new agreementDialog(WelComeActivity.this, R.style.dialog, new CallBack() {
                @Override
                public void success() {
                    // SDK registration happens only on this acceptance path, before the login
                    // screen starts.
                    RentCarApplication.getInstance().registSDK();
                    launchActivity(new Intent(mContext, ToLoginActivity.class));
                    // The flag is saved only after acceptance, so isFrist keeps returning false
                    // until the user agrees.
                    SharedPreferenceUtil.saveFrist();
                    killMyself();
                }

                @Override
                public void fail(String message) {
                    launchActivity(new Intent(mContext, ToLoginActivity.class));
                    killMyself();
                }
            }).show();


        } else {
            // The saved login flag picks the destination: MainActivity when it is set, otherwise
            // the login screen.
            if (SharedPreferenceUtil.isLogin()) {
                launchActivity(new Intent(mContext, MainActivity.class));
            } else {
                launchActivity(new Intent(mContext, ToLoginActivity.class));
            }
            killMyself();
        }
    }

    @Override
    public WelComePresenter obtainPresenter() {
        return new WelComePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Only message what 0 carries a CommonBean to persist. Other codes are ignored.
        if (message.what == 0) {
            SharedPreferenceUtil.saveCommonBean((CommonBean) message.obj);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wel_come;
    }


}
