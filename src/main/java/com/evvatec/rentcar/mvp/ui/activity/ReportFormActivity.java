/*
 * Shows a data report screen. On start it asks the presenter for three sets of order data. The
 * user can then pick a shop from the title and swipe between two report fragments. A shop picked
 * in the title popup is written into the shared FloatingView and the static BaseActivity id and
 * name, then posted on the EventBus under the tag "upSwitch". This activity subscribes to that tag
 * itself, so upSwitch repeats the three presenter requests for the new shop. The ViewPager and the
 * two radio buttons mirror each other: a page change checks the matching button, and a button
 * click moves the pager.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.MyPagerAdapter;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.ReportFormPresenter;
import com.evvatec.rentcar.mvp.ui.fragment.reportform.ReportCarRentalHomeFragment;
import com.evvatec.rentcar.mvp.ui.fragment.reportform.ReportSellingCarsFragment;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReportFormActivity extends BaseActivity<ReportFormPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.content_homeSvp)
    ViewPager mContentVp;
    @BindView(R.id.rb_Car_Manager)
    RadioButton rb_Car_Manager;
    @BindView(R.id.rb_Oder_Manager)
    RadioButton rb_Oder_Manager;
    /**
     * Built once, on the first title click, with the list that MainActivity.shopBeans held at that
     * moment, and reused on later clicks.
     */
    private MyPopupWindow myPopupWindow;
    /**
     * Never reassigned in this class, so every monthly request, both at start and after a shop
     * switch, sends the same initial value.
     */
    private String orderTime = "";
    private TimePickerView startPicker = null;//开始日期选择器

    @Override
    public int initView(Bundle savedInstanceState) {
        // Registration happens here, before the layout is inflated, and is undone in onDestroy.
        // Without it the upSwitch subscriber below would never run, not even for the event this
        // activity posts itself.
        EventBus.getDefault().register(this);
        return R.layout.activity_report_form;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("数据报表");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        // Each request carries a Message that targets this view, but handleMessage here does
        // nothing beyond a null check.
        mPresenter.todayOderData(Message.obtain(this, "1"));
        mPresenter.monthlyOderData(Message.obtain(this, "1"), orderTime);
        mPresenter.carOderData(Message.obtain(this, "1"));
        mTitleBar.setTitleTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.shopBeans != null) {
                    // The popup opens when at least one shop is loaded, or when the logged-in
                    // account's is_main flag is anything other than "1". For example, an empty
                    // list with is_main "1" opens nothing, while an empty list with is_main "0"
                    // still opens an empty popup.
                    if (MainActivity.shopBeans.size() >= 1 || !SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                        if (myPopupWindow == null) {
                            myPopupWindow = new MyPopupWindow(mTitleBar, MainActivity.shopBeans, ReportFormActivity.this);
                        }
                        myPopupWindow.show();
                        // The item listener is set after show on every click, and it uses the
                        // chosen position to read the ShopBean from the same static list the popup
                        // was given.
                        myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                            @Override
                            public void item(String name, int id, int position) {
                                mTitleBar.setTitleText(name);

                                ShopBean shopBean = MainActivity.shopBeans.get(position);
                                FloatingView.get().setShopName(shopBean.getShop_name());
                                FloatingView.get().setShopLog(shopBean.getShop_logo());
                                // These statics hold the selected shop for the whole process;
                                // upSwitch below reads name before it reloads.
                                BaseActivity.id = shopBean.getId();
                                BaseActivity.name = shopBean.getShop_name();
                                // Posting with the "upSwitch" tag reaches every registered
                                // subscriber with that tag, including this activity's upSwitch,
                                // which reloads the report data.
                                EventBus.getDefault().post(position, "upSwitch");
                            }
                        });
                    }
                }
            }
        });

        initViewPager();
        initListener();
    }

    private void initViewPager() {
        ArrayList<BaseFragment> mFragmentList = new ArrayList<BaseFragment>(2);
        mFragmentList.add(ReportCarRentalHomeFragment.newInstance());
        mFragmentList.add(ReportSellingCarsFragment.newInstance());
        MyPagerAdapter myAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mContentVp.setAdapter(myAdapter);
        // A limit equal to the page count keeps both fragments alive while swiping, so neither is
        // destroyed and rebuilt when the user flips between them.
        mContentVp.setOffscreenPageLimit(mFragmentList.size());
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes; only positions 0 and 1
                // occur, because the adapter holds two fragments.
                switch (position) {
                    case 0: {
                        rb_Car_Manager.setChecked(true);
                        break;
                    }
                    case 1: {
                        rb_Oder_Manager.setChecked(true);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListener() {
        rb_Car_Manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping the call when the pager is already on that page avoids a redundant page
                // change.
                if (mContentVp.getCurrentItem() != 0) {
                    mContentVp.setCurrentItem(0);
                }
            }
        });
        rb_Oder_Manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContentVp.getCurrentItem() != 1) {
                    mContentVp.setCurrentItem(1);
                }

            }
        });

    }

    @Override
    public ReportFormPresenter obtainPresenter() {
        return new ReportFormPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        // Only checks that the message is non-null; this screen handles no what codes.
        Preconditions.checkNotNull(message);
    }
    /**
     * Receives the shop index posted under "upSwitch", but does not use it. The title and the
     * reload rely on the static name stored when the shop was chosen, and nothing happens while
     * that name is null or empty.
     */
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (name != null && name.length() > 0) {
            mTitleBar.setTitleText(name);
            mPresenter.todayOderData(Message.obtain(this, "1"));
            mPresenter.monthlyOderData(Message.obtain(this, "1"), orderTime);
            mPresenter.carOderData(Message.obtain(this, "1"));
        }
    }
}
