/*
 * Registration screen: the user ticks the agreement box, enters a phone number, requests a
 * verification code, then submits the number and code. Clicks validate the input and pass it to
 * the presenter, and the presenter's results come back through handleMessage. A result with what 1
 * starts a resend countdown. A result with what 0 saves the returned token and opens
 * SetPwdActivity. The countdown runs on a background thread that posts the remaining seconds to a
 * main-thread Handler, which relabels and enables or disables the resend button.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.ToRegisterPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ToRegisterActivity extends BaseActivity<ToRegisterPresenter> implements IView {

    CheckBox check;
    EditText phone_et;
    SuperTextView get_code_tv;
    EditText code_et;
    TitleBar mTitleBar;

    private ToLoginBean mRegisterBean;
    /**
     * Seconds left in the resend countdown; the background thread in sendVer writes it.
     */
    private int MAXTIME;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_to_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("");
        mTitleBar.setLeftButtonListener(view -> killMyself());
    }

    @Override
    public ToRegisterPresenter obtainPresenter() {
        return new ToRegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0: {
                // message.obj is cast to ToLoginBean, and its token is stored before the password
                // screen opens.
                mRegisterBean = (ToLoginBean) message.obj;
                SharedPreferenceUtil.saveToken(mRegisterBean.getToken());
                ToastUtils.show("注册成功");
                Intent intent = new Intent(mContext, SetPwdActivity.class);
                intent.putExtra("mobile", phone_et.getText().toString());
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case 1: {
                sendVer();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity,
     * and its label changes run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Countdown ticks are ignored if the button reference is null.
            if (get_code_tv == null){
                return;
            }
            int time = msg.what;
            // A positive count shows, for example, "59s重新发送" with the button disabled; zero
            // restores the plain label and re-enables it.
            if (time > 0) {
                get_code_tv.setCenterString(time + "s重新发送");
                get_code_tv.useShape();
                get_code_tv.setEnabled(false);
            } else {
                get_code_tv.setCenterString("重新发送");
                get_code_tv.useShape();
                get_code_tv.setEnabled(true);
            }
        }
    };

    /**
     * 重新发送按钮的60秒倒计时
     */
    private void sendVer() {
        new Thread() {
            @Override
            public void run() {
                try {
                    MAXTIME = 60;
                    // MAXTIME is decremented before each send, so the ticks run 59, 58 … 0, one
                    // per second, and the final 0 re-enables the button. Each call resets MAXTIME
                    // to 60 and starts a new thread.
                    while (MAXTIME > 0) {
                        MAXTIME--;
                        Message msg = Message.obtain();
                        msg.what = MAXTIME;
                        handler.sendMessage(msg);
                        Thread.sleep(1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.get_code_tv:
                if (!check.isChecked()){
                    ToastUtils.show("请先阅读用户协议及隐私政策");
                }else if (phone_et.getText().toString().isEmpty() || !phone_et.getText().toString().startsWith("1") || phone_et.getText().toString().length() != 11) {
                    ToastUtils.show("请输入正确的手机号");
                } else {
                    mPresenter.sendCode(me.jessyan.art.mvp.Message.obtain(this, "1"), phone_et.getText().toString(), 0);
                }
                break;
            case R.id.commit_tv:
                // Submitting only checks that both fields are non-empty; it does not repeat the
                // phone format or agreement checks.
                if (phone_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else if (code_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入验证码");
                } else {
                    mPresenter.register(me.jessyan.art.mvp.Message.obtain(this, "0"), phone_et.getText().toString(), code_et.getText().toString());
                }
                break;
        }
    }
}
