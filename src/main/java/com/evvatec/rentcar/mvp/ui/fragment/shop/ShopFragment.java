/*
 * Hosts the shop screen: a pager of orders, goods and ShopManagerFragment pages with radio buttons
 * and a type index kept in step with the page. Search and add taps dispatch on type, and the shop
 * picker popup writes the chosen shop into the static BaseActivity id and name and then posts
 * "upSwitch" so the title and the goods list update. EventBus tags "ChangeManager" and
 * "show_shop_order" move the pager from outside this class, the latter also handing text to the
 * orders page.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.imuxuan.floatingview.FloatingView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.MyPagerAdapter;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.presenter.ShopPresenter;
import com.evvatec.rentcar.mvp.ui.activity.AddItemActivity;
import com.evvatec.rentcar.mvp.ui.activity.MainActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopManagerActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopOderActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ShopFragment extends BaseFragment<ShopPresenter> implements IView {
    TextView tvHome;
    TextView add_car_main_tv;
    LinearLayout llAdd;
    LinearLayout llAdd2;
    LinearLayout llHome;
    RadioButton rb_Oder_Manager;
    RadioButton rb_Shop_Manager;
    RadioButton rb_Car_Manager;
    RelativeLayout rl_main;
    ViewPager mContentVp;
    LinearLayout llTitle;
    ImageView im_main_Search;

    /**
     * Created in the constructor so it exists before any view; showOrderFragment recreates it if
     * it is null.
     */
    private ShopOderFragment shopOderFragment;
    private MyPopupWindow myPopupWindow;
    /**
     * Index of the current page, 0 orders, 1 goods, 2 manager; it starts at 1 to match the initial
     * pager position.
     */
    private int type = 1;


    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();
        return fragment;
    }

    public ShopFragment() {
        shopOderFragment = ShopOderFragment.newInstance();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewPager();

    }

    @Override
    public ShopPresenter obtainPresenter() {
        return new ShopPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    private void initViewPager() {
        // Insertion order fixes the page positions 0, 1 and 2 that onPageSelected, OnClick and the
        // subscribers rely on.
        ArrayList<BaseFragment> list = new ArrayList<BaseFragment>(3);
        list.add(shopOderFragment);
        list.add(ShopChildFragment.newInstance());
        list.add(ShopManagerFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), list);
        mContentVp.setAdapter(adapter);
        mContentVp.setCurrentItem(1);
        // A limit equal to the page count keeps all three pages alive, so the goods page stays
        // registered for "upSwitch" while another page is shown.
        mContentVp.setOffscreenPageLimit(list.size());
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes as well as taps.
                switch (position) {
                    case 0:
                        rb_Oder_Manager.setChecked(true);
                        break;
                    case 1:
                        rb_Shop_Manager.setChecked(true);
                        break;
                    case 2:
                        rb_Car_Manager.setChecked(true);
                        break;
                }
                // Search uses this value, so after a swipe to page 2 it opens
                // SearchShopManagerActivity.
                type = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.im_main_Search:
            case R.id.imSearch:
                // Example: type 0 opens the order search, 1 the goods search, 2 the manager
                // search; any other value opens nothing.
                switch (type) {
                    case 2:
                        startActivity(new Intent(mContext, SearchShopManagerActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(mContext, SearchShopActivity.class));
                        break;
                    case 0:
                        startActivity(new Intent(mContext, SearchShopOderActivity.class));
                        break;
                }
                break;
            case R.id.llAdd:
            case R.id.llAdd2:
                // a main account has to pick a shop first
                if (BaseActivity.id == 0) {
                    if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
                        ToastUtils.show("请先选择店铺");
                        return;
                    }
                }

                startActivity(new Intent(mContext, AddItemActivity.class));
                break;
            case R.id.llHome:
                // Returns when there is no shop list, or when a main account has an empty one;
                // other accounts go on even with an empty list.
                if (MainActivity.shopBeans == null || (MainActivity.shopBeans.size() < 1 && SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1"))) {
                    return;
                }

                // Built once, on the first tap, with the list held at that time.
                if (myPopupWindow == null) {
                    myPopupWindow = new MyPopupWindow(llHome, MainActivity.shopBeans, getActivity());
                }
                myPopupWindow.show();
                // The item listener is set again on each tap, replacing the previous one.
                myPopupWindow.setOnItem(new MyPopupWindow.OnItem() {
                    @Override
                    public void item(String text, int id, int position) {
                        tvHome.setText(text);
                        // The popup position is used directly as an index into
                        // MainActivity.shopBeans.
                        ShopBean bean = MainActivity.shopBeans.get(position);
                        FloatingView.get().setShopName(bean.getShop_name());
                        FloatingView.get().setShopLog(bean.getShop_logo());
                        // The static id and name are set before posting, so subscribers such as
                        // ShopChildFragment read the new shop.
                        BaseActivity.id = bean.getId();
                        BaseActivity.name = bean.getShop_name();
                        // Received by this class's upSwitch, which sets the title, and by
                        // ShopChildFragment, which reloads its list.
                        EventBus.getDefault().post(position, "upSwitch");
                    }
                });
                break;
            // Each radio tap sets type, page and add-button visibility together; the add buttons
            // show only on the goods page.
            case R.id.rb_Oder_Manager:
                type = 0;
                mContentVp.setCurrentItem(0);
                llAdd.setVisibility(View.GONE);
                llAdd2.setVisibility(View.GONE);
                break;
            case R.id.rb_Shop_Manager:
                type = 1;
                mContentVp.setCurrentItem(1);
                llAdd.setVisibility(View.VISIBLE);
                llAdd2.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_Car_Manager:
                type = 2;
                mContentVp.setCurrentItem(2);
                llAdd.setVisibility(View.GONE);
                llAdd2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life so the subscribers below can run while the view
        // is gone, hence their null checks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        // The posted index is ignored; the title comes from the static name set by the picker.
        if (BaseActivity.name != null && BaseActivity.name.length() > 0) {
            tvHome.setText(BaseActivity.name);
        }
    }

    /**
     * Triggered from a goods row; the page change fires onPageSelected, which sets type to 2 and
     * checks the matching radio button.
     */
    @Subscriber(tag = "ChangeManager")
    public void upSwitchs(String text) {
        if (mContentVp != null) mContentVp.setCurrentItem(2);
    }

    /**
     * Mirrors the orders radio tap and then passes the posted text to the orders page.
     */
    @Subscriber(tag = "show_shop_order")
    public void showOrderFragment(String text) {
        if (mContentVp != null) {
            type = 0;
            mContentVp.setCurrentItem(0);
            llAdd.setVisibility(View.GONE);
            llAdd2.setVisibility(View.GONE);
            if (shopOderFragment == null) shopOderFragment = ShopOderFragment.newInstance();
            shopOderFragment.setData(text);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
    }
}
