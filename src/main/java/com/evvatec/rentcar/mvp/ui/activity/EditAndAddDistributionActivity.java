/*
 * Form for adding or editing one distribution user's phone, rate and name. The presence of the
 * "bean" extra selects edit mode, in which the DistributionUserBean is loaded into the fields and
 * its id is sent with the save. The commit view validates the three fields and calls the
 * presenter's addAdmin or editAdmin. A reply with what 0 shows a toast and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserBean;
import com.evvatec.rentcar.mvp.presenter.EditAndAddDistributionPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EditAndAddDistributionActivity extends BaseActivity<EditAndAddDistributionPresenter> implements IView {


    TitleBar mTitleBar;
    EditText phone_et;
    EditText rate_et;
    EditText name_et;


    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("人员设置");
        // The mode depends on whether the extra is present, not on its value. OnClick repeats the
        // same check, so loading and saving agree on the mode.
        if (getIntent().hasExtra("bean")) {
            bean = (DistributionUserBean) getIntent().getSerializableExtra("bean");
            initUI();
        }


    }

    /**
     * Stays null in add mode.
     */
    private DistributionUserBean bean;

    private void initUI() {
        phone_et.setText(bean.getMobile());
        // The rate is turned into text by string concatenation, so it appears exactly as its
        // toString renders it.
        rate_et.setText("" + bean.getRate());
        name_et.setText(bean.getUsername());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_and_add_distribution;
    }

    @Override
    public EditAndAddDistributionPresenter obtainPresenter() {
        return new EditAndAddDistributionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled; any other reply leaves the screen open.
        switch (message.what) {
            case 0:
                ToastUtils.show("保存成功");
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

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // The checks run in the order phone, name, rate, and only the first empty field is
                // reported. The rate is sent as the typed text, without being parsed.
                if (phone_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入电话");
                    return;
                }

                if (name_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入姓名");
                    return;
                }

                if (rate_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入比例");
                    return;
                }

                if (getIntent().hasExtra("bean"))//编辑
                {
                    // Editing sends the stored user's id as a string before the same three field
                    // values.
                    mPresenter.editAdmin(Message.obtain(this, ""), bean.getId() + "", phone_et.getText().toString(), rate_et.getText().toString(), name_et.getText().toString());
                } else {
                    mPresenter.addAdmin(Message.obtain(this, ""), phone_et.getText().toString(), rate_et.getText().toString(), name_et.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super, since this screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
