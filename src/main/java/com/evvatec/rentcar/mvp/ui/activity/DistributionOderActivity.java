/*
 * Shows distribution orders in three tabs, one per settlement filter, with a title-bar search
 * button that opens DistributionSearchOderActivity. initData builds one
 * DistributionOderChildFragment per filter value and hands them, with the tab titles, to the
 * SlidingTabLayout, which connects them to the ViewPager.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.ui.fragment.distribution.DistributionOderChildFragment;
import com.evvatec.rentcar.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import butterknife.BindView;
import me.jessyan.art.mvp.IPresenter;

/**
 * 分销订单, 按结算状态分页
 */
public class DistributionOderActivity extends BaseActivity<IPresenter> {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.slLayout)
    SlidingTabLayout slLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, index-aligned with filters: the tab at index i shows the fragment built from
     * filters[i].
     */
    private String[] titles = {"全部", "待结算", "已结算"};
    /**
     * Filter value given to each child fragment, in the same order as titles, so both arrays must
     * keep the same length.
     */
    private String[] filters = {"", "0", "1"};

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_distribution_oder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("分销订单");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("搜索");
        mTitleBar.setRightButtonListener(v -> launchActivity(new Intent(mContext, DistributionSearchOderActivity.class)));
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String filter : filters) {
            fragments.add(DistributionOderChildFragment.newInstance(filter, ""));
        }
        slLayout.setViewPager(viewPager, titles, this, fragments);
        // Keeps every page alive once it is created, here a limit of 3, so switching tabs does not
        // rebuild the fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
