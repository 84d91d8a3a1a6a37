/*
 * Sets a new password for the phone number passed in the "mobile" extra. Two eye icons switch
 * their password fields between two input types and swap the icon to match. The submit button
 * checks that the first field is not empty and that both fields match. It then sends the number
 * and both passwords to the presenter. A reply with what 0 shows a toast, sets result 1 and closes
 * the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.UpdatePwdPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter> implements IView {

    TitleBar mTitleBar;
    EditText pwd_et;
    EditText re_pwd_et;
    ImageView re_pwd_see_iv;
    ImageView pwd_see_iv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("设置密码");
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
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Result code 1 is what the launching screen checks to close itself as well; other message
        // codes are ignored.
        if (message.what == 0) {
            ToastUtils.show("修改成功");
            setResult(1);
            killMyself();
        }
    }

    @Override
    public UpdatePwdPresenter obtainPresenter() {
        return new UpdatePwdPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_pwd_see_iv:
                // The whole input type is compared with the bare password variation. When they are
                // equal, the text class is added and the icon becomes icon_not_see; otherwise the
                // type becomes the bare variation again. Any other starting type moves to the bare
                // variation on the first tap.
                if (re_pwd_et.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    re_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    re_pwd_see_iv.setImageResource(R.mipmap.icon_not_see);
                }else {
                    re_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    re_pwd_see_iv.setImageResource(R.mipmap.icon_see);
                }

                break;
            case R.id.pwd_see_iv:
                // Same two-state toggle as above, applied to the first password field and its
                // icon.
                if (pwd_et.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    pwd_see_iv.setImageResource(R.mipmap.icon_not_see);
                }else {
                    pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_see_iv.setImageResource(R.mipmap.icon_see);
                }
                break;
            case R.id.commit_tv:
                // Only the first field is checked for emptiness. An empty second field fails the
                // equality check below, so "abc" and "" or "abc" and "abd" both stop with a toast
                // and send nothing.
                if (pwd_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (!pwd_et.getText().toString().equals(re_pwd_et.getText().toString())) {
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }
                // Both fields are sent even though they are equal at this point.
                mPresenter.updatePwd(Message.obtain(this, "1"), getIntent().getStringExtra("mobile"), pwd_et.getText().toString(), re_pwd_et.getText().toString());
                break;
        }
    }
}
