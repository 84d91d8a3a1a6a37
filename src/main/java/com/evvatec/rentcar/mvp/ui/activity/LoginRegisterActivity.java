/*
 * Runs the login and register screen, with a ViewPager holding a login fragment at index 0 and a
 * register fragment at index 1. Two tab labels jump to those pages. Whenever the selected page
 * changes, by swipe or by tab, the labels are restyled and the background image is swapped. The
 * tab handling and onPageSelected both hard-code these two indexes. The binding class fills the
 * view fields and sends both tab clicks to OnClick. Going back from this screen exits the whole
 * app.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.LoginRegisterPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.LoginFragment;
import com.evvatec.rentcar.mvp.ui.fragment.RegisterFragment;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class LoginRegisterActivity extends BaseActivity<LoginRegisterPresenter> implements IView, ViewPager.OnPageChangeListener {

    /**
     * Package-private so the binding class in this package can assign them; they are null until it
     * does, and initData and the listeners dereference them.
     */
    ViewPager mViewPager;
    TextView login_tv, register_tv;
    TitleBar mTitleBar;
    ImageView bg_iv;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_register;
    }

    /**
     * 初始化 Data
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar's left button goes through onBackPressed, so it exits the app instead of
        // returning to an earlier screen.
        mTitleBar.setLeftButtonListener((x) -> onBackPressed());
        mFragments.add(LoginFragment.newInstance());
        mFragments.add(RegisterFragment.newInstance());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public LoginRegisterPresenter obtainPresenter() {
        return new LoginRegisterPresenter(ArtUtils.obtainAppComponentFromContext(this));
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

        }
    }

    /**
     * Tab clicks move the pager and set the background. The pager calls onPageSelected only when
     * the page really changes, and that call restyles the labels. Tapping the tab of the page
     * already shown only resets the background.
     */
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.login_tv) {
            mViewPager.setCurrentItem(0);
            bg_iv.setImageResource(R.mipmap.bg_dl);
        } else if (id == R.id.register_tv) {
            mViewPager.setCurrentItem(1);
            bg_iv.setImageResource(R.mipmap.bg_zc);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: swiping to register gives position 1, so the register label turns #222222 at
        // size 25 and login turns #999999 at 20. The adapter has two pages, so no other position
        // arrives.
        switch (position) {
            case 0:
                login_tv.setTextColor(Color.parseColor("#222222"));
                register_tv.setTextColor(Color.parseColor("#999999"));
                login_tv.setTextSize(25F);
                register_tv.setTextSize(20F);
                bg_iv.setImageResource(R.mipmap.bg_dl);
                break;
            case 1:
                login_tv.setTextColor(Color.parseColor("#999999"));
                register_tv.setTextColor(Color.parseColor("#222222"));
                login_tv.setTextSize(20F);
                register_tv.setTextSize(25F);
                bg_iv.setImageResource(R.mipmap.bg_zc);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        RentCarApplication.getInstance().exitApp();
    }
}
