/*
 * Base for the app's activities on top of the framework BaseActivity, exposing the current shop as
 * static id and name together with toast, launch and progress-dialog helpers. It shows the
 * agreement dialog, and accepting it starts the SDKs through RentCarApplication.registSDK and then
 * saves the agreed flag. obtainPresenter returns null, so a subclass that needs a presenter must
 * override it.
 */
package com.evvatec.rentcar.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.agreementDialog;
import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IPresenter;

/**
 * 项目 Activity 基类: 当前店铺 (id / name), 加载框, 隐私协议同意后初始化 SDK
 */
public abstract class BaseActivity<P extends IPresenter> extends me.jessyan.art.base.BaseActivity<P> {
    /**
     * Static, so a single shop id is shared by every screen, and AbnormalCarRepository reads it
     * for the offline list; it stays 0 until something assigns it.
     */
    public static int id;
    public static String name = "";
    public Context mContext;
    protected Activity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so they already hold this activity while the framework's
        // onCreate runs.
        mContext = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog first so a visible progress dialog is not left on a window that is
        // being destroyed.
        dismissProgressDialog(this);
        super.onDestroy();
    }

    @Override
    public P obtainPresenter() {
        return null;
    }

    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(@NonNull Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * One dialog is created lazily with the context from the first call and reused, and later
     * calls only change its message; it is not shown once the activity is finishing.
     */
    public void showProgressDialog(String message, Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog(Context context) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /** 未同意隐私协议时, 先请求同意再初始化地图/定位等 SDK */
    public void showInitSDK() {
        showInitSDK(this);
    }

    /**
     * Package-level static so BaseFragment can reuse it with its host activity. On success the
     * SDKs start before the flag is saved, and fail does nothing, so refusing leaves the SDKs off
     * and the flag unsaved.
     */
    static void showInitSDK(Activity activity) {
        new agreementDialog(activity, R.style.dialog, new CallBack() {
            @Override
            public void success() {
                RentCarApplication.getInstance().registSDK();
                SharedPreferenceUtil.saveFrist();
            }

            @Override
            public void fail(String msg) {
            }
        }).show();
    }

    public void requestPermission() {
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; at density 2.0, 10.3 dp gives 20.6
     * + 0.5 = 21.1, so 21 px.
     */
    public int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses the same rounding in the other direction; at density 2.0, 21 px gives 10.5 + 0.5 =
     * 11.0, so 11 dp.
     */
    public int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
