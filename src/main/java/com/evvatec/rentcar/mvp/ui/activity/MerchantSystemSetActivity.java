/*
 * Shows the installed version name and, on request, checks the server for a newer build and
 * downloads it through a bound service. initData binds UpDataService and keeps its binder as
 * player. Tapping update_ll asks the presenter for version info, and a what 0 reply goes to
 * isUpdate. isUpdate compares version codes and shows an UpdateDialog, whose confirm stores the
 * download url and calls installApk. installApk first checks that the app may install packages,
 * then hands the url to the service and closes the dialog.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.presenter.MerchantSystemSetPresenter;
import com.evvatec.rentcar.receiver.Player;
import com.evvatec.rentcar.receiver.UpDataService;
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

/**
 * 系统设置: 当前版本, 检查更新 (与商户端一样经 UpDataService 下载安装)
 */
public class MerchantSystemSetActivity extends BaseActivity<MerchantSystemSetPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.version_tv)
    TextView version_tv;
    private UpdateDialog updateDialog;
    /**
     * Set asynchronously in onServiceConnected. installApk calls it, so the service must be
     * connected by the time the user confirms an update.
     */
    private Player player;
    /**
     * The download url from the version reply, kept so installApk can run again after the
     * permission screen returns.
     */
    private String mPath;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_merchant_system_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("系统设置");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        bindService(new Intent(this, UpDataService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                player = (Player) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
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

    /**
     * If the installed code cannot be read it stays 0, so any server version code above 0 counts
     * as newer. For example, installed 12 against server 12 stops with 已是最新版本, while server 13
     * opens the dialog.
     */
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
                mPath = bean.getUrl();
                installApk();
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

    private void installApk() {
        // From Android 8.0, installing an APK needs the per-app unknown-sources permission.
        // Without it, the user is sent to that settings screen, and installApk runs again when the
        // screen returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            //请求安装未知应用来源的权限
            Toast.makeText(this, "请允许程序安装！", Toast.LENGTH_LONG).show();
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 10012);
            return;
        }
        Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
        player.playMusic(mPath);
        updateDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs whatever the resultCode, so the permission is checked again and the settings screen
        // reopens if it is still refused.
        if (requestCode == 10012) {
            installApk();
        }
    }
}
