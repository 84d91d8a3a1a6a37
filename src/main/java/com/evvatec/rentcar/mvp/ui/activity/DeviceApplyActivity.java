/*
 * Shows the hardware application notice and submits a device request. initData asks the presenter
 * for the page keyed hardware_apply; its what 1 reply is rendered as HTML into content_tv. The
 * commit click checks the count field and sends the three inputs. A what 0 reply shows a toast,
 * sets result 6 and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.presenter.DeviceApplyPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 设备申请
 */
public class DeviceApplyActivity extends BaseActivity<DeviceApplyPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.hardware_et)
    EditText hardware_et;
    @BindView(R.id.ercode_et)
    EditText ercode_et;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.content_tv)
    TextView content_tv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_apply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备申请");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // The key hardware_apply picks which page content comes back as a WebBean.
        mPresenter.commonPage(Message.obtain(this, ""), "hardware_apply");
    }

    @Override
    public DeviceApplyPresenter obtainPresenter() {
        return new DeviceApplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtils.show("申请成功");
                // The caller receives result code 6 with no data intent.
                setResult(6);
                killMyself();
                break;
            case 1:
                WebBean webBean = (WebBean) message.obj;
                // Null content is replaced with an empty string before fromHtml, so the view shows
                // empty text.
                content_tv.setText(Html.fromHtml(webBean.getContent() == null ? "" : webBean.getContent()));
                break;
        }
    }

    @OnClick({R.id.commit_tv})
    public void OnClick(View v) {
        // Only the count is required; the code and remark fields may be sent as empty strings.
        if (TextUtils.isEmpty(hardware_et.getText().toString())) {
            ToastUtils.show("请输入设备数量");
            return;
        }
        // All three fields are read at click time, and the outcome comes back through
        // handleMessage.
        mPresenter.hardwareApply(Message.obtain(this, "1"), hardware_et.getText().toString(), ercode_et.getText().toString(), remark_et.getText().toString());
    }
}
