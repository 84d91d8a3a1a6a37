/*
 * Shows a balance and a paged list of settlement records, lets the user filter the list and run
 * one of four status actions on a record. Pull-to-refresh and load-more on refresh_layout call
 * getFinanceList with the shared page, type and status fields. Replies come back in handleMessage:
 * what 0 carries a HumanBalanceBean that replaces or extends mData, and what 1 reports a finished
 * status change and starts a new refresh. Row buttons open a TipsDialog whose confirm button sends
 * the record id and a status code through financeStatus.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceRcordBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanBalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;
import com.evvatec.rentcar.mvp.presenter.HumanBalancePresenter;
import com.evvatec.rentcar.widget.ScreenBalanceDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 财务管理
 */
public class HumanBalanceActivity extends BaseActivity<HumanBalancePresenter> implements IView, OnRefreshLoadMoreListener {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.balance_rv)
    RecyclerView balance_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.money_tv)
    TextView money_tv;
    /**
     * Holds the confirmation dialog opened last. Each row-button tap replaces it, and that
     * dialog's confirm handler dismisses it through this field.
     */
    private TipsDialog tipsDialog;

    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_human_balance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener((view) -> killMyself());
        mTitleBar.setTitleText("财务管理");
        mTitleBar.setRightButtonText("提现");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,BanKCardManageActivity.class);
                startActivity(intent);
            }
        });
        // The adapter must exist before autoRefresh, because the first reply in handleMessage
        // writes into mData and notifies mAdapter.
        initRecyclerView();
        // autoRefresh starts the first load through onRefresh, which resets page to 1.
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * The adapter renders this list directly. handleMessage changes it in place and then notifies
     * the adapter, so it must not be reassigned.
     */
    private List<BalanceRcordBean> mData = new ArrayList<>();
    private BaseQuickAdapter<BalanceRcordBean, BaseViewHolder> mAdapter;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        balance_rv.setLayoutManager(manager);
        // setGone(id, true) shows a view and false hides it. bottom_ll is hidden only for
        // settlement status 4. qr_tv and je_tv show only for status 1, and qrwx_tv and qxzf_tv
        // only for status 2. For example, a status 2 row shows the bottom bar with just qrwx_tv
        // and qxzf_tv.
        mAdapter = new BaseQuickAdapter<BalanceRcordBean, BaseViewHolder>(R.layout.item_human_balance_rv, mData) {
            @Override
            protected void convert(BaseViewHolder help, BalanceRcordBean item) {
                help.setText(R.id.tarde_no_tv, item.getTarde_no());
                help.setText(R.id.tarde_price_tv, "交易金额：￥" + item.getTarde_price());
                help.setText(R.id.show_time_tv, "入账时间：" + item.getUpdated_at());
                help.setText(R.id.type_txt_tv, item.getType_txt());
                help.setText(R.id.settlement_status_txt_tv, "当前状态：" + item.getSettlement_status_txt());
                help.setText(R.id.push_no_tv, "推送编号：" + item.getPush_no());
                help.setText(R.id.price_tv, "￥" + item.getPrice());
                help.setGone(R.id.bottom_ll, item.getSettlement_status() == 4 ? false : true);
                help.setGone(R.id.qr_tv, item.getSettlement_status() == 1 ? true : false);//确认
                help.setGone(R.id.je_tv, item.getSettlement_status() == 1 ? true : false);//拒绝

                help.setGone(R.id.qrwx_tv, item.getSettlement_status() == 2 ? true : false);//无效确认
                help.setGone(R.id.qxzf_tv, item.getSettlement_status() == 2 ? true : false);//作废取消
                // Registering these ids sends taps on them to the OnItemChildClickListener set
                // below, together with the row position.
                help.addOnClickListener(R.id.qr_tv);
                help.addOnClickListener(R.id.je_tv);

                help.addOnClickListener(R.id.qrwx_tv);
                help.addOnClickListener(R.id.qxzf_tv);
            }
        };
        balance_rv.setAdapter(mAdapter);
        // bindToRecyclerView lets setEmptyView(int) inflate no_data_layout against balance_rv.
        // That layout shows whenever mData is empty.
        mAdapter.bindToRecyclerView(balance_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        // Each case opens a new TipsDialog. On confirm it sends the tapped record's
        // push_money_record_id as a string with a fixed code: je_tv 9, qr_tv 5, qrwx_tv 3, qxzf_tv
        // 0. The record is read from mData by position when confirm is pressed, so the list must
        // still hold it then.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.je_tv:
                        tipsDialog = new TipsDialog(mContext, mActivity, "是否拒绝？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.financeStatus(Message.obtain(HumanBalanceActivity.this, ""), mData.get(position).getPush_money_record_id() + "", 9);
                                tipsDialog.dismiss();
                            }
                        });
                        tipsDialog.show();
                        break;
                    case R.id.qr_tv:
                        tipsDialog = new TipsDialog(mContext, mActivity, "是否确认？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.financeStatus(Message.obtain(HumanBalanceActivity.this, ""), mData.get(position).getPush_money_record_id() + "", 5);
                                tipsDialog.dismiss();
                            }
                        });
                        tipsDialog.show();
                        break;
                    case R.id.qrwx_tv:
                        tipsDialog = new TipsDialog(mContext, mActivity, "是否确认无效？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.financeStatus(Message.obtain(HumanBalanceActivity.this, ""), mData.get(position).getPush_money_record_id() + "", 3);
                                tipsDialog.dismiss();
                            }
                        });
                        tipsDialog.show();

                        break;
                    case R.id.qxzf_tv:
                        tipsDialog = new TipsDialog(mContext, mActivity, "是否取消作废？", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.financeStatus(Message.obtain(HumanBalanceActivity.this, ""), mData.get(position).getPush_money_record_id() + "", 0);
                                tipsDialog.dismiss();
                            }
                        });
                        tipsDialog.show();
                        break;
                }


            }
        });

    }

    /**
     * type and status stay null until the filter dialog commits, then hold the chosen indexes as
     * strings. page is 1 for a refresh and grows by one with each load-more.
     */
    private String type;
    private String status;
    private int page = 1;

    /**
     * Sends the current filters and page to the presenter. The reply is handled in handleMessage.
     */
    private void getFinanceList() {
        mPresenter.getFinanceList(Message.obtain(this, "1"), type, status, page);
    }

    private ScreenBalanceDialog screenBalanceDialog;

    /**
     * The dialog is built once and reused. Each ScreenBean gets its array index as its status, so
     * the third entry of balance_screen_type gets status 2.
     */
    private void showScreenDialog() {
        if (screenBalanceDialog == null) {
            String[] type = getResources().getStringArray(R.array.balance_screen_type);
            List<ScreenBean> type_data = new ArrayList<>();
            for (int i = 0; i < type.length; i++) {
                ScreenBean screenBean = new ScreenBean();
                screenBean.setName(type[i]);
                screenBean.setStatus(i);
                type_data.add(screenBean);
            }
            String[] status = getResources().getStringArray(R.array.balance_crurr_status);
            List<ScreenBean> status_data = new ArrayList<>();
            for (int i = 0; i < status.length; i++) {
                ScreenBean screenBean = new ScreenBean();
                screenBean.setName(status[i]);
                screenBean.setStatus(i);
                status_data.add(screenBean);
            }
            screenBalanceDialog = new ScreenBalanceDialog(this, 2, this, type_data, status_data, new ScreenBalanceDialog.OnCommitScreenResultListener() {
                @Override
                public void onScreenSingleResultLevel(int screenResult1, int screenResult2) {
                    // For results 1 and 0, type becomes "1" and status "0". autoRefresh then
                    // reloads from page 1 with those filters.
                    HumanBalanceActivity.this.type=screenResult1+"";
                    HumanBalanceActivity.this.status=screenResult2+"";
                    refresh_layout.autoRefresh();
                }
            });
        }
        screenBalanceDialog.showDialog();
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
        // For what 0, page 1 clears the old rows first, so a refresh replaces the list while later
        // pages append to it. finishLoadMore runs in both cases. For example, after two load-mores
        // page is 3, and that reply is appended after the rows from pages 1 and 2.
        switch (message.what) {
            case 0:
                HumanBalanceBean humanBalanceBean = (HumanBalanceBean) message.obj;
                money_tv.setText(humanBalanceBean.getMyMoney());

                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                refresh_layout.finishLoadMore();
                mData.addAll(humanBalanceBean.getList());
                mAdapter.notifyDataSetChanged();
                break;
            // After a status change, autoRefresh reloads from page 1 so each row's buttons match
            // its new status.
            case 1:
                ToastUtils.show("操作成功");
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public HumanBalancePresenter obtainPresenter() {
        // Builds the presenter from the app component taken from this context.
        return new HumanBalancePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the reply is treated as a later page and appended.
        page = page + 1;
        getFinanceList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getFinanceList();
    }

    /**
     * screen_iv opens the filter dialog. yesm_tv opens WebActivity with the int extra "type" set
     * to 6.
     */
    @OnClick({R.id.screen_iv, R.id.yesm_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.screen_iv:
                showScreenDialog();
                break;
            case R.id.yesm_tv:
                Intent intent=new Intent(mContext,WebActivity.class);
                intent.putExtra("type",6);
                startActivity(intent);
                break;
        }
    }
}
