/*
 * Loads the stored contract text through the presenter when the screen opens, shows it in an
 * editable field, and sends the edited text back on commit. Replies arrive in handleMessage: what
 * 0 carries the loaded CompanyCompactBean for the field, and what 1 confirms the save and closes
 * the screen. The soft keyboard is hidden before saving and again on destroy.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyCompactBean;
import com.evvatec.rentcar.mvp.presenter.ContractTemplatePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ContractTemplateActivity extends BaseActivity<ContractTemplatePresenter> implements IView {


    TitleBar mTitleBar;
    EditText content_et;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_contract_template;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("合同模板");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Requests the current text. The field stays empty until the reply with what 0 arrives.
        mPresenter.companyWarning(Message.obtain(this, ""));
    }


    @Override
    public ContractTemplatePresenter obtainPresenter() {
        return new ContractTemplatePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                CompanyCompactBean bean = (CompanyCompactBean) message.obj;
                // setText replaces the field's contents, so anything typed before this reply
                // arrives is overwritten.
                content_et.setText(bean.getContent());
                break;
            case 1:
                ToastUtils.show("保存成功");
                killMyself();
                break;
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Empty text is refused with a toast. Whitespace-only text passes, because the
                // string is not trimmed.
                if (content_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivity);
                // The screen closes only when the reply with what 1 arrives, not here.
                mPresenter.companyWarningEdit(Message.obtain(this, ""), content_et.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also hides the keyboard when the screen is left through the title bar's back button,
        // which does not go through OnClick.
        KeyboardUtils.hideSoftInput(mActivity);
    }
}
