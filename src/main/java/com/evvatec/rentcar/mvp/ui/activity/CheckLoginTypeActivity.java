/*
 * Runs the role-selection screen: a pull-to-refresh, paged news list, three role entries gated by
 * permission flags in the stored login bean, logout, and an app update check. initData sends
 * presenter requests whose results return asynchronously through handleMessage, keyed by
 * message.what. The page counter is shared between the refresh callbacks, which set it, and
 * handleMessage, which uses it to choose between replacing and appending. For updates, a newer
 * server version code shows UpdateDialog. Confirming it checks install permission on Android O and
 * later, then passes the download path to the Player obtained by binding UpDataService.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.presenter.CheckLoginTypePresenter;
import com.evvatec.rentcar.receiver.LiveService;
import com.evvatec.rentcar.receiver.Player;
import com.evvatec.rentcar.receiver.UpDataService;
import com.evvatec.rentcar.utils.OnupdataClickListner;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.UpdateDialog;
import com.evvatec.rentcar.widget.OneBtnTipsDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Registered with refresh_layout as its listener, so pull and scroll gestures come back as
 * onRefresh and onLoadMore.
 */
public class CheckLoginTypeActivity extends BaseActivity<CheckLoginTypePresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.news_rv)
    RecyclerView news_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore advances it before requesting,
     * and handleMessage treats page 1 as a replacement of the list.
     */
    private int page = 1;

    /**
     * The adapter is built on this same list, so any change here must be followed by
     * notifyDataSetChanged. Item clicks index into it by adapter position.
     */
    private List<NewsBean.DataBean> mData = new ArrayList<>();
    private BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder> mAdapter;

    private ToLoginBean bean;


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        news_rv.setLayoutManager(manager);
        // Each news row binds title, content and creation time, then builds a nested grid of cover
        // images.
        mAdapter = new BaseQuickAdapter<NewsBean.DataBean, BaseViewHolder>(R.layout.item_news_rv, mData) {
            @Override
            protected void convert(BaseViewHolder holder, NewsBean.DataBean s) {

                holder.setText(R.id.title_tv, s.getTitle());
                holder.setText(R.id.content_tv, s.getContent());
                holder.setText(R.id.time_tv, s.getCreated_at());

                RecyclerView view = holder.getView(R.id.img_rv);
                // The cover grid is hidden when the cover list is empty. getCover must not return
                // null, or size() throws while the row binds.
                view.setVisibility(s.getCover().size() > 0 ? View.VISIBLE : View.GONE);
                // The grid has four columns, so for example six covers fill one full row of four
                // and a second row of two.
                view.setLayoutManager(new GridLayoutManager(mContext, 4));
                view.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_img_rv, s.getCover()) {
                    @Override
                    protected void convert(BaseViewHolder holder, String s) {
                        Glide.with(mContext).load(s).into((ImageView) holder.getView(R.id.img_iv));
                    }
                });
            }
        };
        news_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // The news id is sent as a String extra, converted by string concatenation.
                intent.putExtra("id", mData.get(position).getId() + "");
                startActivity(intent);
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {


        mTitleBar.setTitleText("账户登录");
        mTitleBar.setRightButtonText("退出");
        // The right button asks for logout confirmation, and the left button closes this screen.
        mTitleBar.setRightButtonListener((View v) -> {
            outCleaner();
        });
        mTitleBar.setLeftButtonListener((View v) -> {
            killMyself();
        });

        bean = (ToLoginBean) getIntent().getSerializableExtra("bean");

        // These requests answer later through handleMessage. User info and common config are saved
        // to shared preferences there, and the role dialogs read the customer-service phone number
        // from that saved config.
        mPresenter.companyInfo(Message.obtain(this, ""));
        mPresenter.business(Message.obtain(this, "1"));

        initRecyclerView();

        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which loads page 1 without the user having to pull.
        refresh_layout.autoRefresh();


        // LiveService is both started and bound, so it keeps running apart from this binding. Its
        // connection starts a download once connected.
        startService(new Intent(this, LiveService.class));
        bindService(new Intent(this, LiveService.class), connection, BIND_AUTO_CREATE); //绑定服务
        // conn has to be assigned before bindService below; passing a null connection there would
        // fail.
        conn = new InnerServiceConnection();
        bindService(new Intent(this,
                UpDataService.class), conn, Context.BIND_AUTO_CREATE);

        // 版本更新
        mPresenter.getVersion(Message.obtain(this, "1"), getPackageName());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_login_type;
    }

    @Override
    public CheckLoginTypePresenter obtainPresenter() {
        return new CheckLoginTypePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Message codes: 0 is a page of news, 1 is the user info to save, 2 is the common config
        // to save, and 3 is the server version info.
        switch (message.what) {
            case 0:
                // Page 1 clears the old items and ends the refresh animation, while later pages
                // only append. For example, a refresh followed by two load-mores shows pages 1, 2
                // and 3 in order.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                // Unchecked cast: for code 0, message.obj must be a List of NewsBean.DataBean.
                mData.addAll((List<NewsBean.DataBean>) message.obj);
                refresh_layout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                SharedPreferenceUtil.saveUserInfoBean((UserInfoBean) message.obj);
                break;
            case 2:
                SharedPreferenceUtil.saveCommonBean((CommonBean) message.obj);
                break;
            case 3:
                VersionBean versionBean = (VersionBean) message.obj;
                isUpdate(versionBean.getVersion_code(), versionBean.getUrl());
                break;
        }
    }

    /**
     * Each role entry follows the same rule. A flag of 0 in the stored login bean shows a
     * one-button dialog with the service phone number. Any other value saves the role string as
     * the login type and opens that role's main screen with type extra 1.
     */
    @OnClick({R.id.gzd_ll, R.id.rzd_ll, R.id.sjd_ll})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.gzd_ll:
                if (SharedPreferenceUtil.getToLoginBean().getIs_employer() == 0) {
                    new OneBtnTipsDialog(mContext, mActivity, "提示信息", "您暂未开放该模块权限，如有疑问请联系平台处理：" + SharedPreferenceUtil.getCommonBean().getKefu_tel())
                            .show();
                } else {
                    SharedPreferenceUtil.saveLoginType("employer");
                    intent = new Intent(mContext, EMainActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.rzd_ll:
                if (SharedPreferenceUtil.getToLoginBean().getIs_personnel() == 0) {
                    new OneBtnTipsDialog(mContext, mActivity, "提示信息", "您暂未开放该模块权限，如有疑问请联系平台处理：" + SharedPreferenceUtil.getCommonBean().getKefu_tel())
                            .show();
                } else {
                    SharedPreferenceUtil.saveLoginType("personnel");
                    intent = new Intent(mContext, HumanResourceMainActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                break;
            case R.id.sjd_ll:
                if (SharedPreferenceUtil.getToLoginBean().getIs_business() == 0) {
                    new OneBtnTipsDialog(mContext, mActivity, "提示信息", "您暂未开放该模块权限，如有疑问请联系平台处理：" + SharedPreferenceUtil.getCommonBean().getKefu_tel())
                            .show();
                } else {
                    SharedPreferenceUtil.saveLoginType("business");
                    intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.news(Message.obtain(this, ""), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.news(Message.obtain(this, ""), page);
    }

    /**
     * Kept as a field so the confirm listener, built before the dialog exists, can dismiss the
     * dialog it belongs to.
     */
    TipsDialog tipsDialog = null;

    private void outCleaner() {
        tipsDialog = new TipsDialog(mContext, mActivity, "确定要退出登录吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, every tracked activity is closed and the stored login bean, token
                // and login type are reset before the login screen opens.
                RentCarApplication.getInstance().removeAllActivity();
                Intent intent = new Intent(mContext, ToLoginActivity.class);
                SharedPreferenceUtil.saveToLoginBean(new ToLoginBean());
                SharedPreferenceUtil.saveToken("");
                SharedPreferenceUtil.saveLoginType("");
                startActivity(intent);
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    /**
     * Offers an update at most once per activity instance, because the dialog is created only
     * while updateDialog is still null. For example, installed code 5 with server code 6 shows the
     * dialog, while server code 5 shows nothing.
     */
    private void isUpdate(int version_code, String path) {

        try {
            if (getVersionCode() < version_code && null == updateDialog) {
                updateDialog = new UpdateDialog(this, R.style.dialog, path, new OnupdataClickListner() {
                    @Override
                    public void onClick(boolean delete, File file) {
                        //如果android8.0 要先进行授权

                        mPath = path;
                        // The path is copied into mPath so onActivityResult can resume the same
                        // download after the permission screen returns.
                        installApk();

                    }

                    @Override
                    public void onItemClick(int postion) {
                    }

                    @Override
                    public void onItemLongClick(File postion) {

                    }
                });
                updateDialog.show();
                updateDialog.setCanceledOnTouchOutside(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取版本号
    public int getVersionCode() {
        // Falls back to 0 if the package lookup fails, so in that case any positive server version
        // code triggers the update prompt.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private UpdateDialog updateDialog;

    private String mPath;

    private void installApk() {
        // From Android O, installing a downloaded APK needs the unknown-sources permission.
        // Without it, the settings screen opens and the flow resumes in onActivityResult. Older
        // versions go straight to the download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //先判断是否有安装未知来源应用的权限
            if (!getPackageManager().canRequestPackageInstalls()) {
                Toast.makeText(this, "请允许程序安装！", Toast.LENGTH_LONG).show();
                startInstallPermissionSettingActivity();
            } else {
                Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
                // Handing the path to the UpDataService binder starts the background download, and
                // then the dialog is closed.
                player.playMusic(mPath);
                updateDialog.dismiss();
            }
        } else {
            Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
            player.playMusic(mPath);
            updateDialog.dismiss();
        }
    }

    /**
     * Set only in onServiceConnected of conn, so it stays null until UpDataService has bound.
     */
    private Player player;

    //用于绑定

    private class InnerServiceConnection implements ServiceConnection {

        // 已经建立好连接回调的方法
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("开始了吗", "+");
            player = (Player) service;
        }

        //连接断开之后回调的方法
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("开始了吗", "+");
        }
    }

    private ServiceConnection conn; // 代表连接好的服务绑定对象


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code matches the one used by startInstallPermissionSettingActivity. The
        // permission is checked again, and the settings screen reopens for as long as it stays
        // denied.
        if (requestCode == 10012) {
            //先判断是否有安装未知来源应用的权限
            if (!getPackageManager().canRequestPackageInstalls()) {
                Toast.makeText(this, "请允许程序安装！", Toast.LENGTH_LONG).show();
                startInstallPermissionSettingActivity();
            } else {
                Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
                player.playMusic(mPath);
                updateDialog.dismiss();
            }
        }
    }

    //开启安装未知来源权限的界面
    private void startInstallPermissionSettingActivity() {
        // Opens the system screen where the user allows this app to install unknown apps, and its
        // result returns to onActivityResult.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, 10012);
    }

    private LiveService.DownloadBinder downloadBinder;


    /**
     * On connection to LiveService it keeps the binder, starts a download at once and asks for its
     * progress.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            downloadBinder = (LiveService.DownloadBinder) iBinder;
            downloadBinder.startDownload();
            downloadBinder.getProgress(); //获取进度
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
}
