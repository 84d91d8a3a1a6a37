/*
 * Shows a two-tab station list: a ViewPager holds an EDemandFragment at index 0 and an
 * ECloseFragment at index 1. Tapping a tab header moves the pager, and onPageSelected restyles the
 * headers and records the index in selectPostion. A search typed in search_et, or a successful
 * return from the add-station screen, is passed as a title to the setData of whichever child page
 * selectPostion points at.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.presenter.EStationPresenter;
import com.evvatec.rentcar.mvp.ui.activity.EAddStationActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EStationFragment extends BaseFragment<EStationPresenter> implements IView, ViewPager.OnPageChangeListener {
    @BindView(R.id.statistics_ll)
    LinearLayout statistics_ll;
    @BindView(R.id.statistics_tv)
    TextView statistics_tv;
    @BindView(R.id.statistics_view)
    View statistics_view;
    @BindView(R.id.today_ll)
    LinearLayout today_ll;
    @BindView(R.id.today_tv)
    TextView today_tv;
    @BindView(R.id.today_view)
    View today_view;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.search_et)
    EditText search_et;

    /**
     * The order is fixed by initData, and the casts to EDemandFragment at index 0 and
     * ECloseFragment at index 1 rely on it.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static EStationFragment newInstance() {
        EStationFragment fragment = new EStationFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_estation, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragments.add(EDemandFragment.newInstance());
        mFragments.add(ECloseFragment.newInstance());
        // The adapter hands out the same instances from mFragments every time, so the child pages
        // can be cast and called directly later.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Only the keyboard's search action starts a query; the typed text becomes the title
        // filter for the current page.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is kept in title so that onActivityResult can reload the current
                    // page with the same filter.
                    title = search_et.getText().toString();
                    if (selectPostion == 0)
                        ((EDemandFragment) (mFragments.get(selectPostion))).setData(title);
                    else
                        ((ECloseFragment) (mFragments.get(selectPostion))).setData(title);
                    KeyboardUtils.hideSoftInput(search_et);
                }
                // Returns true for every editor action, search or not, so none of them get the
                // keyboard's default handling.
                return true;
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public EStationPresenter obtainPresenter() {
        return new EStationPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    }

    /**
     * Last search text. It starts empty, so a reload before any search passes "" to the page.
     */
    String title = "";

    /**
     * The tab headers map in reverse order of their position in the code: today_ll selects page 0
     * and statistics_ll selects page 1.
     */
    @OnClick({R.id.statistics_ll, R.id.today_ll, R.id.add_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.statistics_ll:
                // setCurrentItem also calls onPageSelected when the page actually changes, and
                // that is what restyles the headers.
                mViewPager.setCurrentItem(1);
                selectPostion = 1;
                break;
            case R.id.today_ll:
                mViewPager.setCurrentItem(0);
                selectPostion = 0;
                break;
            case R.id.add_iv:
                Intent intent = new Intent(mContext, EAddStationActivity.class);
                intent.putExtra("type", 0);
                // Opens the add-station screen with "type" 0 under request code 1, which
                // onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Index of the visible child page, 0 or 1. It is updated both by header clicks and by swipes
     * through onPageSelected.
     */
    private int selectPostion = 0;

    /**
     * Handles both header taps and swipes.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                selectPostion = 0;
                // The active header is drawn darker (#222222 against #666666) and one size larger
                // (17 against 16), and only its underline view is visible.
                today_tv.setTextColor(Color.parseColor("#222222"));
                statistics_tv.setTextColor(Color.parseColor("#666666"));
                today_tv.setTextSize(17);
                statistics_tv.setTextSize(16);
                today_view.setVisibility(View.VISIBLE);
                statistics_view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                selectPostion = 1;
                today_tv.setTextColor(Color.parseColor("#666666"));
                statistics_tv.setTextColor(Color.parseColor("#222222"));
                today_tv.setTextSize(16);
                statistics_tv.setTextSize(17);
                today_view.setVisibility(View.INVISIBLE);
                statistics_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add-station screen returns result code 1 for request 1, and only
        // the page currently visible, using the last search title.
        if (requestCode == 1 && resultCode == 1) {
            if (selectPostion == 0)
                ((EDemandFragment) (mFragments.get(selectPostion))).setData(title);
            else
                ((ECloseFragment) (mFragments.get(selectPostion))).setData(title);
        }
    }
}
