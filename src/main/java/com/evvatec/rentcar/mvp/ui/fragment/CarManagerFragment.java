/*
 * Shows car types as tabs over a ViewPager, with one CarListFragment per type. initData asks the
 * presenter for types, and the reply arrives in handleMessage with what 0. That reply refills the
 * titles and fragments lists that InnerPagerAdapter shares by reference and puts an extra 全部 entry
 * with id 0 in front. The adapter's shifting item ids and POSITION_NONE make each reload build
 * fresh pages. EventBus events updateType and upSwitch trigger the same reload, and a popup lists
 * the same types so one can be picked as a page.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.presenter.CarManagerPresenter;
import com.evvatec.rentcar.widget.CarMoreTypePopupWindow;
import com.evvatec.rentcar.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CarManagerFragment extends BaseFragment<CarManagerPresenter> implements IView, ViewPager.OnPageChangeListener {

    RelativeLayout dismiss_rel;
    LinearLayout llCar;
    SlidingTabLayout slLayout;
    ViewPager viewPager;
    TextView tvNoData;
    LinearLayout llTab;
    /**
     * Holds the same entries as list, in page order, and is handed to the popup, so a popup
     * position equals a page index.
     */
    private List<CarTypeBean> mLeftData=new ArrayList<>();
    private CarMoreTypePopupWindow carMoreTypePopupWindow;
    private String searchType = "1";
    private String car_type = "";
    private String is_rent = "";
    private String is_online = "";
    private String status = "";
    private String type = "hardware";

    private InnerPagerAdapter mInnerPagerAdapter;
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Last loaded type list, including the 全部 entry; getScrollTypeId reads it.
     */
    private List<CarTypeBean> list;

    /**
     * Index of the page last selected; each reload resets it to 0.
     */
    private int selectPosition = 0;
    public static CarManagerFragment newInstance() {
        return new CarManagerFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_manager, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter survives view recreation and is attached again to the new ViewPager.
        if (mInnerPagerAdapter == null) {
            mInnerPagerAdapter = new InnerPagerAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        }
        viewPager.setAdapter(mInnerPagerAdapter);
        slLayout.setViewPager(viewPager);
        // The type list arrives later in handleMessage.
        mPresenter.carTypes(Message.obtain(this, "1"),0);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public CarManagerPresenter obtainPresenter() {
        return new CarManagerPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void setData(@Nullable Object data) {
        // data must be an Integer page index; anything else throws ClassCastException.
        viewPager.setCurrentItem((Integer)data);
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
        switch (message.what) {
            case 0:
                // Returns once the view fields have been cleared, so a late reply does not touch
                // views.
                if (llTab == null) return;
                selectPosition = 0;
                // The received list itself is changed by the insert below.
                list=((List<CarTypeBean>) message.obj);
                titles.clear();
                fragments.clear();
                mLeftData.clear();
                // Example: types A (id 5) and B (id 7) become 全部 (0), A, B, giving three tabs
                // whose fragments get ids "0", "5" and "7". An empty reply adds no 全部 tab.
                if (list.size() > 0) {
                    CarTypeBean carTypeBean=new CarTypeBean();
                    carTypeBean.setId(0);
                    carTypeBean.setType_name("全部");
                    list.add(0,carTypeBean);
                    for (int i = 0; i < list.size(); i++) {
                        mLeftData.add(list.get(i));
                        titles.add(list.get(i).getType_name());
                        CarListFragment fragment = CarListFragment.newInstance(list.get(i).getId() + "");
                        fragment.setData(String.valueOf(list.get(i).getId()));
                        fragments.add(fragment);
                        // Reads back the id argument of the fragment just added; fragments and
                        // list share indexes here.
                        Log.i("你好id", "" + fragments.get(i).getArguments().getString("id"));
                    }
                }
                // With no titles, the tab row and pager are hidden and tvNoData is shown instead.
                if (titles.size() > 0) {
                    llTab.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                }
                // Must follow the refill, since the new base id is computed from the new page
                // count.
                mInnerPagerAdapter.changeId(1);
                mInnerPagerAdapter.notifyDataSetChanged();
                slLayout.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The view binding attaches this to dismiss_rel and more_type_iv.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dismiss_rel:
                // dismiss_rel is the overlay shown while the popup is open; tapping it closes
                // both.
                carMoreTypePopupWindow.dismiss();
                dismiss_rel.setVisibility(View.GONE);
                break;
            case R.id.more_type_iv:
                // Builds a new popup each time from mLeftData; picking an item jumps to the page
                // at the same position and closes the popup.
                carMoreTypePopupWindow = new CarMoreTypePopupWindow(getActivity(), mLeftData, new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        viewPager.setCurrentItem(position);
                        carMoreTypePopupWindow.dismiss();
                    }
                });
                dismiss_rel.setVisibility(View.VISIBLE);
                carMoreTypePopupWindow.showAsDropDown(slLayout);
                // Hides the overlay however the popup gets closed.
                carMoreTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {dismiss_rel.setVisibility(View.GONE);
                    }
                });
                break;

        }
    }

    /**
     * Returns the id of the type on the selected page, 0 for 全部, or -1 when nothing is loaded or
     * the index is out of range.
     */
    public int getScrollTypeId(){
        if (list!=null&&list.size()>selectPosition)
        {
            return  list.get(selectPosition).getId();
        }
      return   -1;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Pages come from the fragments and titles lists passed in, which are the fragment's own
     * lists. Changes made in handleMessage therefore show up after notifyDataSetChanged.
     */
    class InnerPagerAdapter extends FragmentPagerAdapter {

        public List<String> titles;
        public ArrayList<Fragment> fragments = new ArrayList<>();
        private long baseId = 0;

        public InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // 给每个position一个ID
            // 返回一个总是变化的值，就禁止了fragment的缓存
            return baseId + position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Example: baseId 0 with three pages becomes 0 + 3 + 1 = 4, so the items get ids 4, 5 and
         * 6. FragmentPagerAdapter tags fragments by item id, so new ids keep it from reusing
         * fragments it added under older ones.
         */
        public void changeId(int number) {
            //改变baseID
            baseId += getCount() + number;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * On notifyDataSetChanged, ViewPager therefore removes every current page and calls
         * getItem again.
         */
        @Override
        public int getItemPosition(Object object) {
            // 通知fragment不要缓存，而是重新加载
            return POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept for getScrollTypeId.
        selectPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reloads the types when an updateType event is posted; index is not used.
     */
    @Subscriber(tag = "updateType")
    public void updateType(String index) {
        mPresenter.carTypes(Message.obtain(CarManagerFragment.this, "1"),0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life so the subscriber methods receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        // Reloads only when BaseActivity.name is set and non-empty.
        if (BaseActivity.name!=null&& BaseActivity.name.length()>0) {
            mPresenter.carTypes(Message.obtain(CarManagerFragment.this, "1"),0);
        }
    }




}
