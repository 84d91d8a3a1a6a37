/*
 * Same paged keyword list as ECloseFragment, but it queries with status 1, and each row also
 * offers a close action behind a confirmation dialog. onRefresh and onLoadMore set the page and
 * request it from the presenter. handleMessage replaces the list on page 1 and appends otherwise.
 * Confirming the dialog sends a close request for that row's id. A what 3 message calls
 * autoRefresh, which reloads the list from page 1. setData changes the keyword and restarts the
 * same refresh path.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;
import com.evvatec.rentcar.mvp.presenter.EDemandPresenter;
import com.evvatec.rentcar.mvp.ui.activity.EAddStationActivity;
import com.evvatec.rentcar.mvp.ui.activity.EPushRecordActivity;
import com.evvatec.rentcar.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EDemandFragment extends BaseFragment<EDemandPresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.demand_rv)
    RecyclerView demand_rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<EIndexStationBean, BaseViewHolder> mAdapter;
    private List<EIndexStationBean> mData = new ArrayList<>();
    /**
     * Page of the latest request. onRefresh resets it to 1, onLoadMore adds 1, and handleMessage
     * reads it to choose between replacing and appending.
     */
    private int page = 1;
    private String keyword = "";
    /**
     * Constant status passed with every list request; ECloseFragment passes 0.
     */
    private int status = 1;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it after sending the close
     * request.
     */
    private TipsDialog tipsDialog;

    public static EDemandFragment newInstance() {
        return new EDemandFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edemand, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Triggers onRefresh, which loads page 1 with the initial empty keyword.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        demand_rv.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<EIndexStationBean, BaseViewHolder>(R.layout.item_demand_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EIndexStationBean item) {
                helper.setText(R.id.station_name_tv, item.getSite_name());
                helper.setText(R.id.num_tv, item.getNum() + "");
                helper.setText(R.id.time_tv, "发布时间:" + item.getAdd_time());
                helper.setText(R.id.receive_ct_tv, "已推送:" + item.getReceive_ct());
                helper.setText(R.id.confirm_ct_tv, "待确认:" + item.getConfirm_ct());
                helper.setText(R.id.link_ct_tv, "待联系:" + item.getLink_ct());
                helper.setText(R.id.report_ct_tv, "待报到:" + item.getReport_ct());
                helper.setText(R.id.injob_ct_tv, "待入职:" + item.getInjob_ct());
                helper.setText(R.id.job_ct_tv, "已入职:" + item.getJob_ct());
                helper.setText(R.id.outjob_ct_tv, "已离职:" + item.getOutjob_ct());
                // Registers both record_tv and close_tv, so taps on them reach onItemChildClick
                // instead of the row click listener.
                helper.addOnClickListener(R.id.record_tv)
                        .addOnClickListener(R.id.close_tv);
            }
        };
        demand_rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, EAddStationActivity.class);
                // Sends type 0 to the edit screen here; ECloseFragment opens the same screen with
                // 1.
                intent.putExtra("type", 0);
                intent.putExtra("id", mData.get(position).getId() + "");
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public EDemandPresenter obtainPresenter() {
        return new EDemandPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {
        // The value must be a String or the cast throws. The new keyword also applies to later
        // load-more pages.
        keyword = (String) data;
        refreshLayout.autoRefresh();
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
                // Page 1 means a refresh: the spinner stops and the old rows are cleared, so the
                // new rows replace them. On page 3, for example, the rows are appended after those
                // of the two earlier pages.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    mData.clear();
                }
                mData.addAll((List<EIndexStationBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                // Runs after both refresh and load-more results, so the footer leaves its loading
                // state once data arrives.
                refreshLayout.finishLoadMore();
                break;
            // what 3 reloads from page 1 through onRefresh, replacing all local rows with a fresh
            // fetch rather than editing them in place.
            case 3:
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting, so the first load-more after a refresh asks for page 2.
        page += 1;
        mPresenter.employerJobs(Message.obtain(this, ""), keyword, status, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.employerJobs(Message.obtain(this, ""), keyword, status, page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.close_tv:
                // A new dialog is built on each tap. Its listener uses the tapped position, which
                // is looked up in mData when the user confirms.
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否确认关闭需求？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the id as a String. The dialog is dismissed as soon as the request
                        // starts, without waiting for its reply.
                        mPresenter.employerJobsClose(Message.obtain(EDemandFragment.this, ""), mData.get(position).getId() + "");
                        tipsDialog.dismiss();
                    }
                });
                tipsDialog.show();
                break;
            case R.id.record_tv:
                Intent intent = new Intent(mContext, EPushRecordActivity.class);
                // Puts the id with its own type here, rather than as a String as in the row click.
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
                break;
        }
    }
}
