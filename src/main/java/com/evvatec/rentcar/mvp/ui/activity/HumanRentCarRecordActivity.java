/*
 * Pages through rental records from the presenter's rentalCarsRecordList, filtered by a status
 * string chosen in a screening dialog that is built on first use. The title bar's right button
 * opens that dialog. Picking an option sets status and calls autoRefresh, which reaches onRefresh,
 * resets page to 1 and fetches again. Replies come into handleMessage as what 0 with a page of
 * RentalCarsRecordBean: page 1 replaces mData, later pages append to it, and a short page marks
 * the end of data on both the adapter and the refresh layout.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.RentalCarsRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.HumanRentCarRecordPresenter;
import com.evvatec.rentcar.widget.ScreenDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 租车记录
 */
public class HumanRentCarRecordActivity extends BaseActivity<HumanRentCarRecordPresenter> implements IView, OnRefreshLoadMoreListener {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.human_rent_car_record_rv)
    RecyclerView human_rent_car_record_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ScreenDialog screenDialog;
    /**
     * An empty string sends no status filter; otherwise it holds the option index from the dialog
     * as decimal text.
     */
    private String status = "";
    /**
     * One-based page to request; reset to 1 in onRefresh and advanced only after a full page.
     */
    private int page = 1;
    private int limit = 10;
    private List<RentalCarsRecordBean> mData = new ArrayList<>();
    private BaseQuickAdapter<RentalCarsRecordBean, BaseViewHolder> mAdapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_human_rent_car_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("租车记录");
        mTitleBar.setRightButtonResources(R.mipmap.icon_sx_black);
        mTitleBar.setRightButtonText("筛选");
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setRightButtonListener(view -> showScreenDialog());
        // The first load goes through the refresh listener; initData never calls getData directly.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
    }

    private void showScreenDialog() {
        // The dialog is built on the first open and the same instance is shown on later opens.
        if (screenDialog == null) {
            String[] mScreenTypeStringArray = getResources().getStringArray(R.array.screen_rent_car_list);
            List<ScreenBean> mData = new ArrayList<>();
            for (int i = 0; i < mScreenTypeStringArray.length; i++) {
                ScreenBean mScreenBean = new ScreenBean();
                mScreenBean.setName(mScreenTypeStringArray[i]);
                // Each option's status is its index in the string array, so the array's order
                // decides which values are sent.
                mScreenBean.setStatus(i);
                mData.add(mScreenBean);
            }
            screenDialog = new ScreenDialog(this, true, 3, this, mData, new ScreenDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int screenResult) {
                    // Index 0 clears the filter to an empty string, and any other index becomes
                    // its text; for example, 2 becomes "2".
                    if (screenResult == 0) {
                        status = "";
                    } else {
                        status = screenResult + "";
                    }

                    // Goes through onRefresh, so page returns to 1 and the filtered results
                    // replace the list.
                    refreshLayout.autoRefresh();
                }

                @Override
                public void onScreenResultLevel(String screenResult) {

                }
            });
            screenDialog.showDialog();
        } else {
            screenDialog.showDialog();
        }
    }

    private void getData() {
        mPresenter.rentalCarsRecordList(Message.obtain(this, ""), status, page, limit);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        human_rent_car_record_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<RentalCarsRecordBean, BaseViewHolder>(R.layout.item_human_rent_car_record_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RentalCarsRecordBean item) {
                // Order statuses 2 and 4 each get their own label color, and every other status is
                // gray.
                switch (item.getOrder_status()) {

                    case 2:
                        helper.setTextColor(R.id.item_status_tv, ContextCompat.getColor(mContext, R.color.color_FBBA5E));
                        break;
                    case 4:
                        helper.setTextColor(R.id.item_status_tv, ContextCompat.getColor(mContext, R.color.color_EB5E47));
                        break;
                    default:
                        helper.setTextColor(R.id.item_status_tv, ContextCompat.getColor(mContext, R.color.app_gray));
                        break;

                }
                helper.setText(R.id.item_status_tv, item.getStatus_txt());
                helper.setText(R.id.item_user_num_tv, "人才编号：" + item.getUser_num());
                helper.setText(R.id.item_realname_tv, "骑手姓名：" + item.getRealname());
                helper.setText(R.id.item_company_name_tv, "推送车商：" + item.getCompany_name());

                helper.setText(R.id.show_time_tv, "租车时间：" + item.getOrder_time());


            }
        };
        human_rent_car_record_rv.setAdapter(mAdapter);
        // Setting an empty view by layout id inflates it against the bound RecyclerView, so the
        // adapter must be bound first.
        mAdapter.bindToRecyclerView(human_rent_car_record_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
    }


    @Override
    public HumanRentCarRecordPresenter obtainPresenter() {
        return new HumanRentCarRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<RentalCarsRecordBean> list = (List<RentalCarsRecordBean>) message.obj;
                // Page 1 means a refresh, so old rows are dropped; any later page appends.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(list);
                // A full page moves to the next page; for example, with limit 10, getting 10 rows
                // at page 1 sets page 2, while getting 7 rows keeps page 1 and ends load-more.
                if (list.size() >= limit) {
                    page++;
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                    // Stops further load-more gestures until onRefresh clears the flag.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears a no-more-data state left by an earlier short page so that load-more works again
        // after this refresh.
        refreshLayout.setNoMoreData(false);
        page = 1;
        getData();
    }
}
