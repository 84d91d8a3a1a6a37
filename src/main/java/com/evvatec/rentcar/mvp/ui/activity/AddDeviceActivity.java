/*
 * Lets the user type or scan a device code and submit it, either as a plain device add or, when
 * the intent carries a "car_id" extra, as a binding of the device to that car. OnClick sends the
 * request to AddDevicePresenter. The replies come back to handleMessage as what 0, 1 or 2. Reply 1
 * asks the user to confirm and then resends the car binding with flag 1 instead of 0. Scanning
 * first requests camera permission, then opens QrScanActivity with request code 6, and
 * onActivityResult writes the scanned code into the field.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.AddDevicePresenter;
import com.evvatec.rentcar.utils.PermissionUtils;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AddDeviceActivity extends BaseActivity<AddDevicePresenter> implements IView {


    /**
     * Set and cleared only by AddDeviceActivity_ViewBinding; this class never assigns either view
     * field.
     */
    TitleBar mTitleBar;
    EditText codeEt;

    /**
     * Stays null outside binding mode; on a successful bind it is parsed with Integer.parseInt, so
     * it must hold numeric text there.
     */
    private String car_id;
    /**
     * Kept as a field so that the dialog's own confirm listener can dismiss it.
     */
    private TipsDialog mTipsDialos;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("添加设备");
        mTitleBar.getIvRightNext().setVisibility(View.VISIBLE);
        mTitleBar.getIvRightNext().setImageResource(R.mipmap.icon_scan);
        mTitleBar.setRightButtonText("扫码");

        // The same extra check is repeated in OnClick and handleMessage, so this extra alone
        // decides between add mode and bind mode across the whole screen.
        if (getIntent().hasExtra("car_id")) {
            car_id = getIntent().getStringExtra("car_id");
            mTitleBar.setTitleText("绑定设备");
        }

        mTitleBar.getIvRightNext().setOnClickListener(v -> {
            String perms[] = {
                    android.Manifest.permission.CAMERA
            };
            // The explanation appears only while the permission is missing, but the request below
            // runs either way; RxPermissions emits true at once when the permission is already
            // granted.
            if (!PermissionUtils.INSTANCE.checkAllPermission(perms)) {
                PermissionUtils.INSTANCE.descriptionTool(this, "我们需要您的相机权限，用于打开您的手机相机扫描绑定设备二维码");
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(android.Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    Intent intent = new Intent(mContext, QrScanActivity.class);
                    intent.putExtra("isScanQR", true);
                    // Request code 6 is matched in onActivityResult together with result code 6.
                    startActivityForResult(intent, 6);
                } else {
                    ToastUtils.show("请检查相机权限");
                }
            });
        });
    }

    @Override
    public AddDevicePresenter obtainPresenter() {
        return new AddDevicePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Reply 0 is a successful add, reply 1 means the device is already bound to another car,
        // and reply 2 is a successful bind; any other value is ignored.
        switch (message.what) {
            case 0:
                ToastUtils.show("添加成功");
                // In bind mode, a successful add goes on to PayActivity with a CarInfoBean built
                // from the extras and the typed code; in add mode the screen just closes.
                if (getIntent().hasExtra("car_id")) {
                    CarInfoBean carInfoBean = new CarInfoBean();
                    carInfoBean.setErcode(getIntent().getStringExtra("er_code"));
                    carInfoBean.setCode(codeEt.getText().toString());
                    carInfoBean.setId(Integer.parseInt(car_id));
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("bean", carInfoBean);
                    launchActivity(intent);
                } else {
                    killMyself();
                }
                break;
            case 1:
                // Device is already bound to another car: ask, then force the rebind
                mTipsDialos = new TipsDialog(mContext, mActivity, "该设备已绑定过其他车辆，是否强制更换？", view -> {
                    // Sends the same car and code again with flag 1, where OnClick sends 0.
                    mPresenter.carHardwareAdd(Message.obtain(this, ""),
                            getIntent().getStringExtra("car_id"),
                            codeEt.getText().toString(), 1);
                    mTipsDialos.dismiss();
                });
                mTipsDialos.show();
                break;
            case 2:
                // The "type" extra only chooses which success text is shown.
                if (getIntent().hasExtra("type")) {
                    ToastUtils.show("更换成功");
                } else {
                    ToastUtils.show("绑定成功");
                }
                // Result code 1 tells the calling screen that the bind or replacement succeeded.
                setResult(1);
                killMyself();
                break;
        }
    }


    public void OnClick(View view) {
        if (view.getId() == R.id.commit_tv) {
            // Only an empty field is rejected; text made only of spaces is still sent.
            if (codeEt.getText().toString().isEmpty()) {
                ToastUtils.show("请输入设备号");
                return;
            }
            KeyboardUtils.hideSoftInput(codeEt);
            if (getIntent().hasExtra("car_id")) {
                mPresenter.carHardwareAdd(
                        Message.obtain(this, ""),
                        getIntent().getStringExtra("car_id"),
                        codeEt.getText().toString(), 0
                );
            } else {
                mPresenter.hardwareAdd(Message.obtain(this, "1"), codeEt.getText().toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 6; any other result leaves the field unchanged.
        if (requestCode == 6 && 6 == resultCode) {
            codeEt.setText(data.getStringExtra("result"));
        }
    }
}
