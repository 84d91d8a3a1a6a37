/*
 * Lets the user enter a new shop phone number, checks it, and either returns it to the caller
 * directly or saves it through the presenter first. The old number comes from the "old_phone"
 * extra and is only displayed. With fromType 1, the number is handed back at once. Otherwise
 * handleMessage returns it after the presenter reports success with what 0.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.EditShopPhonePresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.luck.picture.lib.tools.ToastManage;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 修改店铺电话
 */

public class EditShopPhoneActivity extends BaseActivity<EditShopPhonePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.old_phone_tv)
    TextView old_phone_tv;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.new_phone_et)
    EditText new_phone_et;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("店铺电话");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        old_phone_tv.setText(getIntent().getStringExtra("old_phone"));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_shop_phone;
    }

    @Override
    public EditShopPhonePresenter obtainPresenter() {
        return new EditShopPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @OnClick(R.id.commit_tv)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                if (TextUtils.isEmpty(new_phone_et.getText().toString())) {
                    ToastManage.s(mContext, "请输入新手机号");
                    return;
                }
                // Only length and first character are checked. A value passes with exactly 11
                // characters starting with "1"; a 10-character value, or one starting with "2",
                // gets the error toast.
                if (new_phone_et.getText().toString().length() != 11 || !new_phone_et.getText().toString().startsWith("1")) {
                    ToastManage.s(mContext, "请输入正确的手机号码");
                    return;
                }
                // fromType defaults to 0 when it is absent, so only callers that pass 1 skip the
                // server call and get the number back under "mobile".
                if (getIntent().getIntExtra("fromType", 0) == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("mobile", new_phone_et.getText().toString());
                    setResult(RESULT_OK, intent);
                    EditShopPhoneActivity.this.finish();
                } else {
                    mPresenter.editMobile(Message.obtain(this, "1"), new_phone_et.getText().toString());
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 counts as success; the number returned under "mobile" is read again from the
        // input field.
        if (message.what == 0) {
            ToastManage.s(mContext, "修改成功");
            Intent intent = new Intent();
            intent.putExtra("mobile", new_phone_et.getText().toString());
            setResult(RESULT_OK, intent);
            EditShopPhoneActivity.this.finish();
        }
    }
}
