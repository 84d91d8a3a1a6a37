/*
 * Shows a paged list of device application records in a pull-to-refresh list. Pull-down resets
 * page to 1 and load-more advances it, and each one asks the presenter for that page. The reply
 * comes back through handleMessage with what 0. For page 1 it replaces the rows, and for later
 * pages it appends them. The adapter and handleMessage share the mData list, so rows change on
 * screen only once notifyDataSetChanged runs.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceApplyBean;
import com.evvatec.rentcar.mvp.presenter.DeviceApplyRecordPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DeviceApplyRecordActivity extends BaseActivity<DeviceApplyRecordPresenter> implements IView, OnRefreshLoadMoreListener {

    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RecyclerView device_record_rv;
    private List<DeviceApplyBean> mData = new ArrayList<>();
    private BaseQuickAdapter<DeviceApplyBean, BaseViewHolder> mAdapter;
    /**
     * Current page number. 1 means the next reply replaces the list, and any higher value means it
     * is appended.
     */
    private int page = 1;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_apply_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备申请记录");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Starts a refresh, which reaches onRefresh and loads page 1. handleMessage uses mAdapter,
        // which initRecyclerView creates, so the adapter must exist before the first reply is
        // handled.
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        device_record_rv.setLayoutManager(layoutManager);

        // The adapter is given mData itself, so adding to or clearing mData changes what it shows
        // after the next notify call.
        mAdapter = new BaseQuickAdapter<DeviceApplyBean,BaseViewHolder>(R.layout.item_device_record_rv,mData) {
            @Override
            protected void convert(BaseViewHolder helper, DeviceApplyBean item) {
                // Each row shows the GPS device count, the paper QR-code count, the remark and the
                // add time, each with a fixed label.
                helper.setText(R.id.gps_num_tv,"GPS设备:"+item.getHardware()+"个");
                helper.setText(R.id.code_num_tv,"纸质二维码:"+item.getErcode()+"个");
                helper.setText(R.id.remake_tv,"申请备注:"+item.getRemark());
                helper.setText(R.id.time_tv,item.getAdd_time());
            }
        };
        device_record_rv.setAdapter(mAdapter);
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
                // A first-page reply clears the old rows before the new ones are added. Only this
                // path ends the pull-down indicator.
                if(page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }

                // message.obj is cast without a check, so it must hold DeviceApplyBean items.
                mData.addAll((Collection<? extends DeviceApplyBean>) message.obj);
                // Runs for every page, so the load-more footer stops whether this reply was a
                // refresh or a load-more.
                refresh_layout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public DeviceApplyRecordPresenter obtainPresenter() {
        return new DeviceApplyRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page advances before the request, so handleMessage sees a value above 1 and appends. For
        // example, a refresh followed by two load-mores requests pages 1, 2 and 3.
        page+=1;
        mPresenter.hardwareRecord(Message.obtain(this,""),page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the reply replace every row rather than add to them.
        page =1;
        mPresenter.hardwareRecord(Message.obtain(this,""),page);
    }
}
