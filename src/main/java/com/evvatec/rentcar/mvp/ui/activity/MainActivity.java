/*
 * Runs the main screen, where five fragments share one frame. showPage hides all of them, shows
 * one, and recolors the bottom tab icons and labels to match. At start the activity binds the
 * update service to get a Player and calls the presenter's companyInfo, business and getVersion.
 * The replies reach handleMessage keyed by message.what, and the shop reply sets the static
 * shopBeans list plus the current shop id and name. Event bus subscribers let other screens switch
 * tabs or start an update, which downloads through the Player once install permission is
 * available. Back must be pressed twice within two seconds to close.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.RestartViewListener;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.presenter.MainPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.CarRentalFragment;
import com.evvatec.rentcar.mvp.ui.fragment.MineFragment;
import com.evvatec.rentcar.mvp.ui.fragment.carrepair.ServiceFragment;
import com.evvatec.rentcar.mvp.ui.fragment.newshome.NewHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.shop.ShopFragment;
import com.evvatec.rentcar.receiver.Player;
import com.evvatec.rentcar.receiver.UpDataService;
import com.evvatec.rentcar.utils.OnupdataClickListner;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.UpdateDialog;
import com.evvatec.rentcar.widget.IndexDialog;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements IView {
    ImageView home_iv, product_iv, tf_iv, mine_iv;
    LinearLayout tf_ll;
    FrameLayout main_frame;
    private ShopFragment shopFragment;
    private boolean isLogin = false;
    /**
     * Static so other screens can read the shop list loaded here; it may hold an extra id-0 entry
     * in front, and a double back press resets it to null.
     */
    public static List<ShopBean> shopBeans;
    private ServiceConnection conn;
    TextView home_tv, product_tv, tf_tv, mine_tv;
    private NewHomeFragment homeFragment;
    private CarRentalFragment productFragment;
    private MineFragment mineFragment;
    private ServiceFragment serviceFragment;
    public FragmentTransaction transaction;
    /**
     * Stays null until the update service connects, and the download paths in installApk and
     * onActivityResult call it, so they depend on that connection having completed.
     */
    private Player player;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Subscriber(tag = "read_message")
    public void readMessage(String id) {

    }

    /**
     * 初始化 Data
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        conn = new InnerServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed; the Player arrives later, in
        // InnerServiceConnection.
        bindService(new Intent(this, UpDataService.class), conn, Service.BIND_AUTO_CREATE);
        mPresenter.companyInfo(Message.obtain(this, ""));
        mPresenter.business(Message.obtain(this, "1"));
        mPresenter.getVersion(Message.obtain(this, "1"), getPackageName());

        homeFragment = NewHomeFragment.newInstance();
        productFragment = CarRentalFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        shopFragment = ShopFragment.newInstance();
        serviceFragment = ServiceFragment.newInstance();

        // All five fragments are added once and afterwards only hidden or shown, so each keeps its
        // views across tab switches; home is the only one visible at start.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.main_frame, homeFragment);
        transaction.add(R.id.main_frame, productFragment);
        transaction.add(R.id.main_frame, serviceFragment);
        transaction.add(R.id.main_frame, mineFragment);
        transaction.add(R.id.main_frame, shopFragment);

        transaction.show(homeFragment);
        transaction.hide(productFragment);
        transaction.hide(shopFragment);
        transaction.hide(serviceFragment);
        transaction.hide(mineFragment);
        transaction.commit();

        // The IndexDialog shows only when the launching intent carries isLogin true; a missing
        // extra counts as false.
        isLogin = getIntent().getBooleanExtra("isLogin", false);

        if (isLogin) {
            IndexDialog dialog = new IndexDialog(mContext, mActivity);
            dialog.show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public MainPresenter obtainPresenter() {
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            // Saves the user info, then reads is_main from the stored login bean rather than from
            // this reply. A null or "0" value skips the mainData request; any other value is
            // passed to it.
            case 1:
                UserInfoBean bean = (UserInfoBean) message.obj;
                SharedPreferenceUtil.saveUserInfoBean(bean);
                String ismain = SharedPreferenceUtil.getToLoginBean().getIs_main();
                if (ismain != null && !ismain.equals("0")) {
                    mPresenter.mainData(Message.obtain(this, "1"), ismain);
                }
                break;
            case 2:
                // Only persists the common bean through SharedPreferenceUtil.
                CommonBean commonBean = (CommonBean) message.obj;
                SharedPreferenceUtil.saveCommonBean(commonBean);
                break;
            case 3:
                VersionBean versionBean = (VersionBean) message.obj;
                // isUpdate compares the server's version code with the installed one and decides
                // whether to prompt.
                isUpdate(versionBean.getVersion_code(), versionBean.getUrl());
                break;
            case 4:
                // When is_main is "1" and the list has more than one shop, an id-0 entry named 全部
                // goes first and becomes the selection. For example, shops [7, 9] become [0, 7, 9]
                // and id becomes 0. A single shop is selected as is, and the home and product
                // fragments are then refreshed. For other is_main values the first shop is
                // selected and nothing is added. A null or empty list changes nothing.
                shopBeans = (List<ShopBean>) message.obj;
                if (shopBeans != null && shopBeans.size() >= 1 && "1".equals(SharedPreferenceUtil.getToLoginBean().getIs_main())) {
                    if (shopBeans.size() > 1) {
                        ShopBean bean1 = new ShopBean();
                        bean1.setId(0);
                        bean1.setShop_name("全部");
                        shopBeans.add(0, bean1);
                    }
                    id = shopBeans.get(0).getId();
                    name = shopBeans.get(0).getShop_name();
                    productFragment.setData("");
                    homeFragment.setData("");

                    // The floating shop switcher is added only when the stored preference allows
                    // it, and its restart callback opens ShopSwitchActivity.
                    if (SharedPreferenceUtil.getIsShowFloat()) {
                        //商家切换悬浮窗
                        FloatingView.get().add(MainActivity.this);
                        FloatingView.get().setShopName(name);
                        FloatingView.get().restart(new RestartViewListener() {
                            @Override
                            public void restart() {
                                startActivity(new Intent(MainActivity.this, ShopSwitchActivity.class));
                            }
                        });
                    }
                } else if (shopBeans != null && shopBeans.size() >= 1 && !"1".equals(SharedPreferenceUtil.getToLoginBean().getIs_main())) {
                    id = shopBeans.get(0).getId();
                    name = shopBeans.get(0).getShop_name();
                }
                break;
        }

    }


    /**
     * Maps bottom tab ids to showPage positions: service_ll opens 3 (the service fragment) and
     * tf_ll opens 2 (the shop fragment).
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.home_ll:
                showPage(0);
                break;
            case R.id.product_ll:
                showPage(1);
                break;
            case R.id.service_ll:
                showPage(3);
                break;
            case R.id.tf_ll:
                showPage(2);
                break;
            case R.id.mine_ll:
                showPage(4);
                break;
        }
    }

    /**
     * 更新服务的连接，取得下载用的 Player
     */
    private class InnerServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("开始了吗", "+");
            // The service's binder is cast straight to Player, so the service must return a Player
            // from onBind or this throws ClassCastException.
            player = ((Player) service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("开始了吗", "+");
        }
    }

    public void showPage(int pos) {
        // Each call starts a fresh transaction and hides all five fragments first, so only the
        // chosen one shows. A position outside 0 to 4 leaves all of them hidden and the tab
        // styling unchanged.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(homeFragment);
        transaction.hide(productFragment);
        transaction.hide(serviceFragment);
        transaction.hide(shopFragment);
        transaction.hide(mineFragment);
        Log.e("messageSend1", "" + pos);
        switch (pos) {
            case 0:
                transaction.show(homeFragment);
                home_iv.setImageResource(R.mipmap.icon_sy_gz);
                product_iv.setImageResource(R.mipmap.icon_wdcl);
                tf_iv.setImageResource(R.mipmap.icon_ddgl);
                mine_iv.setImageResource(R.mipmap.icon_wd);
                Log.e("messageSend", "" + pos);
                home_tv.setTextColor(Color.parseColor("#31A9FE"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));
                mine_tv.setTextColor(Color.parseColor("#9AA8C1"));
                break;
            case 1:
                transaction.show(productFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_wdcl_xz);
                tf_iv.setImageResource(R.mipmap.icon_ddgl);
                mine_iv.setImageResource(R.mipmap.icon_wd);
                Log.e("messageSend", "" + pos);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#31A9FE"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));
                mine_tv.setTextColor(Color.parseColor("#9AA8C1"));
                break;
            case 2:
                transaction.show(shopFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_wdcl);
                tf_iv.setImageResource(R.mipmap.icon_ddgl_xz);
                mine_iv.setImageResource(R.mipmap.icon_wd);
                Log.e("messageSend", "" + pos);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#31A9FE"));
                mine_tv.setTextColor(Color.parseColor("#9AA8C1"));
                break;
            case 3:
                transaction.show(serviceFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_wdcl);
                tf_iv.setImageResource(R.mipmap.icon_ddgl);
                mine_iv.setImageResource(R.mipmap.icon_wd_xz);
                Log.e("messageSend", "" + pos);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));
                mine_tv.setTextColor(Color.parseColor("#31A9FE"));
                break;
            case 4:
                transaction.show(mineFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_wdcl);
                tf_iv.setImageResource(R.mipmap.icon_ddgl);
                mine_iv.setImageResource(R.mipmap.icon_wd_xz);
                Log.e("messageSend", "" + pos);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));
                mine_tv.setTextColor(Color.parseColor("#31A9FE"));
                break;
        }
        // Allowing state loss lets this run from event bus callbacks after the activity state is
        // saved, where commit would throw; the shown tab may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * pos is ignored; every order request lands on position 1.
     */
    public void showOrderPosition(int pos) {
        showPage(1);
    }

    public void showPayOrderFragment() {

    }

    public void showYQOrderFragment() {

    }

    public void showShopPosition(int pos) {
        showPage(2);
    }

    public void showCarFragment() {
        showPage(1);
    }

    public void showHcFragment() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the push alias follows the currently stored account id plus
        // "_2"; the outcome arrives in mAliasCallback.
        JPushInterface.setAliasAndTags(getApplicationContext(), SharedPreferenceUtil.getToLoginBean().getAccount_id() + "_2", null, mAliasCallback);
        Log.d("dasdsad", SharedPreferenceUtil.getToLoginBean().getAccount_id() + "_2");
    }


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only logs the outcome: 0 is success, 6002 is logged as a timeout, anything else as
            // an error code. Nothing is retried.
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };


    @Subscriber(tag = "show_car_fragment")
    public void showCarFragment(String data) {
        showCarFragment();
    }

    @Subscriber(tag = "show_order_fragment")
    public void showOrderFragment(String data) {
        // data must be a decimal integer string or Integer.parseInt throws NumberFormatException,
        // though the parsed position is then ignored; showShopOrder below works the same way.
        showOrderPosition(Integer.parseInt(data));
    }

    @Subscriber(tag = "show_shop_order")
    public void showShopOrder(String data) {
        showShopPosition(Integer.parseInt(data));
    }

    /**
     * Static, so the two-press state is shared by all MainActivity instances and is reset from the
     * Timer's thread.
     */
    private static boolean mBackKeyPressed = false;//记录是否有首次按键

    @Override
    public void onBackPressed() {
        // The first press shows the hint, sets the flag and schedules a reset 2000 ms later. A
        // second press before that reset clears the shop state and finishes. Presses at 0 ms and
        // 1500 ms close the screen, while presses at 0 ms and 2500 ms only show the hint twice.
        if (!mBackKeyPressed) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);//延时两秒，如果超出则擦错第一次按键记录
        } else {//退出程序
            shopBeans = null;
            name = "";
            id = 0;
            this.finish();
        }
    }

    private UpdateDialog updateDialog;
    private String mPath;

    private void isUpdate(int code, String ur) {
        try {
            // Prompts only when the installed code is lower than the server's, e.g. 12 against 13.
            // The dialog is built and shown at most once per activity, since later checks find
            // updateDialog set. Any exception is printed and no prompt appears.
            if (getVersionCode() < code) {
                if (updateDialog == null) {
                    updateDialog = new UpdateDialog(this, R.style.dialog, ur, new OnupdataClickListner() {
                        @Override
                        public void onItemClick(int position) {

                        }

                        @Override
                        public void onClick(boolean downloading, File file) {
                            // Confirming passes the server URL to installApk as the download path;
                            // the file argument is not used.
                            mPath = ur;
                            installApk();
                        }

                        @Override
                        public void onItemLongClick(File file) {

                        }
                    });
                    updateDialog.show();
                    updateDialog.setCanceledOnTouchOutside(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the package info cannot be read, which makes any positive server version look
     * newer.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Cleared by the update subscriber; while false, returning from settings with permission
     * granted does not start the download by itself.
     */
    private boolean autoInstallOnResult = true;

    private void installApk() {
        // Below API 26 the download starts at once. From 26 up it also needs permission to request
        // package installs; without it the settings screen opens and the flow continues in
        // onActivityResult. Each branch that downloads also dismisses updateDialog, which must
        // exist by then.
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            if (Build.VERSION.SDK_INT >= 26) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
                    player.playMusic(mPath);
                    updateDialog.dismiss();
                } else {
                    //请求安装未知应用来源的权限
                    Toast.makeText(this, "请允许程序安装！", Toast.LENGTH_LONG).show();
                    startInstallPermissionSettingActivity();
                }
            } else {
                Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
                player.playMusic(mPath);
                updateDialog.dismiss();
            }
        } else {
            Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
            player.playMusic(mPath);
            updateDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10012:
                // 10012 is the code used by startInstallPermissionSettingActivity. While
                // permission is still missing, the settings screen is reopened after every return
                // until it is granted.
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    //请求安装未知应用来源的权限
                    Toast.makeText(this, "请允许程序安装！", Toast.LENGTH_LONG).show();
                    startInstallPermissionSettingActivity();
                } else if (autoInstallOnResult) {
                    Toast.makeText(getApplicationContext(), "开始后台下载更新...", Toast.LENGTH_SHORT).show();
                    player.playMusic(mPath);
                    updateDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void startInstallPermissionSettingActivity() {
        // Reached only on the API 26 and later paths.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        //注意这个是8.0新API
        startActivityForResult(intent, 10012);
    }

    @Subscriber(tag = "update")
    public void update(String data) {
        // Lets another screen start an update with its own URL. autoInstallOnResult is never set
        // back to true, so afterwards a permission grant in settings no longer starts the download
        // automatically.
        autoInstallOnResult = false;
        mPath = data;
        installApk();
    }
}
