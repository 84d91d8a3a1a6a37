/*
 * Lets the user enter a sub-account's phone and password and submit it either as a new account or
 * as an edit of an existing one. initData reads the "type" extra to choose the mode, and when a
 * "bean" extra exists it prefills and locks the phone field. OnClick validates the input and calls
 * the presenter with a Message aimed at this view. The presenter's reply comes back through
 * handleMessage, which shows a toast and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.presenter.EditAddAcountPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EditAddAcountActivity extends BaseActivity<EditAddAcountPresenter> implements IView {
    TitleBar mTitleBar;
    EditText phone_et;
    EditText pwd_et;
    /**
     * 0, the default when the extra is absent, means add; any other value means edit, which reads
     * bean's id.
     */
    private int type;
    private AccountBean bean;



    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });
        mTitleBar.setTitleText("账号添加");
        type = getIntent().getIntExtra("type",0);
        if (getIntent().hasExtra("bean")){
            // Only set when the "bean" extra is present. The edit branch of OnClick depends on it,
            // so callers passing a nonzero type are expected to pass it as well.
            bean = (AccountBean) getIntent().getSerializableExtra("bean");
            mTitleBar.setTitleText("修改子账号");
            initUI();
        }
    }

    private void initUI() {
        phone_et.setText(bean.getMobile());
        setEditNull(phone_et);
        pwd_et.setHint("密码为空则不变化");
    }

    @Override
    public EditAddAcountPresenter obtainPresenter() {
        return new EditAddAcountPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Both reply codes end the same way, with a toast and killMyself, so either code closes
        // the screen.
        switch (message.what) {
            case 0:
                ToastUtils.show("添加成功");
                killMyself();
                break;
            case 1:
                ToastUtils.show("添加成功");
                killMyself();
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_add_acount;
    }

    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.commit_tv){
            if (phone_et.getText().toString().isEmpty()){
                ToastUtils.show("请输入账号");
                return;
            }
            if (type == 0){
                if (pwd_et.getText().toString().isEmpty()){
                    ToastUtils.show("请输入密码");
                    return;
                }
                mPresenter.accountAdd(Message.obtain(this,"1"),phone_et.getText().toString(),pwd_et.getText().toString());
            }else {
                // Unlike the add path, the password may be empty here. The numeric id is turned
                // into a String by concatenation before it is passed on.
                mPresenter.accountEdit(Message.obtain(this,"1"),"" + bean.getId(),phone_et.getText().toString(),pwd_et.getText().toString());
            }
        }
    }
    /**
     * Disabling the field, removing focusability and dropping the key listener together block both
     * taps and typed input, so the prefilled phone cannot be changed.
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }
}
