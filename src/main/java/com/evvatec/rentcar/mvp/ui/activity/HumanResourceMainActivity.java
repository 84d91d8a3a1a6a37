/*
 * Hosts three fragments in one frame and drives the bottom tabs: initData adds all three once with
 * the first one visible, and OnClick maps each tab container to an index for showPage. showPage
 * hides the fragments and sets the three tab icons and label colors for the chosen index. Each
 * onResume registers a JPush alias built from the stored login account id, and mAliasCallback logs
 * the outcome. EventBus registration lasts from onCreate to onDestroy, and a back press finishes
 * the screen only when it comes within two seconds of the first one.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.HumanResourceMainPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.HumanCompanyFragment;
import com.evvatec.rentcar.mvp.ui.fragment.HumanIndexFragment;
import com.evvatec.rentcar.mvp.ui.fragment.HumanPersonFragment;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class HumanResourceMainActivity extends BaseActivity<HumanResourceMainPresenter> implements IView {

    @BindView(R.id.human_home_iv)
    ImageView home_iv;
    @BindView(R.id.human_product_iv)
    ImageView product_iv;
    @BindView(R.id.human_tf_iv)
    ImageView tf_iv;
    @BindView(R.id.human_home_tv)
    TextView home_tv;
    @BindView(R.id.human_product_tv)
    TextView product_tv;
    @BindView(R.id.human_tf_tv)
    TextView tf_tv;
    /**
     * Shared field, reassigned by initData and by showPage for each new transaction.
     */
    public FragmentTransaction transaction;
    //首页
    private HumanIndexFragment homeFragment;
    /**
     * Fragment behind the second tab; setPersonScreenData passes data to it.
     */
    private HumanPersonFragment productFragment;
    private HumanCompanyFragment adFragment;
    @BindView(R.id.human_main_frame)
    FrameLayout main_frame;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_human_resource_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        homeFragment = HumanIndexFragment.newInstance();
        productFragment = HumanPersonFragment.newInstance();
        adFragment = HumanCompanyFragment.newInstance();
        // All three fragments are added to the same container once and then hidden or shown, so
        // the same instances stay attached.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.human_main_frame, homeFragment);
        transaction.add(R.id.human_main_frame, productFragment);
        transaction.add(R.id.human_main_frame, adFragment);
        transaction.show(homeFragment);
        transaction.hide(productFragment);
        transaction.hide(adFragment);

        transaction.commit();
    }

    @Override
    public HumanResourceMainPresenter obtainPresenter() {
        return new HumanResourceMainPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        int what = message.what;
    }

    @OnClick({R.id.human_home_ll, R.id.human_product_ll, R.id.human_tf_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.human_home_ll:
                showPage(0);
                break;
            case R.id.human_product_ll:
                showPage(1);
                break;
            case R.id.human_tf_ll:
                showPage(2);
                break;
        }
    }

    /**
     * Each case sets the chosen tab's icon to its selected variant and its label to the first
     * color, and gives the other two tabs their plain icons and the second color.
     */
    public void showPage(int pageId) {

        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(homeFragment);
        transaction.hide(productFragment);
        transaction.hide(adFragment);
        transaction.commit();
        switch (pageId) {
            case 0://首页
                transaction.show(homeFragment);
                home_iv.setImageResource(R.mipmap.icon_sy_gz);
                product_iv.setImageResource(R.mipmap.icon_rc);
                tf_iv.setImageResource(R.mipmap.icon_qy);
                home_tv.setTextColor(Color.parseColor("#31A9FE"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));

                break;
            case 1:

                transaction.show(productFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_renc);
                tf_iv.setImageResource(R.mipmap.icon_qy);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#31A9FE"));
                tf_tv.setTextColor(Color.parseColor("#9AA8C1"));


                break;

            case 2:

                transaction.show(adFragment);
                home_iv.setImageResource(R.mipmap.icon_wxz_sy);
                product_iv.setImageResource(R.mipmap.icon_rc);
                tf_iv.setImageResource(R.mipmap.icon_qy_xz);
                home_tv.setTextColor(Color.parseColor("#9AA8C1"));
                product_tv.setTextColor(Color.parseColor("#9AA8C1"));
                tf_tv.setTextColor(Color.parseColor("#31A9FE"));
                break;

        }
    }

    /**
     * Passes work_id straight to the second tab's fragment, which exists only after initData has
     * run.
     */
    public void setPersonScreenData(int work_id) {
        productFragment.setData(work_id);

    }

    /**
     * Code 0 logs success, 6002 logs the timeout message, and any other code is logged as an error
     * with its number.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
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

    @Override
    protected void onResume() {
        super.onResume();
        // The alias is the stored account id followed by "_3", with null tags, and it is set again
        // on every resume.
        JPushInterface.setAliasAndTags(getApplicationContext(), SharedPreferenceUtil.getToLoginBean().getAccount_id() + "_3", null, mAliasCallback);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 用户按两次返回键才能退出
     */
    private static boolean mBackKeyPressed = false;//记录是否有首次按键

    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets the flag, and a timer clears it after 2000 ms; a
        // second press inside that window finishes the activity.
        if (!mBackKeyPressed) {
            Toast.makeText(HumanResourceMainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not on the UI thread.
                    mBackKeyPressed = false;
                }
            }, 2000);//延时两秒，如果超出则擦除第一次按键记录
        } else {
            finish();

        }
    }
}
