/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. Each
 * resume starts an automatic refresh. onRefresh resets page to 1 and onLoadMore increments it, and
 * both ask WithdrawalHistoryPresenter for that page. The presenter answers through handleMessage,
 * which clears mData on page 1 and otherwise appends, then notifies the adapter. The adapter was
 * built over the same mData list, so changes to it show after notifyDataSetChanged.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.WithdrawalBean;
import com.evvatec.rentcar.mvp.presenter.WithdrawalHistoryPresenter;
import com.evvatec.rentcar.utils.GlideCircleTransform;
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
 * 提现记录
 */
public class WithdrawalHistoryActivity extends BaseActivity<WithdrawalHistoryPresenter> implements IView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerHistory)
    RecyclerView recyclerHistory;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Built once in initAdapter over mData itself, so handleMessage edits that list in place
     * rather than handing the adapter a new one.
     */
    private BaseQuickAdapter<WithdrawalBean.DataEntity, BaseViewHolder> mAdapter;
    /**
     * Number of the page last requested; 1 means the next result replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Must stay the same instance, because the adapter holds this reference; reassigning it would
     * leave the adapter showing the old list.
     */
    private List<WithdrawalBean.DataEntity> mData = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("提现记录");
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        // The activity itself handles both the pull-down refresh and the pull-up load-more
        // gestures.
        smartLayout.setOnRefreshLoadMoreListener(this);
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHistory.setLayoutManager(linearLayoutManager);
        // Binds one row per DataEntity. The row layout holds fields for every payout kind, so
        // convert sets each group's visibility on every call; recycled views would otherwise keep
        // the visibility left by a previous item.
        mAdapter = new BaseQuickAdapter<WithdrawalBean.DataEntity, BaseViewHolder>(R.layout.item_rc_withdrawal_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawalBean.DataEntity item) {
                //  1银行 2微信 3支付宝
                TextView tvTypePay = (TextView) helper.getView(R.id.tvTypePay);
                LinearLayout llck = (LinearLayout) helper.getView(R.id.llck);
                LinearLayout llKh = (LinearLayout) helper.getView(R.id.llkh);
                LinearLayout llMC = (LinearLayout) helper.getView(R.id.llMC);
                TextView tvIDCard = (TextView) helper.getView(R.id.tvIDCard);
                ImageView imgaType = (ImageView) helper.getView(R.id.imgaType);
                tvTypePay.setText(item.getType_text());
                // Types 2 and 3 hide the same bank-only rows and differ only in icon. Any other
                // type value, not just 1, falls to the last branch and shows the bank rows.
                if (item.getType() == 2) {
                    llck.setVisibility(View.GONE);
                    llMC.setVisibility(View.GONE);
                    tvIDCard.setVisibility(View.GONE);
                    llKh.setVisibility(View.GONE);
                    imgaType.setImageResource(R.mipmap.wechat);
                } else if (item.getType() == 3) {
                    llck.setVisibility(View.GONE);
                    llMC.setVisibility(View.GONE);
                    tvIDCard.setVisibility(View.GONE);
                    llKh.setVisibility(View.GONE);
                    imgaType.setImageResource(R.mipmap.alipay);
                } else {
                    llck.setVisibility(View.VISIBLE);
                    llMC.setVisibility(View.VISIBLE);
                    tvIDCard.setVisibility(View.VISIBLE);
                    llKh.setVisibility(View.VISIBLE);
                    imgaType.setImageResource(R.mipmap.yinghang);
                }
                helper.setText(R.id.tvcade, getHideBankCardNum(item.getBank_num()));
                helper.setText(R.id.tvAmount, "￥" + item.getMoney());
                helper.setText(R.id.tvIdCardName, item.getUser_name());
                helper.setText(R.id.tvTypeBank, item.getBank_name());
                helper.setText(R.id.tvPaymentMethod, item.getPay_type_text());
                helper.setText(R.id.tvProcessingStatus, item.getStatus_text());
                helper.setText(R.id.money_tv, item.getAudit_status_text());
                helper.setText(R.id.tvrate, String.valueOf(item.getRate() + "%"));
                helper.setText(R.id.tvServiceCharge, "￥" + item.getRate_money());
                LinearLayout llType = (LinearLayout) helper.getView(R.id.llType);
                // Hidden only for type 1, so types 2, 3 and any unknown type show this group.
                if (item.getType() == 1) {
                    llType.setVisibility(View.GONE);
                } else {
                    llType.setVisibility(View.VISIBLE);
                }
                // Loads the avatar cropped to a circle by GlideCircleTransform.
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .apply(new RequestOptions().transform(new GlideCircleTransform()))
                        .into((ImageView) helper.getView(R.id.imageHead));
                helper.setText(R.id.tvNickName, item.getNickname());
            }
        };
        recyclerHistory.setAdapter(mAdapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_history;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public WithdrawalHistoryPresenter obtainPresenter() {
        // The presenter is built from the app-wide component taken from this context.
        return new WithdrawalHistoryPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh animation and fires onRefresh, so the list reloads from page 1 each
        // time the screen returns to the foreground, not only on first show.
        smartLayout.autoRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);

    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled and other codes are ignored; the cast assumes obj is a List of
        // DataEntity.
        switch (message.what) {
            case 0:
                // For page 1 the old rows are dropped before adding, so a refresh replaces the
                // list while later pages append to it.
                if (page == 1) {
                    mData.clear();
                    smartLayout.finishRefresh();
                }
                mData.addAll((List<WithdrawalBean.DataEntity>) message.obj);
                mAdapter.notifyDataSetChanged();
                // Runs for every result, including page 1, so the footer is released whichever
                // gesture started the request.
                smartLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so page names the page being fetched.
        page++;
        mPresenter.getHistoryData(Message.obtain(this, "1"), page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Resetting here makes handleMessage clear mData when this answer arrives.
        mPresenter.getHistoryData(Message.obtain(this, "1"), page);
    }

    /**
     * Masks a card number for display. Input longer than 4 characters keeps its first and last
     * four around eight asterisks, e.g. 6222020200112233 gives 6222********2233; with 5 to 8
     * characters the kept parts overlap, e.g. 123456 gives 1234********3456. Input of 1 to 4
     * characters is returned unchanged, and null or empty input returns the literal 保密.
     */
    public static String getHideBankCardNum(String bankCardNum) {
        if (null != bankCardNum && !bankCardNum.equals("")) {
            int len = bankCardNum.length();
            if (len > 4) {
                // 银行卡首4位结尾4位，银行卡中间信息以********代
                bankCardNum = bankCardNum.substring(0, 4) + "********" + bankCardNum.substring(len - 4, len);
            }
            return bankCardNum;
        }
        return "保密";
    }
}
