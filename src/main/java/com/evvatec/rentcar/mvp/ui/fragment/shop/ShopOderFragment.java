/*
 * Hosts the shop order tabs: ten ShopOderChildFragment pages in a ViewPager driven by a
 * SlidingTabLayout, each page filtered by a status code or by special_type. setData lets a caller
 * jump to a tab by its position and makes that tab reload.
 */
package com.evvatec.rentcar.mvp.ui.fragment.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.presenter.ShopOderPresenter;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ShopOderFragment extends BaseFragment<ShopOderPresenter> implements IView {


    @BindView(R.id.slLayout)
    SlidingTabLayout slLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are paired with fragments by position, so this order must match the order in which
     * initViewPager adds the pages.
     */
    private String[] titles = {"全部", "待支付", "待绑定", "租赁中", "归还中", "已完成","售后申请","已退款", "已逾期", "即将逾期"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    public static ShopOderFragment newInstance() {
        ShopOderFragment shop = new ShopOderFragment();
        return shop;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_shop_oder_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewPager();
        initListener();
    }

    private void initViewPager() {

        // Empty status and special_type lists every order; the last tab instead passes
        // special_type "1" with no status. A tab's position is not its status code: position 3
        // filters status "5".
        fragments.add(ShopOderChildFragment.newInstance("","")); //全部
        fragments.add(ShopOderChildFragment.newInstance("0","")); //待支付
        fragments.add(ShopOderChildFragment.newInstance("1","")); //待绑定
        fragments.add(ShopOderChildFragment.newInstance("5","")); //租赁中
        fragments.add(ShopOderChildFragment.newInstance("7","")); //归还中
        fragments.add(ShopOderChildFragment.newInstance("2","")); //已完成
        fragments.add(ShopOderChildFragment.newInstance("3","")); //售后申请
        fragments.add(ShopOderChildFragment.newInstance("4","")); //已退款
        fragments.add(ShopOderChildFragment.newInstance("9","")); //已逾期
        fragments.add(ShopOderChildFragment.newInstance("","1")); //即将逾期
        slLayout.setViewPager(viewPager, titles, getActivity(), fragments);
        slLayout.notifyDataSetChanged();
        // A limit equal to the page count keeps every child page alive once created, so switching
        // tabs does not rebuild their views.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initListener() {


    }


    @Override
    public ShopOderPresenter obtainPresenter() {
        return new ShopOderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void handleMessage(Message message) {

    }


    @Override
    public void setData(Object data) {
        if (viewPager != null){
            // data must parse as an int tab position from 0 to 9. A non-number throws
            // NumberFormatException, and a larger value throws when fragments.get runs. Example: 6
            // selects the seventh tab, whose child filters status "3".
            int status = Integer.parseInt(String.valueOf(data));
            viewPager.setCurrentItem(status);
            ShopOderChildFragment shopOderChildFragment = (ShopOderChildFragment) fragments.get(status);
            shopOderChildFragment.setData(status);
        }
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }


}
