/*
 * Hosts a two-page home screen: a ViewPager holds a rental page and a selling-cars page, and two
 * radio buttons stay in step with the current page in both directions. A click on the shop header
 * opens a popup listing MainActivity.shopBeans. Picking a shop stores its id and name in static
 * BaseActivity fields, updates the floating view and posts an "upSwitch" event with the chosen
 * position. Subscribers tagged "updateIndexData" and "upSwitch" ask the presenter to reload data.
 * Both setup methods called from initData dereference the view fields, so those fields must
 * already be bound.
 */
package com.evvatec.rentcar.mvp.ui.fragment.newshome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.MyPagerAdapter;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.StatisticsPresenter;
import com.evvatec.rentcar.mvp.ui.activity.DeviceApplyActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewHomeFragment extends BaseFragment<StatisticsPresenter> implements IView {
    TextView tvHome;
    LinearLayout llHome;
    TextView device_apply_tv;
    ViewPager mContentVp;
    RadioButton rb_Car_Manager;
    RadioButton rb_Oder_Manager;
    /**
     * Built on the first header click from the MainActivity.shopBeans list of that moment, then
     * reused on every later click.
     */
    private MyPopupWindow myPopupWindow;
    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_kt_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPager();
        initListener();
    }

    @Override
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {
        // Shows the static shop name only when it is non-empty; otherwise the header keeps its
        // current text.
        if (BaseActivity.name != null && BaseActivity.name.length()>0){
            tvHome.setText(BaseActivity.name);
        }
    }
    private void initViewPager() {
        // The add order fixes the page indices (0 rental, 1 selling), which onPageSelected and
        // both click listeners depend on.
        ArrayList<BaseFragment> list = new ArrayList<>(2);
        list.add(CarRentalHomeFragment.newInstance());
        list.add(SellingCarsFragment.newInstance());
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), list);
        mContentVp.setAdapter(mAdapter);
        // A limit of 2 is at least pages minus one, so neither page is destroyed when the other is
        // shown.
        mContentVp.setOffscreenPageLimit(2);
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe checks the radio button for the new page; any index other than 0 or 1 is
                // ignored.
                switch (i) {
                    case 0:
                        rb_Car_Manager.setChecked(true);
                        break;
                    case 1:
                        rb_Oder_Manager.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initListener() {
        rb_Car_Manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Skips setCurrentItem when that page is already shown.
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
    }

    /**
     * Shared click handler for the header, the device-apply text and the news icon, wired up by
     * NewHomeFragment_ViewBinding.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.device_apply_tv: //申请设备
                startActivity(new Intent(mContext, DeviceApplyActivity.class));
                break;
            case R.id.news_iv:
                Intent intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.llHome:
                // Because && binds tighter than ||, this returns when the list is null, or when it
                // is empty and is_main is "1"; an empty list with any other is_main value still
                // opens the popup.
                if (MainActivity.shopBeans == null || MainActivity.shopBeans.size() < 1 && SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")){
                    return;
                }
                if (myPopupWindow == null ){
                    myPopupWindow = new MyPopupWindow(llHome,MainActivity.shopBeans,getActivity());
                }
                myPopupWindow.show();
                // Setting the listener again on every click replaces the previous one, so only the
                // latest callback runs.
                myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                    @Override
                    public void item(String shopName, int shopid, int pos) {
                        tvHome.setText(shopName);
                        // pos is used as an index into the current MainActivity.shopBeans.
                        ShopBean shopBean = MainActivity.shopBeans.get(pos);
                        FloatingView.get().setShopName(shopBean.getShop_name());
                        FloatingView.get().setShopLog(shopBean.getShop_logo());
                        // These static fields are what setData and upSwitch read back to refresh
                        // the header.
                        BaseActivity.id = shopBean.getId();
                        BaseActivity.name = shopBean.getShop_name();
                        // Delivers the position to every "upSwitch" subscriber, including upSwitch
                        // below, which reloads company data.
                        EventBus.getDefault().post(pos, "upSwitch");
                        // The device-apply entry is shown only when the stored login bean's
                        // is_main is "1".
                        if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                            device_apply_tv.setVisibility(View.VISIBLE);
                        } else {
                            device_apply_tv.setVisibility(View.GONE);
                        }
                    }
                });
                break;
        }
    }

    @Subscriber(tag = "updateIndexData")
    public void updateIndexData(String type) {
        // The type string is ignored; each event triggers both a company-data request and a
        // message-count request.
        mPresenter.companyData(Message.obtain(this, "1"));
        mPresenter.messageCount(Message.obtain(this, "1"));
    }
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int type) {
        // With no stored shop name nothing is refreshed; the posted position is not used.
        if (BaseActivity.name != null && BaseActivity.name.length()>0){
            tvHome.setText(BaseActivity.name);
            mPresenter.companyData(Message.obtain(this, "1"));
        }
    }
}
