/*
 * Hosts two fragment pages in a ViewPager under a sliding tab strip, and a filter dialog whose
 * chosen status is pushed into the second page. initData sets up the title bar, builds the
 * fragment list, binds it to the tabs and registers this activity as the page listener. From then
 * on, onPageSelected shows the right-hand title-bar icon and text only while page 1 is current.
 * The dialog is built on the first tap of the right button and reused after that. The slLayout,
 * mTitleBar and viewPager fields are assigned by SubscribeOrderActivity_ViewBinding.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.SubscribeOrderPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.PendingFragment;
import com.evvatec.rentcar.mvp.ui.fragment.ProcessedFragment;
import com.evvatec.rentcar.widget.MakeCarDialog;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 车辆预约
 */
public class SubscribeOrderActivity extends BaseActivity<SubscribeOrderPresenter> implements IView, ViewPager.OnPageChangeListener {

    SlidingTabLayout slLayout;
    TitleBar mTitleBar;
    ViewPager viewPager;
    /**
     * Tabs and fragments are paired by index, so this order must match the order in which initData
     * adds fragments.
     */
    private String[] titles = {"待处理", "已处理"};
    private MakeCarDialog mMakeCarDialog;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Held apart from the list so the filter dialog's callback can reach the second page directly.
     */
    private ProcessedFragment mProcessedFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subscribe_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("车辆预约");
        mTitleBar.getIvRightNext().setImageResource(R.mipmap.icon_sx_blue);
        // This becomes index 1 in the list; the page at index 0 is not kept in a field.
        mProcessedFragment = ProcessedFragment.newInstance();
        fragments.add(PendingFragment.newInstance());
        fragments.add(mProcessedFragment);

        // The tab strip receives the same titles array and fragment list, so both must have two
        // entries in the same order.
        slLayout.setViewPager(viewPager, titles, this, fragments);
        viewPager.addOnPageChangeListener(this);
        mTitleBar.setRightButtonListener(view -> {
            if (mMakeCarDialog == null) {
                // The callback reads mMakeCarDialog itself; this works because the callback only
                // runs after construction has assigned the field.
                mMakeCarDialog = new MakeCarDialog(mContext, mActivity, doubleDialogView -> {
                    int status = mMakeCarDialog.getStatus();
                    mMakeCarDialog.dismiss();
                    // The status is read before dismissing and then handed to the processed page,
                    // so filtering only affects index 1.
                    mProcessedFragment.setData(status);
                });
            }
            mMakeCarDialog.show();
        });
    }

    @Override
    public SubscribeOrderPresenter obtainPresenter() {
        return new SubscribeOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // Every message code falls through to a plain break, so this view reacts to no presenter
        // messages.
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only index 1 gets the filter text and the icon; on index 0 the text is emptied and the
        // icon is hidden, so the filter button is reachable only from the page it filters.
        mTitleBar.setRightButtonText(position == 1 ? "筛选" : "");
        if (position == 1){
            mTitleBar.getIvRightNext().setVisibility(View.VISIBLE);
        }else {
            mTitleBar.getIvRightNext().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
