/*
 * Login screen that checks the phone and password fields, sends them to the presenter and moves on
 * from the result. When the response shows the account is not yet approved, only the token is
 * stored and the user is sent to the audit screen. Otherwise both the user data and the token are
 * stored and the main screen opens. In both cases the hosting activity is finished, so back does
 * not return to login. The forgot-password button carries over any phone number already typed.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.LoginUserInfoBean;
import com.evvatec.rentcar.mvp.presenter.LoginPresenter;
import com.evvatec.rentcar.mvp.ui.activity.AuthenticAuditActivity;
import com.evvatec.rentcar.mvp.ui.activity.ForgotPwdActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * description：登录
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements IView {

    EditText phone_et;

    EditText pwd_et;


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public LoginPresenter obtainPresenter() {
        return new LoginPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            LoginUserInfoBean loginUserInfoBean = (LoginUserInfoBean) message.obj;
            // Any audit value other than 2 counts as not approved; the full user data is not
            // cached on that path, only the token.
            if (loginUserInfoBean.getIs_audit() != 2) {//未审核通过
                //保存token
                SharedPreferenceUtil.saveToken(loginUserInfoBean.getToken());
                Intent intent = new Intent(mContext, AuthenticAuditActivity.class);
                // isEdit false tells the audit screen this is a fresh submission after login
                // rather than an edit.
                intent.putExtra("isEdit", false);
                startActivity(intent);
                getActivity().finish();
            } else {
                //缓存登录用户数据
                SharedPreferenceUtil.saveLoginUserInfoBean(loginUserInfoBean);
                //保存token
                SharedPreferenceUtil.saveToken(loginUserInfoBean.getToken());

                Intent intent = new Intent(mContext, MainActivity.class);
                // isLogin true tells MainActivity it was opened straight from a successful login.
                intent.putExtra("isLogin", true);
                startActivity(intent);
                getActivity().finish();
            }

        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_tv://登录
                // Empty fields are checked in order, phone first, so the user sees one toast at a
                // time and no request is sent until both are filled.
                if (phone_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else if (pwd_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入密码");
                } else {
                    mPresenter.login(Message.obtain(this, "1"), phone_et.getText().toString(), pwd_et.getText().toString());
                }
                break;
            case R.id.forgot_tv://忘记密码
                Intent intent = new Intent(mContext, ForgotPwdActivity.class);
                // The extra is left out when the phone field is empty, so the next screen gets no
                // mobile value at all rather than an empty one.
                if (!phone_et.getText().toString().isEmpty()) {
                    intent.putExtra("mobile", phone_et.getText().toString());
                }
                startActivity(intent);
                break;
        }
    }


}
