/*
 * Lets the user edit the warning remark of one car. It reads a CarInfoBean passed under the "bean"
 * extra and pre-fills the text box with its remark. The commit button sends the car id, the
 * "order_id" extra and the new text to EditWarningPresenter. The presenter replies through
 * handleMessage, where what 0 shows a toast, sets result code 1 and closes the screen. Clicks
 * reach OnClick through the view binding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.EditWarningPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EditWarningActivity extends BaseActivity<EditWarningPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.content_et)
    EditText content_et;

    /**
     * Car whose remark is edited; initData expects the caller to put a CarInfoBean under "bean",
     * and OnClick reads its id again later.
     */
    private CarInfoBean mCarInfoBean;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("预警备注");
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
        mCarInfoBean = (CarInfoBean) getIntent().getSerializableExtra("bean");
        content_et.setText(mCarInfoBean.getRemark());
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_warning;
    }

    @Override
    public EditWarningPresenter obtainPresenter() {
        return new EditWarningPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtils.show("保存成功");
                // Result code 1 is what the launching screen receives in onActivityResult once
                // this screen finishes.
                setResult(1);
                killMyself();
                break;
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // An empty remark is rejected before any request is made; whitespace-only text
                // passes, since nothing is trimmed.
                if (content_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入预警备注");
                    return;
                }
                // The car id becomes a String by concatenating it with "", and the order id is
                // taken straight from the intent, so it is null when that extra is absent.
                mPresenter.carAddRemark(Message.obtain(this, ""), mCarInfoBean.getId()+"", getIntent().getStringExtra("order_id"), content_et.getText().toString());
                break;
        }
    }
}
