/*
 * Lists stations from the presenter's employerJobsSites reply and handles taps in one of two ways.
 * When the launching Intent has a "type" extra, the tapped station is returned to the caller as an
 * activity result. Otherwise it is shown in EStationDetailActivity. The list is requested once,
 * when the screen starts, and each reply replaces the whole list.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;
import com.evvatec.rentcar.mvp.presenter.EStationListPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@SuppressLint("NonConstantResourceId")
public class EStationListActivity extends BaseActivity<EStationListPresenter> implements IView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.station_list_rv)
    RecyclerView station_list_rv;

    /**
     * Same list instance the adapter renders, so handleMessage refills it in place.
     */
    private List<EStationListBean> mData = new ArrayList<>();

    private BaseQuickAdapter<EStationListBean, BaseViewHolder> mAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_estation_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setTitleText("站点列表");
        mTitleBar.setLeftButtonListener(view -> killMyself());

        initRecyclerView();

        // Requested only once, after the adapter exists, so that the reply has a list to fill.
        mPresenter.employerJobsSites(Message.obtain(this,""));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        station_list_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<EStationListBean, BaseViewHolder>(R.layout.item_station_list_rv,mData) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, EStationListBean item) {
                helper.setText(R.id.station_name_tv,item.getSite_name());
                helper.setText(R.id.name_tv,item.getNickname());
            }
        };
        station_list_rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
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
                // The list is cleared before adding, so each what 0 reply fully replaces the rows;
                // obj must be a List of EStationListBean.
                mData.clear();
                mData.addAll((List<EStationListBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public EStationListPresenter obtainPresenter() {
        return new EStationListPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the presence of "type" matters, not its value. In picker mode the tapped bean goes
        // back in the result Intent under "bean" with result code 1, and the screen closes.
        // Otherwise the same key passes it to the detail screen.
        if (getIntent().hasExtra("type")){
            Intent intent = new Intent();
            intent.putExtra("bean",mData.get(position));
            setResult(1,intent);
            killMyself();
        }else {
            Intent intent = new Intent(mContext,EStationDetailActivity.class);
            intent.putExtra("bean",mData.get(position));
            launchActivity(intent);
        }
    }
}
