/*
 * Lets a user type a password twice, either to finish registration or to change an existing
 * password, chosen by the integer "type" extra in the starting intent. The view binding fills the
 * view fields and routes every click to OnClick. There the commit button checks the inputs and
 * passes the mobile number and both passwords to the presenter. The presenter answers through
 * handleMessage. A register reply stores the returned token and moves on to the audit screen,
 * while a change reply shows a toast, sets result 1 and closes.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.presenter.SetPwdPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements IView {


    TitleBar mTitleBar;
    EditText pwd_et;
    EditText re_pwd_et;
    ImageView re_pwd_see_iv;
    ImageView pwd_see_iv;
    CheckBox check_cb;

    /**
     * If the starting intent has no "mobile" extra, initData replaces this empty default with the
     * null that getStringExtra returns.
     */
    private String mobile="";
    private ToLoginBean mToLoginBean;
    private int type = 0;    //1注册，其他修改密码

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("");
        mobile = getIntent().getStringExtra("mobile");
        // A missing extra gives 0, which takes the change-password branch wherever type is tested.
        type = getIntent().getIntExtra("type",0);

    }

    @Override
    public SetPwdPresenter obtainPresenter() {
        return new SetPwdPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other code is ignored.
        switch (message.what) {
            case 0:
                if(type==1){
                    // On the register path the reply object is cast to ToLoginBean, so a reply of
                    // any other type throws ClassCastException here.
                    mToLoginBean= (ToLoginBean) message.obj;
                    SharedPreferenceUtil.saveToken(mToLoginBean.getToken());
                    // Request code 1 pairs with the check in onActivityResult.
                    launchActivity(new Intent(mContext,AuthenticAuditActivity.class),1);
                    killMyself();
                }else{
                    ToastUtils.show("修改成功");
                    // Result code 1 tells the caller that the password was changed.
                    setResult(1);
                    killMyself();
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void OnClick(View v){
        switch (v.getId()){
            case R.id.re_pwd_see_iv:
                //切换密码可见和不可见
                if(re_pwd_et.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD){
                    re_pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    re_pwd_see_iv.setImageResource(R.mipmap.icon_not_see);
                }else{
                    re_pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    re_pwd_see_iv.setImageResource(R.mipmap.icon_see);
                }
                break;
            case R.id.pwd_see_iv:
                //切换密码可见和不可见
                if(pwd_et.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD){
                    pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_see_iv.setImageResource(R.mipmap.icon_not_see);
                }else{
                    pwd_et.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwd_see_iv.setImageResource(R.mipmap.icon_see);
                }
                break;
            case R.id.commit_tv:
                // The checks run in order: empty first password, mismatch, then an unchecked
                // agreement box. The first failure shows a toast and returns without calling the
                // presenter. An empty confirm field with a non-empty first password fails the
                // equality check.
                if(pwd_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入密码");
                    return;
                }
                if(!pwd_et.getText().toString().equals(re_pwd_et.getText().toString())){
                    ToastUtils.show("两次输入密码不一致");
                    return;
                }
                if(!check_cb.isChecked()){
                    ToastUtils.show("请仔细阅读并同意《电瓶车租赁服务协议》");
                    return;
                }

                // Both presenter calls receive the mobile number, which may be null, and the two
                // raw password strings.
                if(type==1){
                    mPresenter.register(Message.obtain(this, "1"),mobile,pwd_et.getText().toString(),re_pwd_et.getText().toString());
                }else{
                    mPresenter.updatePwd(Message.obtain(this, "1"),mobile,pwd_et.getText().toString(),re_pwd_et.getText().toString());
                }
                break;
            case R.id.service_tv:
                // Opens WebActivity with type extra 1, started without waiting for a result.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 together with result 1 closes this screen and passes result 1 on to its
        // own caller; other results leave it open.
        if(requestCode==1&&resultCode==1) {
            setResult(1);
            killMyself();
        }
    }
}
