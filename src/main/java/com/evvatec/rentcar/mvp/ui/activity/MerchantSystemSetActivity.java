package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.presenter.MerchantSystemSetPresenter;
import com.evvatec.rentcar.utils.OnupdataClickListner;
import com.evvatec.rentcar.utils.UpdateDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 系统设置: 当前版本, 检查更新
 */
public class MerchantSystemSetActivity extends BaseActivity<MerchantSystemSetPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.version_tv)
    TextView version_tv;
    private UpdateDialog updateDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_system_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("系统设置");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        try {
            version_tv.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MerchantSystemSetPresenter obtainPresenter() {
        return new MerchantSystemSetPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            isUpdate((VersionBean) message.obj);
        }
    }

    @OnClick({R.id.update_ll})
    public void OnClick(View v) {
        mPresenter.getVersion(Message.obtain(this, "1"), getPackageName());
    }

    private void isUpdate(VersionBean bean) {
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (versionCode >= bean.getVersion_code()) {
            ToastUtils.show("已是最新版本");
            return;
        }
        updateDialog = new UpdateDialog(this, R.style.dialog, bean.getUrl(), new OnupdataClickListner() {
            @Override
            public void onClick(boolean delete, File file) {
                EventBus.getDefault().post(bean.getUrl(), "update");
                updateDialog.dismiss();
            }

            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemLongClick(File file) {
            }
        });
        updateDialog.show();
        updateDialog.setCanceledOnTouchOutside(false);
    }
}
