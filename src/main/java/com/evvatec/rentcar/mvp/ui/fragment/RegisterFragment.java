/*
 * Collects a phone number and a verification code for registration. OnClick validates the input
 * and asks the presenter either to send a code or to register, and the presenter answers through
 * handleMessage. A what 1 reply starts a 60-second countdown on a background thread that posts the
 * remaining seconds to a main-thread Handler, which disables the code button until the count
 * reaches zero. A what 0 reply saves the returned token and opens SetPwdActivity with the entered
 * number.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.RegisterPresenter;
import com.evvatec.rentcar.mvp.ui.activity.SetPwdActivity;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * A simple {@link Fragment} subclass.
 */
public class RegisterFragment extends BaseFragment<RegisterPresenter>
        implements IView {

    EditText phone_et, code_et;
    SuperTextView get_code_tv;

    private ToLoginBean mRegisterBean;

    /**
     * Remaining seconds of the resend countdown; it is written by the countdown thread and reset
     * to 60 each time sendVer runs.
     */
    private int MAXTIME;//60秒请求一次
    /**
     * A Handler built without a looper argument uses the looper of the thread that creates it, so
     * the button updates below run on that thread rather than on the countdown thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive while the button field is null are dropped instead of touching a
            // missing view.
            if(get_code_tv==null){
                return;
            }
            // Example: the countdown sends 59, 58, down to 0. Positive values show "Ns" and keep
            // the button disabled, and 0 restores the resend text and re-enables it.
            if (msg.what > 0) {
                get_code_tv.setCenterString(msg.what + "s重新发送");
                get_code_tv.useShape();
                get_code_tv.setEnabled(false);

            } else {
                get_code_tv.setCenterString("重新发送");
                get_code_tv.useShape();
                get_code_tv.setEnabled(true);
            }
        }
    };


    public RegisterFragment() {
        // Required empty public constructor
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Each call starts a new thread, so two quick successful code requests run two countdowns
     * against the shared MAXTIME.
     */
    private void sendVer() {
        new Thread() {
            @Override
            public void run() {
                try {
                    MAXTIME = 60;
                    while (MAXTIME > 0) {
                        MAXTIME--;
                        Message msg = Message.obtain();
                        msg.what = MAXTIME;
                        handler.sendMessage(msg);
                        // Sleeping after each message spaces the ticks one second apart. An
                        // interruption jumps to the catch and ends the countdown, leaving the last
                        // label shown.
                        Thread.sleep(1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    @Override
    public RegisterPresenter obtainPresenter() {
        return new RegisterPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                mRegisterBean = (ToLoginBean) message.obj;
                // The token is stored before navigation, so the password screen can rely on it
                // being saved.
                SharedPreferenceUtil.saveToken(mRegisterBean.getToken());
                ToastUtils.show("注册成功");
                Intent intent = new Intent(mContext, SetPwdActivity.class);
                // Reads the number from the input field at reply time, not the number that was
                // sent with the request.
                intent.putExtra("mobile", phone_et.getText().toString());
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case 1:
                sendVer();
                break;
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv://获取验证码
                // A code is requested only for an 11-character entry starting with "1". For
                // example, a 10-character entry or one starting with "2" shows the error toast and
                // sends nothing.
                if (phone_et.getText().toString().isEmpty() || !phone_et.getText().toString().startsWith("1") || phone_et.getText().toString().length() != 11) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                mPresenter.sendCode(me.jessyan.art.mvp.Message.obtain(this, "1"), phone_et.getText().toString(), 0);
                break;
            case R.id.commit_tv://注册
                // Registering checks only that both fields are non-empty; the 11-character rule
                // applies to code requests alone.
                if (phone_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (code_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Passes an empty string as the last argument, with the same "1" message tag used
                // for code requests.
                mPresenter.register(me.jessyan.art.mvp.Message.obtain(this, "1"), phone_et.getText().toString(), code_et.getText().toString(), "");
                break;
            default:
                break;

        }
    }
}
