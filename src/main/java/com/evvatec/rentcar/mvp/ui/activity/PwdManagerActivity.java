package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.PwdManagerPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 密码管理: 短信验证码 + 新密码
 */
public class PwdManagerActivity extends BaseActivity<PwdManagerPresenter> implements IView {
    TitleBar mTitleBar;
    EditText code_et;
    EditText pwd_et;
    EditText pwd_1_et;
    TextView get_code_tv;
    ImageView ImageViewLook;
    ImageView iamgeLook2;
    private CountDownTimer timer;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pwd_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("密码管理");
        mTitleBar.setLeftButtonListener(v -> killMyself());
    }

    @Override
    public PwdManagerPresenter obtainPresenter() {
        return new PwdManagerPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                ToastUtils.show("修改成功");
                killMyself();
                break;
            case 1:
                get_code_tv.setEnabled(false);
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        get_code_tv.setText(millisUntilFinished / 1000 + "s重新发送");
                    }

                    @Override
                    public void onFinish() {
                        get_code_tv.setText("重新发送");
                        get_code_tv.setEnabled(true);
                    }
                }.start();
                break;
        }
    }

    public void OnClick(View v) {
        String mobile = SharedPreferenceUtil.getUserInfoBean().getLink_phone();
        switch (v.getId()) {
            case R.id.get_code_tv:
                mPresenter.sendCode(Message.obtain(this, "1"), mobile, 1);
                break;
            case R.id.ImageViewLook:
                toggle(pwd_et, ImageViewLook);
                break;
            case R.id.iamgeLook2:
                toggle(pwd_1_et, iamgeLook2);
                break;
            case R.id.commit_tv:
                if (TextUtils.isEmpty(code_et.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                } else if (pwd_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入密码");
                } else if (!pwd_et.getText().toString().equals(pwd_1_et.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致");
                } else {
                    mPresenter.updatePwd(Message.obtain(this, "1"), mobile, pwd_et.getText().toString(), pwd_1_et.getText().toString());
                }
                break;
        }
    }

    private void toggle(EditText et, ImageView iv) {
        boolean hidden = et.getTransformationMethod() instanceof PasswordTransformationMethod;
        et.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        iv.setImageResource(hidden ? R.mipmap.icon_see : R.mipmap.icon_not_see);
        et.setSelection(et.getText().length());
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
