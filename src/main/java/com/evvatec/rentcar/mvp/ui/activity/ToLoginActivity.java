/*
 * Login screen: it checks the phone, password and agreement box, then asks ToLoginPresenter to log
 * in. Replies come back through handleMessage as code 0 or 1, and both store the returned token.
 * Code 0 goes to AuthenticAuditActivity when is_submit_doc is 0; otherwise it saves the whole bean
 * and opens MainActivity. Code 1 shows a one-button tip whose button opens AuthenticAuditActivity
 * in edit mode. The login flag pre-checks the agreement box and decides whether checking it asks
 * for confirmation. All clicks arrive through OnClick, wired by ToLoginActivity_ViewBinding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.ToLoginPresenter;
import com.evvatec.rentcar.utils.CallBack;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.OneBtnClickTipsDialog;
import com.evvatec.rentcar.widget.SureAgreeDialog;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ToLoginActivity extends BaseActivity<ToLoginPresenter> implements IView {

    TextView forgot_tv;
    EditText phone_et;
    EditText pwd_et;
    CheckBox check;
    TextView tvPolicy;
    TextView tvCable;
    TitleBar mTitleBar;
    OneBtnClickTipsDialog oneBtnTipsDialog;
    /**
     * Read once when the activity is constructed and never refreshed. After saveCkeckFrist it
     * stays false for this instance, so checking the box again later shows the confirm dialog
     * again.
     */
    boolean login = SharedPreferenceUtil.isCkeckFrist();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_to_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.getIvLeftReturn().setVisibility(View.GONE);
        mTitleBar.setTitleText("账户登录");
        // Opens PolicyActivity without a "type" extra, while the tvCable click passes type 1; that
        // extra is the only difference between the two links.
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToLoginActivity.this, PolicyActivity.class);
                startActivity(intent);
            }
        });
        if (login){
            check.setChecked(true);
        }else {
            check.setChecked(false);
        }
    }

    @Override
    public ToLoginPresenter obtainPresenter() {
        return new ToLoginPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0: {
                // message.obj is cast unchecked, so the presenter must put a ToLoginBean there for
                // codes 0 and 1.
                ToLoginBean mLoginBean = (ToLoginBean) message.obj;
                SharedPreferenceUtil.saveToken(mLoginBean.getToken());
                // On this branch only the token is saved; the full bean is persisted only when
                // is_submit_doc is nonzero.
                if (mLoginBean.getIs_submit_doc() == 0) {
                    launchActivity(new Intent(mContext, AuthenticAuditActivity.class), 1);
                } else {
                    SharedPreferenceUtil.saveToLoginBean(mLoginBean);
                    startActivity(new Intent(mContext,MainActivity.class));
                }
                break;
            }
            case 1: {
                // message.str carries the tip text shown in the dialog.
                String content = message.str;
                ToLoginBean mLoginBean = (ToLoginBean) message.obj;
                SharedPreferenceUtil.saveToken(mLoginBean.getToken());
                // The dialog is stored in a field so its own listener can dismiss it; a new dialog
                // is built for each code 1 reply.
                oneBtnTipsDialog = new OneBtnClickTipsDialog(mContext, mActivity, "提示", content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oneBtnTipsDialog.dismiss();
                        Intent intent = new Intent(mContext, AuthenticAuditActivity.class);
                        // AuthenticAuditActivity receives isEdit true and isChangePhone 0.
                        intent.putExtra("isEdit", true);
                        intent.putExtra("isChangePhone", 0);
                        startActivity(intent);
                    }
                });
                oneBtnTipsDialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Single handler for every bound click, dispatched on the view id.
     */
    public void OnClick(View v){
        Intent intent;
        switch (v.getId()) {
            case R.id.login_tv:
                // Checks run in order: empty phone, empty password, then unchecked agreement. The
                // first failure shows a toast and stops. Only emptiness is tested, with no phone
                // format check.
                if (phone_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else if (pwd_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入密码");
                }else if (!check.isChecked()){
                    ToastUtils.show("请先阅读用户协议及隐私政策");
                } else {
                    // The Message tied to this view is what lets the presenter's reply reach
                    // handleMessage.
                    mPresenter.login(Message.obtain(this, "1"), phone_et.getText().toString(), pwd_et.getText().toString());
                }
                break;
            case R.id.register_tv:
                startActivity(new Intent(mContext, ToRegisterActivity.class));
                break;
            case R.id.forgot_tv:
                intent = new Intent(mContext, ForgotPwdActivity.class);
                // The phone number is forwarded only when one has been typed, so ForgotPwdActivity
                // may get no "mobile" extra.
                if (!phone_et.getText().toString().isEmpty()) {
                    intent.putExtra("mobile", phone_et.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.tvCable:
                intent = new Intent(this, PolicyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.check:
                // A CheckBox toggles before its click listener runs, so isChecked here means the
                // user just ticked it. If agreement was never recorded, the dialog decides:
                // success keeps it checked and records the choice, fail unticks it. Unticking
                // needs no confirmation.
                if (check.isChecked() && !login){
                    new SureAgreeDialog(ToLoginActivity.this, "我已阅读并同意隐私协议及用户协议", true, new CallBack() {
                        @Override
                        public void success() {
                            check.setChecked(true);
                            SharedPreferenceUtil.saveCkeckFrist();
                        }

                        @Override
                        public void fail(String msg) {
                            check.setChecked(false);
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }
}
