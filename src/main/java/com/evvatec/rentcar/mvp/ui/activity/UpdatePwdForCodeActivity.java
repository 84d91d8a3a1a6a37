/*
 * Android screen for the "forgot password" step: the user asks for an SMS code, waits out a
 * countdown, then submits the code. Taps in OnClick send requests to the presenter, which answers
 * through handleMessage. A reply with what 1 starts a background countdown thread that posts the
 * remaining seconds to a main-thread Handler, which redraws the resend button. A reply with what 2
 * stores the token and opens the new-password screen with request code 1; a result of 1 from that
 * screen closes this one.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.UpdatePwdForCodePresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UpdatePwdForCodeActivity extends BaseActivity<UpdatePwdForCodePresenter> implements IView {
    TitleBar mTitleBar;
    EditText code_et;
    SuperTextView get_code_tv;
    /**
     * Remaining countdown seconds, written only by the thread started in sendVer.
     */
    private int MAXTIME;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_pwd_for_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("密码找回");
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
    public void handleMessage(me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 1) {
            sendVer();
        } else if (message.what == 2) {
            // For what 2 the message object is a ToLoginBean. The phone number from the saved user
            // info is passed as the "mobile" extra.
            SharedPreferenceUtil.saveToken(((ToLoginBean) message.obj).getToken());
            Intent intent = new Intent(mContext, UpdatePwdActivity.class);
            intent.putExtra("mobile", SharedPreferenceUtil.getUserInfoBean().getLink_phone());
            launchActivity(intent, 1);
        }
    }

    @Override
    public UpdatePwdForCodePresenter obtainPresenter() {
        return new UpdatePwdForCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * msg.what holds the seconds left. For example, 59 shows "59s重新发送" and disables the button,
     * while 0 shows "重新发送" and enables it again. The null check skips updates if the button view
     * is not bound.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (get_code_tv == null) {
                return;
            }
            int time = msg.what;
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
     * 倒计时
     */
    private void sendVer() {
        // The loop decrements before posting, so it sends 59 down to 0, one per second. The final
        // 0 is what re-enables the button.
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
                        Thread.sleep(1000);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The phone number always comes from the stored user info, never from user input.
                mPresenter.sendCode(me.jessyan.art.mvp.Message.obtain(this, "1"), SharedPreferenceUtil.getUserInfoBean().getLink_phone(), 1);
                break;
            case R.id.next_tv:
                // An empty code is rejected locally with a toast, and no request is sent.
                if (code_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                mPresenter.checkForget(me.jessyan.art.mvp.Message.obtain(this, ""), SharedPreferenceUtil.getUserInfoBean().getLink_phone(), code_et.getText().toString());
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when UpdatePwdActivity returns result 1 for request 1. Any other
        // result leaves it open.
        if (requestCode == 1 && resultCode == 1) {
            killMyself();
        }
    }
}
