/*
 * Shows an enterprise account's balance and a paged list of its finance records, loaded through
 * EBalancePresenter. Every load goes through the SmartRefreshLayout: a refresh sets page to 1 and
 * a load-more raises it, and both ask the presenter for records with the current type and status.
 * Results return in handleMessage, which rebuilds the list on page 1 and appends on later pages.
 * Row buttons open the amount-change screen or confirm voiding a record. A success message, the
 * filter dialog, an "update_money" event or a result from the change screen each start a fresh
 * load from page 1.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EBalanceBean;
import com.evvatec.rentcar.mvp.presenter.EBalancePresenter;
import com.evvatec.rentcar.widget.EBalanceDialog;
import com.evvatec.rentcar.widget.TipsDialog;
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

import org.simple.eventbus.Subscriber;

/**
 * 企业账户-我的余额
 */
public class EBalanceActivity extends BaseActivity<EBalancePresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Assigned by EBalanceActivity_ViewBinding, which has to finish before initData uses them;
     * they are null again after unbind.
     */
    TitleBar mTitleBar;
    RecyclerView balance_rv;
    SmartRefreshLayout refresh_layout;
    TextView money_tv;
    SuperTextView add_bank_tv;


    private BaseQuickAdapter<EBalanceBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * The adapter's own backing list. handleMessage edits it in place and then notifies the
     * adapter; assigning a new list here would disconnect it from the adapter.
     */
    private List<EBalanceBean.ListBean> mData = new ArrayList<>();
    /**
     * Page to request. The value 1 tells handleMessage to replace the rows instead of appending to
     * them.
     */
    private int page = 1;
    /**
     * The filter picked in EBalanceDialog; it is sent with every employerFinance call.
     */
    private int type = 0;

    /**
     * Sent alongside type in every request; no code here changes it, so each request sends 0.
     */
    private int status = 0;
    private EBalanceDialog balanceDialog=null;
    private TipsDialog tipsDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ebalance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("我的余额");
        mTitleBar.setRightButtonText("充值");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        // The right-hand "充值" button opens EBankCardManagerActivity and does not wait for a
        // result.
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EBankCardManagerActivity.class);
                startActivity(intent);
            }
        });
        initRecyclerView();
        // Starts the first load: the refresh it triggers reaches onRefresh, which requests page 1.
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        balance_rv.setLayoutManager(linearLayoutManager);
        // Each row is styled by record type. Type 3 shows the top-up account line and labels the
        // amount as a top-up amount. Types 3 and 8 label the time as incoming. Types 1, 2 and 9
        // colour the amount red, and every other type colours it blue. For example, a type 8 row
        // hides the account line and shows a blue amount, "交易金额：" and "入账时间：".
        mAdapter = new BaseQuickAdapter<EBalanceBean.ListBean, BaseViewHolder>(R.layout.item_ebalance_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, EBalanceBean.ListBean item) {
                helper.setText(R.id.type_title_tv, "流水单号");
                helper.setText(R.id.order_num_tv, item.getType() == 3 ? "充值账户：" + item.getTarget_obj() : "");
                helper.setGone(R.id.order_num_tv, item.getType() == 3);
                helper.setText(R.id.tarde_no_tv, item.getTarde_no());
                helper.setText(R.id.money_tv, "¥" + item.getPrice());
                helper.setTextColor(R.id.money_tv, Color.parseColor((item.getType() == 1 || item.getType() == 2 || item.getType() == 9) ? "#FF3B30" : "#2FBAFF"));
                helper.setText(R.id.price_tv, "" + (item.getType() == 3 ? "充值金额：" : "交易金额：") + item.getPrice());
                helper.setText(R.id.show_time_tv, "" + (item.getType() == 3 || item.getType() == 8 ? "入账时间：" : "出账时间：") + item.getUpdated_at());
                helper.setText(R.id.type_tv, item.getType_txt());
                helper.setText(R.id.money_type_tv, "当前状态：" + item.getSettlement_status_txt());
                // setGone shows the view when the flag is true. So the change and void buttons
                // appear only when settlement_type is 1 and settlement_status is 0; a record with
                // status 1 hides them.
                helper.setGone(R.id.bottom_ll, item.getSettlement_type() == 1 && item.getSettlement_status() == 0);

                // Without this registration, taps on these two views would never reach the
                // child-click listener set below.
                helper.addOnClickListener(R.id.change_tv).addOnClickListener(R.id.zf_tv);

            }

        };

        balance_rv.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the adapter has
        // to be bound first.
        mAdapter.bindToRecyclerView(balance_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.change_tv://调整金额
                        Intent intent = new Intent(mContext, EBalanceChangeMoneyActivity.class);
                        intent.putExtra("id", mData.get(position).getPush_money_record_id());
                        intent.putExtra("money", mData.get(position).getPrice());
                        intent.putExtra("order_no", mData.get(position).getTarde_no());
                        // Request code 10 is matched in onActivityResult, which reloads only when
                        // the change screen also returns result code 10.
                        launchActivity(intent, 10);
                        break;
                    case R.id.zf_tv://作废
                        tipsDialog=new TipsDialog(mContext, mActivity, "是否确认作废？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The record id is sent as a string. The outcome comes back
                                // through handleMessage, and what 1 reloads the list.
                                mPresenter.financeDeclare(Message.obtain(EBalanceActivity.this, ""), mData.get(position).getPush_money_record_id() + "");
                                tipsDialog.dismiss();
                            }
                        });
                        tipsDialog.show();

                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // For what 0, the message carries an EBalanceBean. On page 1 the old rows are cleared and
        // the refresh spinner stops. On every page the balance text is updated, the rows are
        // appended and any load-more ends. For example, with page 3 the new rows follow those from
        // pages 1 and 2. what 1 reports a completed operation and reloads.
        switch (message.what) {
            case 0:
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                money_tv.setText(((EBalanceBean) message.obj).getMyMoney());
                mData.addAll(((EBalanceBean) message.obj).getList());
                mAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;
            case 1:
                ToastUtils.show("操作成功");
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request is sent, so asking for page n+1 leaves page n's rows
        // on screen until the reply arrives.
        page++;

        mPresenter.employerFinance(Message.obtain(EBalanceActivity.this, ""), type, status, page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared when the reply arrives, not here, so old rows stay visible while
        // page 1 loads.
        page = 1;
        mPresenter.employerFinance(Message.obtain(EBalanceActivity.this, ""), type, status, page);

    }

    /**
     * Receives clicks on add_bank_tv, screen_iv and yesm_tv from the view binding.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.screen_iv:
                // The filter dialog is created once and reused, so its selection carries over
                // between openings. Confirming copies the selection into type, reloads from page 1
                // and closes the dialog.
                if (balanceDialog==null){
                    balanceDialog=new EBalanceDialog(mContext,mActivity,v -> {
                        type = balanceDialog.getStatus();
                        refresh_layout.autoRefresh();
                        balanceDialog.dismiss();
                    });
                }
                balanceDialog.show();
                break;
            case R.id.add_bank_tv:
                Intent intent = new Intent(mContext, EditAddBankCardActivity.class);
                intent.putExtra("type", 0);
                launchActivity(intent);
                break;
            case R.id.yesm_tv:
                intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type", 7);
                launchActivity(intent);
                break;
        }
    }


    /**
     * Any "update_money" event reloads from page 1; the string payload is not read.
     */
    @Subscriber(tag = "update_money")
    public void updateMoney(String b) {
        refresh_layout.autoRefresh();
    }

    @Override
    public EBalancePresenter obtainPresenter() {
        return new EBalancePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from EBalanceChangeMoneyActivity with result code 10 triggers a reload;
        // cancelling leaves the list unchanged.
        if (requestCode == 10 && resultCode == 10) {
            refresh_layout.autoRefresh();
        }
    }
}
