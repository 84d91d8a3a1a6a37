/*
 * Lists the demand sites of one employer with paging and pull-to-refresh. Each row offers a push
 * button that opens HChooseRequirementPersonActivity for that site's employer job id. getData asks
 * the presenter for the current page, and handleMessage with what 0 replaces that page's slice of
 * mData with the result, then advances page only after a full page. Because a short page keeps
 * page unchanged, a later load-more requests the same page again and overwrites its rows rather
 * than duplicating them.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CompanySiteBean;
import com.evvatec.rentcar.mvp.presenter.HRequirementStationPresenter;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * @类 介 绍:需求站点
 */
public class HRequirementStationActivity extends BaseActivity<HRequirementStationPresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.station_rv)
    RecyclerView station_rv;
    private BaseQuickAdapter<CompanySiteBean, BaseViewHolder> mAdapter;

    /**
     * The page to request next, starting at 1; it also fixes where handleMessage starts replacing
     * rows.
     */
    private int page = 1;
    private int limit = 10;
    private List<CompanySiteBean> mData = new ArrayList<>();
    private int employer_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hrequirement_station;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no employer_id extra.
        employer_id = getIntent().getIntExtra("employer_id", 0);

        mTitleBar.setTitleText("需求站点");
        mTitleBar.setLeftButtonListener(v -> killMyself());

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        station_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<CompanySiteBean, BaseViewHolder>(R.layout.item_station_rv, mData) {
            @Override
            protected void convert(BaseViewHolder holder, CompanySiteBean bean) {
                holder.setText(R.id.company_name_tv, "企业名称：" + bean.getCompany_name());
                holder.setText(R.id.station_name_tv, "站点名称：" + bean.getSite_name());
                // Settlement 1, 2 and 3 each map to a label. Any other value leaves the label
                // empty while the parameters still print.
                int settlement = bean.getSettlement();
                String str = "";
                switch (settlement) {
                    case 1:
                        str = "固定制";
                        break;
                    case 2:
                        str = "阶梯制";
                        break;
                    case 3:
                        str = "保底制";
                        break;
                }
                holder.setText(R.id.need_num_tv, bean.getNeed_num() + "人");
                holder.setText(R.id.settlement_txt_tv, "结算方式：" + str + "（" + bean.getParams_format() + "）");

                // Registers the push button so taps reach the item child click listener set below.
                holder.addOnClickListener(R.id.push_tv);
            }
        };
        station_rv.setAdapter(mAdapter);
        // Binding the adapter to the list has to come before setEmptyView, because the empty
        // layout is inflated against the bound RecyclerView.
        mAdapter.bindToRecyclerView(station_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.push_tv:
                        Intent intent = new Intent(mContext, HChooseRequirementPersonActivity.class);
                        // The next screen receives the row's employer_job_id under the key "id".
                        intent.putExtra("id", mData.get(position).getEmployer_job_id());
                        startActivity(intent);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so handleMessage computes start 0 and replaces the whole list.
                page = 1;
                getData();
            }
        });
        // The first page is requested as soon as the list is set up.
        getData();
    }

    private void getData() {
        mPresenter.getCompanySiteList(Message.obtain(this, ""), employer_id, page, limit);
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
                List<CompanySiteBean> result = (List<CompanySiteBean>) message.obj;

                // Rows from the requested page onward are dropped before the new ones are
                // appended. With limit 10, page 2 and 13 rows loaded, start is 10, so rows 10 to
                // 12 are removed and the fresh page takes their place.
                int start = (page - 1) * limit;
                if (mData.size() > start) {
                    mData.subList(start, mData.size()).clear();
                }
                mData.addAll(result);

                // Only a full page moves on to the next page. A short one stays current, so the
                // next load-more fetches it again.
                if (result.size() >= limit) {
                    page += 1;
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @NonNull
    @Override
    public HRequirementStationPresenter obtainPresenter() {
        // The presenter gets the app component taken from this activity's context.
        return new HRequirementStationPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
