/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code,
 * and submits the code for checking. OnClick validates the input and calls ForgotPwdPresenter,
 * which replies through handleMessage. A what 1 reply starts a 60-second resend countdown, and
 * what 2 saves the returned token and opens SetPwdActivity with the phone and code. The countdown
 * runs on a background thread that posts each remaining second to handler, and only the handler
 * touches get_code_tv. When SetPwdActivity returns result code 1, this screen closes too.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.ForgotPwdPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ForgotPwdActivity extends BaseActivity<ForgotPwdPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * Seconds left in the resend countdown. Only the countdown thread writes it, and each value is
     * copied into a message, so the UI reads it through msg.what rather than this field.
     */
    private int MAXTIME;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.get_code_tv)
    SuperTextView get_code_tv;
    @BindView(R.id.code_et)
    EditText code_et;
    private String mobile = "";
    /**
     * Created on the main thread, so this Handler runs on the main looper and the button updates
     * happen on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The binding nulls get_code_tv on unbind, so ticks that arrive after the screen is
            // gone are dropped here.
            if (get_code_tv == null) {
                return;
            }
            // A positive count shows the seconds-left resend text with the button disabled; at 0
            // the button is re-enabled with the plain resend label.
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

    /**
     * MAXTIME starts at 60 and is decremented before each send, so the messages carry 59, 58, …
     * down to 0, one second apart. The final 0 unlocks the button.
     */
    private void sendVer() {
        new Thread() {
            @Override
            public void run() {
                try {
                    MAXTIME = 60;
                    while (MAXTIME > 0) {
                        --MAXTIME;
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
        // A phone number passed by the caller under "mobile" is pre-filled; otherwise the field
        // starts empty.
        if (getIntent().hasExtra("mobile")) {
            phone_et.setText(getIntent().getStringExtra("mobile"));
        }
        mTitleBar.setTitleText("");
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    public ForgotPwdPresenter obtainPresenter() {
        return new ForgotPwdPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 1:
                sendVer();
                break;
            case 2:
                // message.obj is expected to be a ToLoginBean here; its token is persisted before
                // SetPwdActivity opens.
                SharedPreferenceUtil.saveToken(((ToLoginBean) message.obj).getToken());
                Intent intent = new Intent(mContext, SetPwdActivity.class);
                intent.putExtra("mobile", phone_et.getText().toString());
                intent.putExtra("code", code_et.getText().toString());
                // Request code 1 matches the check in onActivityResult.
                launchActivity(intent,1);
                break;
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // A code is requested only for exactly 11 characters that begin with "1". The
                // characters are not checked to be digits, so "12345678901" passes, while a
                // 10-character entry or one starting with "2" is rejected.
                if (phone_et.getText().toString().isEmpty() || !phone_et.getText().toString().startsWith("1") || phone_et.getText().toString().length() != 11) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                mPresenter.sendCode(me.jessyan.art.mvp.Message.obtain(this, "1"), phone_et.getText().toString(),1);
                break;
            case R.id.commit_tv:
                // Submitting only checks that both fields are non-empty; the phone-format test
                // applies only when requesting a code.
                if (phone_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (code_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入验证码");
                    return;
                }
                mPresenter.checkForget(me.jessyan.art.mvp.Message.obtain(this, ""), phone_et.getText().toString(), code_et.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 means SetPwdActivity finished the reset, so this screen closes
        // too.
        if (requestCode == 1 && resultCode == 1){
            killMyself();
        }
    }
}
