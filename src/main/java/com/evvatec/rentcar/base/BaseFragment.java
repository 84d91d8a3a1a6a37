/*
 * Fragment version of BaseActivity's helpers: a toast, one lazily created progress dialog, and the
 * agreement dialog, which is shown on the host activity.
 */
package com.evvatec.rentcar.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.mvp.IPresenter;

/**
 * 项目 Fragment 基类: 加载框, 隐私协议同意后初始化 SDK
 */
public abstract class BaseFragment<P extends IPresenter> extends me.jessyan.art.base.BaseFragment<P> {
    private ProgressDialog mProgressDialog;

    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    public void showProgressDialog(String message, Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // The dialog is shown only while the fragment is attached, and otherwise only its message
        // is updated.
        if (isAdded()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog(Context context) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showInitSDK() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        BaseActivity.showInitSDK(requireActivity());
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog(mContext);
        super.onDestroyView();
    }
}
