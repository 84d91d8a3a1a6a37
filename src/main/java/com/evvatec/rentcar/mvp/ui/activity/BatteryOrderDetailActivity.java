/*
 * Shows one battery rental order and lets the merchant act on it. The order is fetched by the
 * intent's id each time the screen resumes, on pull-to-refresh, and after replies with what 4 or
 * 9. A reply with what 0 stores the OrderInfoBean and redraws everything through initUI, which
 * picks visible rows and action buttons from the order status. Action taps are confirmed in a
 * TipsDialog before the matching OrderDetailPresenter call runs. Replies with what 1 or 2 close
 * the screen with result 1, first posting an EventBus tag chosen by isPD.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.OrderInfoBean;
import com.evvatec.rentcar.mvp.presenter.OrderDetailPresenter;
import com.evvatec.rentcar.widget.BreachContractTool;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 电池订单详情
 */
public class BatteryOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IView, OnRefreshListener {
    TitleBar mTitleBar;
    LinearLayout car_detail_ll, all_ll, type_2_ll, xf_ll, is_fl_ll, expiration_ll, user_return_time_ll, merchants_ll, order_end_time_ll,
            llYq, llcontractTime, notice_ll, bottom_ll, ll_contract_payment, ll_entrusted_deduction;
    TextView ratio_tv, type_tv, commission_money_tv, couponus_tv, nickname_tv, dzfje_tv, order_without_rate_tv, dlscc_tv, dlsccbl_tv,
            fxfl_tv, fxflbl_tv, rzfl_tv, rzflbl_tv, phone_tv, tv_xLease_expiration_time, tv_user_return_time, merchants_tv,
            order_end_time_tv, tv_lease_contract, tv_cancellation, tv_edit_contract, tv_wy, tv_cs, tv_bj, tv_yj, tv_Completed,
            pay_time_tv, llcontractTime_time_tv, car_num_tv, order_num_tv, order_time_tv, rent_type_tv, rent_time_tv, lose_car_tv,
            change_car_tv, repay_car_tv, not_agree_tv, agree_tv, zc_num_tv, pd_num_tv, discount_tv, wait_rent_money_et, car_type_tv,
            battery_type, xf_tv, tv_contract_payment, tv_entrusted_deduction, signing_status_tv;
    EditText rent_money_et, antecedent_et;
    ImageView car_img_iv;
    SmartRefreshLayout refresh_layout;

    /**
     * Order id from the intent, used for every request and passed on to the renew, period and PDF
     * screens.
     */
    private String id;
    /**
     * Null until the first load succeeds, and OnClick ignores all taps until then.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Kept in a field so the dialog's own click lambda can dismiss it.
     */
    private TipsDialog tipsDialog;
    // 1: lost order, 2: ended order; decides which list is told to refresh on close
    private int isPD = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_battery_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("订单详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        id = getIntent().getStringExtra("id");
        refresh_layout.setOnRefreshListener(this);
        // Load-more is turned off because the screen shows a single order.
        refresh_layout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first creation, so this one call covers the initial load and
        // any return from screens such as renew or PDF.
        mPresenter.orderInfo(Message.obtain(this, "1"), id);
    }

    @Override
    public OrderDetailPresenter obtainPresenter() {
        return new OrderDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        showProgressDialog("请稍等", this);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog(this);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                mOrderInfoBean = (OrderInfoBean) message.obj;
                // Stops the pull-to-refresh spinner. When the load came from onResume this has
                // nothing to stop.
                refresh_layout.finishRefresh();
                initUI();
                break;
            case 1:
            case 2:
                // isPD is set just before the end-order (2) or lost-order (1) request. It stays 0
                // for other actions, which then close without posting.
                if (isPD == 1) {
                    EventBus.getDefault().post("showPDOrder", "showPDOrder");
                } else if (isPD == 2) {
                    EventBus.getDefault().post("showFinishOrder", "showFinishOrder");
                }
                setResult(1);
                killMyself();
                break;
            case 4:
            // These codes only trigger a reload, so the screen keeps showing fresh data after an
            // action that does not close it.
            case 9:
                mPresenter.orderInfo(Message.obtain(this, "1"), id);
                break;
        }
    }

    private void initUI() {
        int status = mOrderInfoBean.getStatus();
        // Status 0 is the pending-audit state. The pending block and the renewal row are mutually
        // exclusive, and the amount label switches between to-be-paid and paid.
        type_2_ll.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        xf_ll.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        dzfje_tv.setText(status == 0 ? "待支付金额" : "已支付金额");
        phone_tv.setText(mOrderInfoBean.getMobile());
        nickname_tv.setText(mOrderInfoBean.getNickname());
        car_num_tv.setText("车辆编号：" + mOrderInfoBean.getErcode());
        car_type_tv.setText("型号：" + mOrderInfoBean.getType_name());
        // A cover image takes priority over the battery logo. If neither exists, the image view
        // keeps whatever it showed before.
        if (mOrderInfoBean.getCover() != null && mOrderInfoBean.getCover().size() > 0) {
            Glide.with(mContext).load(mOrderInfoBean.getCover().get(0)).into(car_img_iv);
        } else if (!StringUtils.isEmpty(mOrderInfoBean.getBattery_logo())) {
            Glide.with(mContext).load(mOrderInfoBean.getBattery_logo()).into(car_img_iv);
        }
        order_num_tv.setText(mOrderInfoBean.getOrder_no());
        order_time_tv.setText(mOrderInfoBean.getOrder_time());
        type_tv.setText(mOrderInfoBean.getOrder_type_text());
        battery_type.setText(mOrderInfoBean.getStatus_text());
        rent_type_tv.setText(mOrderInfoBean.getRent_type());
        // Appending "" turns each numeric value into text before setText. Rate values are followed
        // by a % sign.
        rent_time_tv.setText(mOrderInfoBean.getNum() + "");
        order_without_rate_tv.setText(mOrderInfoBean.getOrder_without_rate() + "%");
        couponus_tv.setText(mOrderInfoBean.getCoupons());
        ratio_tv.setText(mOrderInfoBean.getUser_rate() + "%");
        commission_money_tv.setText(mOrderInfoBean.getUser_rebate());
        dlscc_tv.setText(mOrderInfoBean.getSystem_rebate());
        dlsccbl_tv.setText(mOrderInfoBean.getSystem_rate() + "%");
        fxfl_tv.setText(mOrderInfoBean.getCommission_rebate());
        fxflbl_tv.setText(mOrderInfoBean.getCommission_rate() + "%");
        rzfl_tv.setText(mOrderInfoBean.getPersonnel_rebate());
        rzflbl_tv.setText(mOrderInfoBean.getPersonnel_rate() + "%");
        antecedent_et.setText(mOrderInfoBean.getMoney());
        rent_money_et.setText(mOrderInfoBean.getRent_money());
        discount_tv.setText(mOrderInfoBean.getDiscount());
        wait_rent_money_et.setText(mOrderInfoBean.getTotal_price());
        xf_tv.setText(mOrderInfoBean.getRenewal_price());
        zc_num_tv.setText(mOrderInfoBean.getOrder_rent() + "");
        pd_num_tv.setText(mOrderInfoBean.getOrder_runed() + "");
        tv_contract_payment.setText(mOrderInfoBean.getNper());
        tv_entrusted_deduction.setText(mOrderInfoBean.getFlow_status_text());
        tv_lease_contract.setText(mOrderInfoBean.getRent_contract_status_text());
        pay_time_tv.setText(mOrderInfoBean.getPay_time());
        tv_wy.setText(mOrderInfoBean.getWy_price() + "");
        tv_cs.setText(mOrderInfoBean.getCs_price() + "");
        tv_bj.setText(mOrderInfoBean.getBj_price() + "");
        tv_yj.setText(mOrderInfoBean.getYj_price() + "");
        showTime(expiration_ll, tv_xLease_expiration_time, mOrderInfoBean.getRent_end_time());
        showTime(user_return_time_ll, tv_user_return_time, mOrderInfoBean.getRent_over_time());
        showTime(merchants_ll, merchants_tv, mOrderInfoBean.getBusiness_over_time());
        showTime(order_end_time_ll, order_end_time_tv, mOrderInfoBean.getEnd_time());
        showTime(llcontractTime, llcontractTime_time_tv, mOrderInfoBean.getWy_time());
        // Pay type 7 alone shows the installment row, and a non-empty agreement path shows the
        // deduction row.
        ll_contract_payment.setVisibility(mOrderInfoBean.getPay_type() == 7 ? View.VISIBLE : View.GONE);
        ll_entrusted_deduction.setVisibility(StringUtils.isEmpty(mOrderInfoBean.getAgreement_path()) ? View.GONE : View.VISIBLE);
        // The signing action is hidden when the contract status is 1 or 2, and shown for any other
        // value.
        signing_status_tv.setVisibility(mOrderInfoBean.getRent_contract_status() == 1 || mOrderInfoBean.getRent_contract_status() == 2 ? View.GONE : View.VISIBLE);
        notice_ll.setVisibility(View.GONE);
        all_ll.setVisibility(View.GONE);
        // Only pending orders keep the two amount fields editable. These are the values that agree
        // and refuse send. In every other state the fields are locked and greyed.
        if (status != 0) {
            setEditNull(antecedent_et);
            setEditNull(rent_money_et);
            antecedent_et.setTextColor(Color.parseColor("#ff666666"));
            rent_money_et.setTextColor(Color.parseColor("#ff666666"));
        }
        bottom_ll.setVisibility(View.VISIBLE);
        // Every action button is hidden first, so each status below only has to name the buttons
        // it shows.
        showButtons(false, false, false, false, false, false, false, false);
        switch (status) {
            case 0: //待审核
                if (mOrderInfoBean.getWait_audit() == 0) {
                    // Arguments run agree, notAgree, lose, repay, change, cancel, edit, completed.
                    // A pending order with wait_audit 0 gets agree and refuse; otherwise only
                    // cancel is offered.
                    showButtons(true, true, false, false, false, false, false, false);
                } else {
                    showButtons(false, false, false, false, false, true, false, false);
                }
                break;
            case 1:
            case 9:
                showButtons(false, false, true, false, true, false, false, false);
                break;
            case 7: //还车中
                // For example, status 7 shows not_agree_tv and change_car_tv, then relabels them
                // as refuse and accept return. OnClick also checks status 7 to send those taps to
                // refuse and carBack.
                showButtons(false, true, false, false, true, false, false, false);
                change_car_tv.setText("同意归还");
                not_agree_tv.setText("拒绝归还");
                break;
            case 8:
                showButtons(false, false, false, false, false, false, true, true);
                break;
            default:
                // Any status not listed above hides the whole action bar.
                bottom_ll.setVisibility(View.GONE);
                break;
        }
        // The llYq row appears only for status 8, the state that offers edit-contract and
        // completed.
        llYq.setVisibility(status == 8 ? View.VISIBLE : View.GONE);
    }

    private void showButtons(boolean agree, boolean notAgree, boolean lose, boolean repay, boolean change, boolean cancel, boolean edit, boolean completed) {
        agree_tv.setVisibility(agree ? View.VISIBLE : View.GONE);
        not_agree_tv.setVisibility(notAgree ? View.VISIBLE : View.GONE);
        lose_car_tv.setVisibility(lose ? View.VISIBLE : View.GONE);
        repay_car_tv.setVisibility(repay ? View.VISIBLE : View.GONE);
        change_car_tv.setVisibility(change ? View.VISIBLE : View.GONE);
        tv_cancellation.setVisibility(cancel ? View.VISIBLE : View.GONE);
        tv_edit_contract.setVisibility(edit ? View.VISIBLE : View.GONE);
        tv_Completed.setVisibility(completed ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null time hides its whole row. The text is still set, so a stale value cannot
     * remain.
     */
    private void showTime(LinearLayout ll, TextView tv, String time) {
        ll.setVisibility(StringUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        tv.setText(time);
    }

    /**
     * Disabling, removing focus and dropping the key listener together keep the field from being
     * typed into.
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }

    private void tips(String text, View.OnClickListener listener) {
        // The dialog's confirm click runs the requested action and then dismisses the dialog.
        tipsDialog = new TipsDialog(mContext, mActivity, text, v -> {
            listener.onClick(v);
            tipsDialog.dismiss();
        });
        tipsDialog.show();
    }

    public void OnClick(View v) {
        if (mOrderInfoBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.phone_tv:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed by this code.
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderInfoBean.getMobile()));
                dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dial);
                break;
            case R.id.order_num_tv:
                // The toast appears only when copyStr reports success.
                if (com.evvatec.rentcar.utils.StringUtils.copyStr(mOrderInfoBean.getOrder_no())) {
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.llUser:
                Intent user = new Intent(mContext, OrderUserInfoActivity.class);
                user.putExtra("userId", mOrderInfoBean.getUser_id());
                launchActivity(user);
                break;
            case R.id.agree_tv:
                // "1" approves and "2" refuses the rental. Both send the current rent and deposit
                // field text, which the user may have edited while the order was pending.
                tips("是否同意该用户租用？", view -> mPresenter.operateOrder(Message.obtain(this, "1"), "1", id, rent_money_et.getText().toString(), antecedent_et.getText().toString()));
                break;
            case R.id.not_agree_tv:
                if (mOrderInfoBean.getStatus() == 7) {
                    tips("是否拒绝归还", view -> mPresenter.refuse(Message.obtain(this, "1"), id));
                } else {
                    tips("是否拒绝该用户租用？", view -> mPresenter.operateOrder(Message.obtain(this, "1"), "2", id, rent_money_et.getText().toString(), antecedent_et.getText().toString()));
                }
                break;
            case R.id.change_car_tv:
            case R.id.repay_car_tv:
                if (mOrderInfoBean.getStatus() == 7) {
                    tips("是否确认归还，归还后押金将退还用户!", view -> mPresenter.carBack(Message.obtain(this, "1"), id));
                } else {
                    // isPD 2 makes the later close post showFinishOrder.
                    tips("结束订单将取消扣款，结束计费，是否确认结束订单？", view -> {
                        isPD = 2;
                        mPresenter.orderBack(Message.obtain(this, "1"), id);
                    });
                }
                break;
            case R.id.lose_car_tv:
            case R.id.tv_edit_contract:
                // Captured at tap time, so the same dialog can serve both the lost-order and the
                // edit-contract flows.
                boolean lose = v.getId() == R.id.lose_car_tv;
                BreachContractTool tool = new BreachContractTool(this, id);
                tool.show();
                // The dialog is pre-filled as bj, cs, wy, while its commit callback and the
                // presenter calls take them in the order wy, cs, bj.
                tool.setData(mOrderInfoBean.getBj_price(), mOrderInfoBean.getCs_price(), mOrderInfoBean.getWy_price());
                tool.setCommitListener((orderId, bj, cs, wy) -> {
                    if (lose) {
                        // isPD 1 makes the later close post showPDOrder.
                        isPD = 1;
                        mPresenter.orderBackLose(Message.obtain(BatteryOrderDetailActivity.this, "1"), orderId, wy, cs, bj);
                    } else {
                        mPresenter.editContract(Message.obtain(BatteryOrderDetailActivity.this, "1"), orderId, wy, cs, bj);
                    }
                    tool.dismiss();
                });
                break;
            case R.id.tv_Completed:
                tips("订单确认完成将取消扣款，是否确认已完成？", view -> mPresenter.orderCompleted(Message.obtain(this, "1"), id));
                break;
            case R.id.tv_cancellation:
                tips("是否取消订单", view -> mPresenter.cleanerOder(Message.obtain(this, "1"), id));
                break;
            case R.id.signing_status_tv:
                tips("是否确定合同签约?", view -> mPresenter.createContract(Message.obtain(this, "1"), id));
                break;
            case R.id.xf_ll:
                Intent renew = new Intent(mContext, OrderRenewActivity.class);
                renew.putExtra("id", id);
                launchActivity(renew);
                break;
            case R.id.ll_contract_payment:
                Intent period = new Intent(mContext, PeriodDetailsActivity.class);
                period.putExtra("id", id);
                launchActivity(period);
                break;
            case R.id.ll_entrusted_deduction:
                openPdf(mOrderInfoBean.getAgreement_path(), "代扣协议");
                break;
            case R.id.ll_lease_contract:
            case R.id.ht_ll:
                // A contract status of 2 opens the signed contract PDF. Any other status opens the
                // policy screen with type 3.
                if (mOrderInfoBean.getRent_contract_status() == 2) {
                    openPdf(mOrderInfoBean.getContract_path(), "租赁合同");
                } else {
                    Intent policy = new Intent(mContext, PolicyActivity.class);
                    policy.putExtra("type", 3);
                    launchActivity(policy);
                }
                break;
        }
    }

    /**
     * Besides the url and title, the order id is passed so the PDF screen knows which order the
     * document belongs to.
     */
    private void openPdf(String url, String title) {
        Intent intent = new Intent(mContext, PDFActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("titleName", title);
        launchActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner started here is stopped in handleMessage case 0.
        mPresenter.orderInfo(Message.obtain(this, "1"), id);
    }
}
