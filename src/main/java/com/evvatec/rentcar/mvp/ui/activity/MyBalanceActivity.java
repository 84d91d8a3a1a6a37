/*
 * Shows the user's balance and a paged, filterable list of balance entries that the presenter
 * fetches and an inline quick adapter draws. initData reads the type filter and date range from
 * the launching intent, restores the hide-amount flag and starts a refresh. onRefresh and
 * onLoadMore call businessMoney with the current page, type list and day-bounded times. The reply
 * comes back through handleMessage with what 0; it replaces the rows on page 1 and appends on
 * later pages. OnClick toggles the amount, opens the filter dialog or date picker, and every
 * filter change reloads from page 1 through autoRefresh.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.presenter.MyBanlancePresenter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.TimeDateCheckTool;
import com.evvatec.rentcar.widget.BalanceDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import static me.jessyan.art.utils.Preconditions.checkNotNull;

public class MyBalanceActivity extends BaseActivity<MyBanlancePresenter> implements IView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    TitleBar mTitleBar;
    RecyclerView balance_rv;
    SmartRefreshLayout refresh_layout;
    TextView money_tv;
    SuperTextView add_bank_tv;
    TextView tvWithdrawal;
    ImageView image_visible;
    TextView earnings_time_tv;
    private BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> mAdapter;
    private List<BalanceBean.ListBean> mData = new ArrayList<>();
    /**
     * Type filter passed to the presenter: null when the intent extra is 0 (no filter), 1, 11 and
     * 12 when it is -2, otherwise a one-element list of the extra; the filter dialog replaces it.
     */
    private List<Integer> type = new ArrayList<>();
    private TimeDateCheckTool timeDateCheckTool;
    /**
     * Page sent with each request; onRefresh resets it to 1 and onLoadMore increments it, and
     * handleMessage clears mData only while it is 1.
     */
    private int page = 1;
    /**
     * Plain dates from the intent or the date picker; requests append " 00:00:00" and " 23:59:59",
     * while null or empty values pass through unchanged.
     */
    private String startTime, endTime;
    /**
     * Whether the total is shown instead of asterisks; it is read from SharedPreferenceUtil in
     * initData and saved back in onPause.
     */
    private boolean isVisible = false;
    /**
     * Latest response; while null, the filter dialog cannot open and the withdrawal screen starts
     * without amount extras.
     */
    private BalanceBean balanceBean = null;
    /**
     * Built on the first filter click and reused afterwards, so its type list comes from the
     * response current at that moment.
     */
    private BalanceDialog balanceDialog = null;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_banlance;
    }

    @Override
    public MyBanlancePresenter obtainPresenter() {
        return new MyBanlancePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> killMyself());
        mTitleBar.setTitleText("我的余额");
        // Only when the logged-in bean's is_main equals "1" does the right title button get its
        // label; the listener below is attached in every case.
        if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("1")) {
            mTitleBar.setRightButtonText("提现");

        }
        // Example: an extra of -2 makes type [1, 11, 12], an extra of 4 makes [4], and a missing
        // extra defaults to 0 and leaves type null.
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra == 0){
            type=null;
        }else if (intExtra==-2){
            type.add(1);
            type.add(11);
            type.add(12);
        }else {
            type.add(intExtra);
        }
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // Only startTime is checked, so a non-null start with a null end shows "null" as the end
        // of the range.
        if (startTime!=null)
        earnings_time_tv.setText(startTime+"  至  "+endTime);
        isVisible = SharedPreferenceUtil.getIsLook();
        // Before any response arrives, the visible state shows empty text; handleMessage fills in
        // the total later.
        if (!isVisible) {
            image_visible.setImageResource(R.mipmap.icon_bk);
            money_tv.setText("*****");
        } else {
            image_visible.setImageResource(R.mipmap.icon_kj);
            money_tv.setText("");
        }
        mTitleBar.getTvRightNext().setTextColor(Color.parseColor("#2FBAFF"));
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WithdrawalActivity.class);
                // A tap before the first response opens WithdrawalActivity without the money and
                // frozenAmount extras.
                if (balanceBean != null) {
                    intent.putExtra("money", balanceBean.getCan_ti_price());
                    intent.putExtra("frozenAmount", balanceBean.getIce_price());
                }
                startActivity(intent);
            }
        });
        initRecyclerView();
        // onResume also calls autoRefresh, so each return to this screen reloads page 1 with the
        // current filters.
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);


    }

    private void initRecyclerView() {
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(mContext);
        LinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        balance_rv.setLayoutManager(LinearLayoutManager);
        // The adapter holds mData itself, and handleMessage changes that same list in place, so
        // the field must not be reassigned.
        mAdapter = new BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder>(R.layout.item_balance_rv, mData) {

            @Override
            protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
                helper.setText(R.id.tarde_no_tv, item.getTarde_no());
                helper.setText(R.id.money_tv, "¥" + item.getPrice());
                // Price is a string; a leading minus turns it red and anything else blue, e.g.
                // "-50" is red and "50" is blue.
                if (item.getPrice().startsWith("-")) {
                    helper.setTextColor(R.id.money_tv, Color.parseColor("#ffeb5e47"));
                } else {
                    helper.setTextColor(R.id.money_tv, Color.parseColor("#2FBAFF"));
                }
                helper.setText(R.id.price_tv, "租赁金额：" + item.getOrder_price());
                // Withdrawal entries (type 4) hide the rental amount line.
                if (item.getType()==4){
                    helper.setGone(R.id.price_tv,false);
                }
                helper.setText(R.id.show_time_tv, "入账时间：" + item.getAdd_time());
                switch (item.getType()) {
                    case 1://租金收益
                        helper.setText(R.id.type_tv,"租金收益");
                        helper.setText(R.id.order_num_tv, "订单号：" + item.getTarget_obj());
                        break;
                    case 2://押金入帐
                        helper.setText(R.id.type_tv,"押金入帐");
                        helper.setText(R.id.order_num_tv, "订单号：" + item.getTarget_obj());
                        break;
                    case 3://保险续费
                        helper.setText(R.id.type_tv,"保险续费");
                        helper.setText(R.id.order_num_tv, "订单号：" + item.getTarget_obj());
                        break;
                    case 4://余额提现
                        helper.setText(R.id.type_tv,"余额提现");
                        helper.setText(R.id.order_num_tv, "提现账户：" + item.getTarget_obj());
                        break;
                    case 5:
                        helper.setText(R.id.type_tv,item.getType_txt());
                        helper.setText(R.id.order_num_tv, "分账账户：" + item.getTarget_obj());
                        break;
                }
                helper.setText(R.id.type_tv,item.getType_txt());
                helper.setText(R.id.order_num_tv, "备注：" + item.getTarget_obj());
                helper.setText(R.id.money_type_tv, "当前状态：" + item.getStatus());
                // Copies target_obj to the clipboard as plain text; the toast appears only when
                // the clipboard service is available.
                KtClickListenerKt.singleClick(helper.getView(R.id.tvCopy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            ClipData myClip = ClipData.newPlainText(null, item.getTarget_obj());
                            clipboard.setPrimaryClip(myClip);
                            if (clipboard.hasPrimaryClip()) {
                                ClipData clipData = clipboard.getPrimaryClip();
                                ClipData.Item item = clipData.getItemAt(0);
                                item.getText();
                            }
                            ToastUtils.show("已复制到剪裁板");
                        }

                    }
                }, 500L);
                // Taps dispatch on entry type: 1, 2, 5, 8, 9, 11 and 12 open OrderDetailActivity;
                // 3 goes through onItemClick; 4 opens withdrawal history; 6, 13, 14 and 15 open
                // ShopOderDetailsActivity; any other type does nothing.
                KtClickListenerKt.singleClick(helper.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getType()) {
                            case 1:
                            case 2:
                            case 5:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                Intent intent = new Intent(MyBalanceActivity.this, OrderDetailActivity.class);
                                // Here the id is sent as a string with isShow false, while the
                                // shop details branch passes target_id as it is.
                                intent.putExtra("id", "" + item.getTarget_id());
                                intent.putExtra("isShow", false);
                                startActivity(intent);
                                break;
                            case 3:
                                // The adapter position indexes mData, which onItemClick uses to
                                // find the entry.
                                onItemClick(mAdapter, v, helper.getAdapterPosition());
                                break;
                            case 4:
                                Intent intentHistory = new Intent(mContext, WithdrawalHistoryActivity .class);
                                launchActivity(intentHistory);
                                break;
                            case 6:
                            case 13:
                            case 14:
                            case 15:
                                Intent intent1 = new Intent(MyBalanceActivity.this, ShopOderDetailsActivity.class);
                                intent1.putExtra("id", item.getTarget_id());
                                startActivity(intent1);
                                break;
                        }
                    }
                }, 500L);
            }
        };
        balance_rv.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first.
        mAdapter.bindToRecyclerView(balance_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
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
        checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        checkNotNull(message);
        // Only what 0 is handled, and its obj must be a BalanceBean; other codes are ignored.
        switch (message.what) {
            case 0:
                // money_tv becomes null once the view binding is cleared, so a response that
                // arrives after that is dropped.
                if (money_tv == null) {
                    return;
                }
                balanceBean = (BalanceBean) message.obj;
                if (isVisible) {
                    money_tv.setText(balanceBean.getTotal_price() + "");
                } else {
                    money_tv.setText("*****");
                }
                // Page 1 replaces the rows and ends the refresh animation, while later pages
                // append. Example: 10 rows on page 1 plus 10 on page 2 gives 20 rows.
                // finishLoadMore runs in both cases.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                mData.addAll(balanceBean.getList());
                refresh_layout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        refresh_layout.autoRefresh();
    }

    @Override
    protected void onPause() {
        SharedPreferenceUtil.saveIsLook(isVisible);
        super.onPause();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 3 entries respond; they open DeviceRenewDetailActivity with the entry id as a
        // string.
        if (mData.get(position).getType() == 3) {
            Intent intent = new Intent(mContext, DeviceRenewDetailActivity.class);
            intent.putExtra("id", mData.get(position).getId()+"");
            launchActivity(intent);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, e.g. from 1 to 2; the date bounds are built the
        // same way as in onRefresh.
        page++;
        mPresenter.businessMoney(Message.obtain(this, "1"),type, page, startTime != null && !startTime.isEmpty() ? startTime+" 00:00:00" : startTime, endTime != null && !endTime.isEmpty() ? endTime+" 23:59:59" : endTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.businessMoney(Message.obtain(this, "1"),type, page, startTime != null && !startTime.isEmpty() ? startTime+" 00:00:00" : startTime, endTime != null && !endTime.isEmpty() ? endTime+" 23:59:59" : endTime);

    }

    /**
     * Click handler for the bound views: the add-card button, date label, eye icon, filter icon,
     * help text and withdrawal text.
     */
    public  void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_bank_tv:
                Intent intentAddBankCarcd = new Intent(mContext, EditAddBankCardActivity.class);
                intentAddBankCarcd.putExtra("type", 0);
                launchActivity(intentAddBankCarcd);
                break;
            case R.id.earnings_time_tv:
                showTimeDate();
                break;
            case R.id.image_visible:
                // Toggles the masked amount; when the amount is revealed before any response, the
                // label stays empty.
                if (isVisible) {
                    image_visible.setImageResource(R.mipmap.icon_bk);
                    isVisible = false;
                    money_tv.setText("*****");
                } else {
                    image_visible.setImageResource(R.mipmap.icon_kj);
                    isVisible = true;
                    money_tv.setText(balanceBean != null ? balanceBean.getTotal_price() + "" : "");
                }
                break;
            case R.id.screen_iv:
                // The dialog needs the typeList from a response, so it does nothing until data has
                // loaded.
                if (balanceBean == null) {
                    break;
                }
                if (balanceDialog == null) {
                    balanceDialog = new BalanceDialog(mContext, mActivity, v -> {
                        // Confirming replaces the type filter with the dialog's selection, reloads
                        // from page 1 and closes the dialog.
                        type=balanceDialog.getStatus();
                        refresh_layout.autoRefresh();
                        balanceDialog.dismiss();
                    });
                    balanceDialog.setData(balanceBean.getTypeList());
                }
                balanceDialog.show();
                break;
            case R.id.yesm_tv:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type",5);
                launchActivity(intent);
                break;
            case R.id.tvWithdrawal:
                launchActivity(new Intent(mContext, WithdrawalHistoryActivity.class));
                break;
        }
    }

    /**
     * The picker is created once and reused; each call shows it and sets its selection listener
     * again.
     */
    private void showTimeDate() {
        if (timeDateCheckTool == null)
            timeDateCheckTool = new TimeDateCheckTool(this);
        timeDateCheckTool.show();
        timeDateCheckTool.setItemListener(new TimeDateCheckTool.CheckListener() {
            @Override
            public void clickItemPutData(String s, String e, boolean isSelect) {
                // When isSelect is true the range is cleared to empty strings, which requests send
                // unchanged; otherwise the picked start and end are stored. Both paths reload page
                // 1.
                if (isSelect) {
                    startTime="";
                    endTime="";
                    earnings_time_tv.setText("选择日期");
                } else {
                    startTime = s;
                    endTime = e;
                    earnings_time_tv.setText(startTime+"  至  "+endTime);
                }
                refresh_layout.autoRefresh();
            }
        });
    }


}
