/*
 * Shows one rental order to the merchant and offers only the actions its status allows. initData
 * reads the order id and flags from the intent and sets up the image grid and pull-to-refresh.
 * onResume and onRefresh ask the presenter for the order, and the reply comes back through
 * handleMessage. Reply 0 stores the order and initUI fills every view and picks the buttons from
 * the status. Buttons open confirm dialogs that call presenter operations, whose replies either
 * reload the order or post an EventBus event and close the screen. Most click branches read
 * mOrderInfoBean, so they assume at least one load has finished.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderInfoBean;
import com.evvatec.rentcar.mvp.presenter.OrderDetailPresenter;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.BreachContractTool;
import com.evvatec.rentcar.widget.CarBackDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Implements IView so the presenter can push results into handleMessage, and the SmartRefresh
 * listeners so a pull-down reloads the order.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IView, OnRefreshListener, OnRefreshLoadMoreListener {
    TitleBar mTitleBar;
    SmartRefreshLayout refresh_layout;
    RoundedImageView car_img_iv;
    TextView order_time_tv;
    TextView nickname_tv;
    TextView phone_tv;
    TextView order_without_rate_tv;
    TextView couponus_tv;
    TextView battery_type;
    TextView car_type_tv;
    TextView tv_car_type;
    TextView wait_rent_money_et;
    EditText rent_money_et;
    EditText antecedent_et;
    TextView discount_tv;
    TextView order_num_tv;
    TextView zc_num_tv;
    TextView pd_num_tv;
    TextView agree_tv;
    TextView not_agree_tv;
    LinearLayout all_ll;
    TextView change_car_tv;
    TextView lose_car_tv;
    TextView repay_car_tv;
    TextView type_tv;
    TextView xf_tv;
    TextView car_num_tv;
    TextView car_color_tv;
    TextView car_vin_tv;
    TextView merchants_tv;
    TextView order_end_time_tv;
    TextView ed_content;
    LinearLayout bottom_ll;
    LinearLayout notice_ll;
    LinearLayout car_detail_ll;
    LinearLayout is_fl_ll;

    LinearLayout user_return_time_ll;
    LinearLayout llLastPayTime;
    TextView pay_last_time_tv;
    TextView ratio_tv;
    TextView dzfje_tv;
    LinearLayout expiration_ll;
    LinearLayout xf_ll;
    LinearLayout merchants_ll;
    LinearLayout order_end_time_ll;
    LinearLayout ll_entrusted_deduction;
    TextView tv_entrusted_deduction;
    RecyclerView recycler_err;
    LinearLayout ll_lease_contract;
    LinearLayout ll_contract_payment;
    LinearLayout llcontractTime;
    TextView llcontractTime_time_tv;
    TextView pay_time_tv;
    TextView tvPayType;
    LinearLayout ll_abnormal;
    TextView tv_cancellation;
    TextView tv_Completed;
    LinearLayout llYq;
    TextView tv_lease_contract;
    TextView tv_wy;
    TextView tv_cs;
    TextView tv_bj;
    TextView tv_yj;
    TextView tv_license_plate_number;
    TextView tv_Frame_number;
    LinearLayout type_2_ll;
    TextView signing_status_tv;
    TextView tv_contract_payment;
    LinearLayout ll_shop_remark;
    LinearLayout ll_user_remark;
    TextView tv_user_remark;
    TextView tv_edit_contract;
    TextView tv_xLease_expiration_time;
    TextView tv_user_return_time;
    TextView rent_type_tv;
    TextView dlscc_tv;
    TextView dlsccbl_tv;
    TextView fxfl_tv;
    TextView fxflbl_tv;
    TextView rzfl_tv;
    TextView rzflbl_tv;
    TextView commission_money_tv;
    TextView tv_BD;

    /**
     * Starts as the intent's "type" extra, but initUI overwrites it with the order status on every
     * load.
     */
    private int type;
    /**
     * Order id from the "id" extra; it is sent with every presenter request and handed to the
     * child screens.
     */
    private String id;
    /**
     * Stays null until the first reply with what 0 arrives; initUI and most click branches
     * dereference it.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Read from the "isShow" extra, defaulting to true; when false, initUI hides the bottom action
     * bar after the status switch, overriding whatever that switch chose.
     */
    boolean isShowButton = true;
    private boolean isShow = true;
    /**
     * Kept in a field so each confirm lambda can dismiss the dialog it belongs to; every click
     * that needs confirmation replaces it with a new dialog.
     */
    private TipsDialog tipsDialog;
    // 1: lost-car order, 2: ended order; decides which list is told to refresh on close
    private int isPD = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates the layout id returned here.
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // No request is made here; the first load comes from onResume, which also runs on return
        // from renew, remark or image screens, so their changes show without extra wiring.
        mTitleBar.setTitleText("订单详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        isShowButton = getIntent().getBooleanExtra("isShow", true);
        // The view id is recycler_errs; it must be found before initAdapter, which sets the layout
        // manager and adapter on this field.
        recycler_err = findViewById(R.id.recycler_errs);
        initAdapter();
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // With load-more disabled, onLoadMore is never triggered, so only pull-down refresh
        // reaches onRefresh.
        refresh_layout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen stays current after any child activity closes.
        mPresenter.orderInfo(Message.obtain(this, "1"), id);
    }

    @Override
    public OrderDetailPresenter obtainPresenter() {
        // The presenter is built from the app component held by the application context.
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
        // checkNotNull throws on a null message before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The what codes are set by the presenter: 0 carries the order, 1 and 2 close the screen,
        // 4 and 9 reload, and 3 carries an AuthenticBean.
        switch (message.what) {
            case 0: //订单详情
                mOrderInfoBean = (OrderInfoBean) message.obj;
                // Stops the pull-to-refresh indicator before the views are rebuilt from the new
                // order.
                refresh_layout.finishRefresh();
                initUI();
                break;
            case 1:
            case 2:
                // isPD is set only by the end-order and lost-car dialogs, just before their
                // requests go out, so it is already set when the reply comes back. While it is
                // still 0, nothing is posted and the screen only closes.
                if (isPD == 1) {
                    EventBus.getDefault().post("showPDOrder", "showPDOrder");
                } else if (isPD == 2) {
                    EventBus.getDefault().post("showFinishOrder", "showFinishOrder");
                }
                killMyself();
                break;
            // These replies keep the screen open and fetch the order again, so initUI runs once
            // more with the new status.
            case 9:
            case 4:
                mPresenter.orderInfo(Message.obtain(this, "1"), id);
                break;
            case 3:
                AuthenticBean authenticBean = (AuthenticBean) message.obj;
                SharedPreferenceUtil.saveLoginUserInfoBean(SharedPreferenceUtil.getLoginUserInfoBean());
                break;
        }
    }

    /**
     * Runs after every successful load. Most rows are set to visible in one branch and gone in the
     * other, so a reload can turn a row back on or off.
     */
    private void initUI() {
        type = mOrderInfoBean.getStatus();
        // Status 0 (pending review) shows type_2_ll and labels the amount as still to pay. Every
        // other status hides type_2_ll, shows the renewal and last-pay-time rows, and labels the
        // amount as paid.
        type_2_ll.setVisibility(type==0?View.VISIBLE:View.GONE);
        xf_ll.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        llLastPayTime.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        dzfje_tv.setText(type == 0 ? "待支付金额" : "已支付金额");
        // Looked up by R.id.phone_tvs, the same id the click handler uses to start the dialer.
        phone_tv = (TextView) findViewById(R.id.phone_tvs);
        // Concatenating with an empty string gives a String whatever type the getter returns.
        phone_tv.setText(mOrderInfoBean.getMobile() + "");
        car_num_tv.setText("车辆编号：" + mOrderInfoBean.getErcode());
        car_color_tv.setText("车辆颜色：" + mOrderInfoBean.getColor());
        // Falls back to the placeholder text when the device code is null or empty, so the label
        // never ends in a blank.
        String code = mOrderInfoBean.getCode() != null && !mOrderInfoBean.getCode().isEmpty() ? mOrderInfoBean.getCode() : "暂无";
        car_vin_tv.setText("设备号：" + code);
        order_num_tv.setText(mOrderInfoBean.getOrder_no());
        order_time_tv.setText(mOrderInfoBean.getOrder_time());
        order_without_rate_tv.setText(mOrderInfoBean.getOrder_without_rate() + "%");
        xf_tv.setText(mOrderInfoBean.getRenewal_price() + "");
        // Only order type 1 has a car. Its first cover image is loaded when the list is non-empty.
        // Other types hide the car detail row, and the tv_BD label and click are also dropped for
        // them below.
        if (mOrderInfoBean.getOrder_type() == 1) {
            if (mOrderInfoBean.getCover().size() > 0)
                Glide.with(mContext).load(mOrderInfoBean.getCover().get(0)).into(car_img_iv);
        } else {
            car_detail_ll.setVisibility(View.GONE);
        }
        tv_car_type.setText(mOrderInfoBean.getOrder_type_text());
        // The notice row is shown only for status 9 or 1.
        notice_ll.setVisibility(mOrderInfoBean.getStatus() == 9 || mOrderInfoBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        rent_type_tv.setText(mOrderInfoBean.getRent_type());
        battery_type.setText(mOrderInfoBean.getStatus_text());
        // The deposit and rent go into editable fields. They stay editable only while status is 0,
        // and the agree and refuse requests send their current text, so the merchant can adjust
        // both before answering.
        antecedent_et.setText(mOrderInfoBean.getMoney());
        rent_money_et.setText(mOrderInfoBean.getRent_money());
        discount_tv.setText(mOrderInfoBean.getDiscount());
        wait_rent_money_et.setText(mOrderInfoBean.getTotal_price());
        car_type_tv.setText("车辆型号：" + mOrderInfoBean.getType_name());
        tvPayType.setText(mOrderInfoBean.getPay_type_text_he());//支付类型
        dlscc_tv.setText(mOrderInfoBean.getSystem_rebate());
        dlsccbl_tv.setText(mOrderInfoBean.getSystem_rate() + "%");
        fxfl_tv.setText(mOrderInfoBean.getCommission_rebate());
        fxflbl_tv.setText(mOrderInfoBean.getCommission_rate() + "%");
        rzfl_tv.setText(mOrderInfoBean.getPersonnel_rebate());
        rzflbl_tv.setText(mOrderInfoBean.getPersonnel_rate() + "%");
        tv_contract_payment.setText(mOrderInfoBean.getNper());
        tv_entrusted_deduction.setText(mOrderInfoBean.getFlow_status_text());
        tv_xLease_expiration_time.setText(mOrderInfoBean.getRent_end_time() + "");
        tv_user_return_time.setText(mOrderInfoBean.getRent_over_time() + "");
        merchants_tv.setText(mOrderInfoBean.getBusiness_over_time() + "");
        order_end_time_tv.setText(mOrderInfoBean.getEnd_time() + "");
        tv_license_plate_number.setText("车牌号：" + mOrderInfoBean.getLicense_plate());
        tv_Frame_number.setText("车架号：" + mOrderInfoBean.getVin());
        pay_last_time_tv.setText(mOrderInfoBean.getRent_end_time());
        // An empty ercode means no car is bound yet, so the label offers binding; otherwise it
        // offers changing. The tv_BD click branches the same way on the same check.
        if (StringUtils.isEmpty(mOrderInfoBean.getErcode())) {
            tv_BD.setText("绑定车辆");
        } else {
            tv_BD.setText("更换车辆");
        }
        // Clearing the label for non-type-1 orders matches the early return in the tv_BD click
        // branch.
        if (mOrderInfoBean.getOrder_type() != 1) {
            tv_BD.setText("");
        }
        mTitleBar.setRightButtonColor(Color.parseColor("#2FBAFF"));


        // Each date row is hidden when its string is empty and shown otherwise; the texts were
        // already set above.
        if (mOrderInfoBean.getRent_end_time().isEmpty()) {
            expiration_ll.setVisibility(View.GONE);
        } else {
            expiration_ll.setVisibility(View.VISIBLE);
        }

        if (mOrderInfoBean.getRent_over_time().isEmpty()) {
            user_return_time_ll.setVisibility(View.GONE);
        } else {
            user_return_time_ll.setVisibility(View.VISIBLE);
        }

        if (mOrderInfoBean.getBusiness_over_time().isEmpty()) {
            merchants_ll.setVisibility(View.GONE);
        } else {
            merchants_ll.setVisibility(View.VISIBLE);
        }

        if (mOrderInfoBean.getEnd_time().isEmpty()) {
            order_end_time_ll.setVisibility(View.GONE);
        } else {
            order_end_time_ll.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(mOrderInfoBean.getRemark())) {
            ll_user_remark.setVisibility(View.GONE);
        } else {
            ll_user_remark.setVisibility(View.VISIBLE);
            tv_user_remark.setText(mOrderInfoBean.getRemark());
        }

        // The abnormal-photo section appears only when the list is non-null and non-empty, and the
        // list is passed to the grid adapter built in initAdapter.
        if (mOrderInfoBean.getCar_now_img() != null && mOrderInfoBean.getCar_now_img().size() > 0) {
            ll_abnormal.setVisibility(View.VISIBLE);
            apt.refresh(mOrderInfoBean.getCar_now_img());
        } else {
            ll_abnormal.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(mOrderInfoBean.getC_remark())) {
            ll_shop_remark.setVisibility(View.GONE);
        } else {
            ll_shop_remark.setVisibility(View.VISIBLE);
            ed_content.setText(mOrderInfoBean.getC_remark());
        }

        // Pay type 7 shows the installment row, whose click opens PeriodDetailsActivity for this
        // order.
        if (mOrderInfoBean.getPay_type() == 7) {
            ll_contract_payment.setVisibility(View.VISIBLE);
        } else {
            ll_contract_payment.setVisibility(View.GONE);
        }

        // The entrusted-deduction row is shown only when an agreement path exists, because its
        // click opens that path in PDFActivity.
        if (StringUtils.isEmpty(mOrderInfoBean.getAgreement_path())) {
            ll_entrusted_deduction.setVisibility(View.GONE);
        } else {
            ll_entrusted_deduction.setVisibility(View.VISIBLE);
        }

        // The sign button is hidden for contract status 1 or 2. The lease-contract row opens the
        // contract PDF only for status 2 and the policy page otherwise.
        if (mOrderInfoBean.getRent_contract_status() == 1 || mOrderInfoBean.getRent_contract_status() == 2) {
            signing_status_tv.setVisibility(View.GONE);
        } else {
            signing_status_tv.setVisibility(View.VISIBLE);
        }

        pay_time_tv.setText(mOrderInfoBean.getPay_time());
        if (StringUtils.isEmpty(mOrderInfoBean.getWy_time())) {
            llcontractTime.setVisibility(View.GONE);
        } else {
            llcontractTime.setVisibility(View.VISIBLE);
            llcontractTime_time_tv.setText(mOrderInfoBean.getWy_time());
        }
        tv_lease_contract.setText(mOrderInfoBean.getRent_contract_status_text());
        // Any status other than pending review makes the amounts read-only and greys them, since
        // they can only be changed before agreeing.
        if (mOrderInfoBean.getStatus() != 0) {
            setEditNull(antecedent_et);
            setEditNull(rent_money_et);
            antecedent_et.setTextColor(Color.parseColor("#ff666666"));
            rent_money_et.setTextColor(Color.parseColor("#ff666666"));
        }

        tv_wy.setText(mOrderInfoBean.getWy_price() + "");
        tv_cs.setText(mOrderInfoBean.getCs_price() + "");
        tv_bj.setText(mOrderInfoBean.getBj_price() + "");
        tv_yj.setText(mOrderInfoBean.getYj_price() + "");

        // There is no default branch: a status not listed here leaves the buttons as the layout or
        // the previous load left them. repay_car_tv is set to gone in every case that touches it.
        switch (mOrderInfoBean.getStatus()) {
            case -1:
                bottom_ll.setVisibility(View.GONE);
                isShow = false;
                break;
            case 0: //待审核
                // A wait_audit of 0 offers agree and refuse. Any other value shows only the cancel
                // button.
                if (mOrderInfoBean.getWait_audit() == 0) {
                    bottom_ll.setVisibility(View.VISIBLE);
                    isShow = true;
                    agree_tv.setVisibility(View.VISIBLE);
                    not_agree_tv.setVisibility(View.VISIBLE);
                    lose_car_tv.setVisibility(View.GONE);
                    repay_car_tv.setVisibility(View.GONE);
                    change_car_tv.setVisibility(View.GONE);
                    tv_cancellation.setVisibility(View.GONE);
                    tv_edit_contract.setVisibility(View.GONE);
                    tv_Completed.setVisibility(View.GONE);
                    llYq.setVisibility(View.GONE);
                } else {
                    bottom_ll.setVisibility(View.VISIBLE);
                    isShow = true;
                    agree_tv.setVisibility(View.GONE);
                    not_agree_tv.setVisibility(View.GONE);
                    lose_car_tv.setVisibility(View.GONE);
                    repay_car_tv.setVisibility(View.GONE);
                    change_car_tv.setVisibility(View.GONE);
                    tv_cancellation.setVisibility(View.VISIBLE);
                    tv_edit_contract.setVisibility(View.GONE);
                    llYq.setVisibility(View.GONE);
                    tv_Completed.setVisibility(View.GONE);
                }
                // The rent and lost-car counts are filled only for pending-review orders.
                zc_num_tv.setText(mOrderInfoBean.getOrder_rent() + "");
                pd_num_tv.setText(mOrderInfoBean.getOrder_runed() + "");
                break;
            // Status 1, like status 9, offers lost car and change_car_tv. With the status not 7,
            // that button's click opens the end-order dialog. Unlike status 9, this case leaves
            // bottom_ll visibility unchanged.
            case 1:
                agree_tv.setVisibility(View.GONE);
                not_agree_tv.setVisibility(View.GONE);
                lose_car_tv.setVisibility(View.VISIBLE);
                repay_car_tv.setVisibility(View.GONE);
                change_car_tv.setVisibility(View.VISIBLE);
                tv_cancellation.setVisibility(View.GONE);
                tv_edit_contract.setVisibility(View.GONE);
                llYq.setVisibility(View.GONE);
                tv_Completed.setVisibility(View.GONE);
                break;
            case 2:
                bottom_ll.setVisibility(View.GONE);
                isShow = false;
                break;
            // Status 8 offers mark-completed, the extension row and contract editing.
            case 8:
                tv_Completed.setVisibility(View.VISIBLE);
                llYq.setVisibility(View.VISIBLE);
                bottom_ll.setVisibility(View.VISIBLE);
                agree_tv.setVisibility(View.GONE);
                not_agree_tv.setVisibility(View.GONE);
                lose_car_tv.setVisibility(View.GONE);
                repay_car_tv.setVisibility(View.GONE);
                change_car_tv.setVisibility(View.GONE);
                tv_cancellation.setVisibility(View.GONE);
                tv_edit_contract.setVisibility(View.VISIBLE);
                break;

            case 9:
                agree_tv.setVisibility(View.GONE);
                not_agree_tv.setVisibility(View.GONE);
                lose_car_tv.setVisibility(View.VISIBLE);
                repay_car_tv.setVisibility(View.GONE);
                change_car_tv.setVisibility(View.VISIBLE);

                bottom_ll.setVisibility(View.VISIBLE);
                tv_edit_contract.setVisibility(View.GONE);
                tv_cancellation.setVisibility(View.GONE);
                llYq.setVisibility(View.GONE);
                tv_Completed.setVisibility(View.GONE);
                isShow = true;
                break;
            // Status 7 reuses change_car_tv and not_agree_tv as approve-return and refuse-return.
            // Their click branches check for status 7 and call carBack or refuse instead of ending
            // or rejecting the order.
            case 7: //还车中
                agree_tv.setVisibility(View.GONE);
                not_agree_tv.setVisibility(View.VISIBLE);
                lose_car_tv.setVisibility(View.GONE);
                repay_car_tv.setVisibility(View.GONE);
                change_car_tv.setVisibility(View.VISIBLE);

                tv_cancellation.setVisibility(View.GONE);
                tv_edit_contract.setVisibility(View.GONE);
                llYq.setVisibility(View.GONE);
                tv_Completed.setVisibility(View.GONE);

                change_car_tv.setText("同意归还");
                not_agree_tv.setText("拒绝归还");
                break;
        }
        // Applied after the switch so a caller that passed isShow=false hides the action bar for
        // every status.
        if (!isShowButton) {
            bottom_ll.setVisibility(View.GONE);
        }
        // Hidden for every status.
        all_ll.setVisibility(View.GONE);
        nickname_tv.setText(mOrderInfoBean.getNickname());
    }

    private CarBackDialog carBackDialog;

    /**
     * One ButterKnife handler for all the listed ids. The dialogs only fire the presenter request,
     * and the result returns through handleMessage.
     */
    @OnClick({R.id.tv_BD, R.id.llOderCode, R.id.llUser, R.id.phone_tvs, R.id.signing_status_tv, R.id.ll_entrusted_deduction, R.id.ll_contract_payment, R.id.tv_edit_contract, R.id.ll_lease_contract, R.id.car_detail_ll, R.id.tv_cancellation, R.id.agree_tv, R.id.not_agree_tv, R.id.change_car_tv, R.id.lose_car_tv, R.id.repay_car_tv, R.id.xf_ll, R.id.tv_Completed, R.id.tv_add_remarks})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Orders other than type 1 have nothing to bind, matching the empty label set in
            // initUI.
            case R.id.tv_BD:
                if (mOrderInfoBean.getOrder_type() != 1) {
                    return;
                }
                Intent intent;
                // Extra type 2 asks to bind a car and type 1 to change it. The scanned code comes
                // back through onActivityResult with request 101.
                if (StringUtils.isEmpty(mOrderInfoBean.getErcode())) {
                    intent = new Intent(mContext, UpdateQrCodeActivity.class);
                    intent.putExtra("type_car", mOrderInfoBean.getCar_type_id() + "");
                    intent.putExtra("code", mOrderInfoBean.getErcode());
                    intent.putExtra("type", 2);
                } else {
                    intent = new Intent(mContext, UpdateQrCodeActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("type_car", mOrderInfoBean.getCar_type_id() + "");
                    intent.putExtra("code", mOrderInfoBean.getErcode());
                }
                startActivityForResult(intent, 101);
                break;
            case R.id.llUser:
                Intent intent1 = new Intent(mContext, OrderUserInfoActivity.class);
                intent1.putExtra("userId", mOrderInfoBean.getUser_id());
                launchActivity(intent1);
                break;
            case R.id.tv_Completed:
                // Confirming sends orderCompleted, and the reply is handled by its what code.
                tipsDialog = new TipsDialog(mContext, this, "订单确认完成将取消扣款，是否确认已完成？", view -> {
                    mPresenter.orderCompleted(Message.obtain(this, "1"), id + "");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.llOderCode:
                // The toast shows only when copyStr reports success.
                if (com.evvatec.rentcar.utils.StringUtils.copyStr(mOrderInfoBean.getOrder_no())) {
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.phone_tvs:
                // Dials whatever number is displayed, which initUI set from the order's mobile.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_tv.getText().toString()));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.agree_tv: //同意订单
                tipsDialog = new TipsDialog(mContext, mActivity, "是否同意该用户租车？", view -> {
                    // Action "1" agrees and "2" refuses. Both send the rent and deposit text as
                    // currently typed, which is editable only at status 0.
                    mPresenter.operateOrder(Message.obtain(this, "1"), "1", id + "", rent_money_et.getText().toString(), antecedent_et.getText().toString());
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.not_agree_tv:
                // At status 7 this button was relabelled refuse-return in initUI, so it calls
                // refuse instead of refusing the rental.
                if (mOrderInfoBean.getStatus() == 7) {
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否拒绝归还", view -> {
                        mPresenter.refuse(Message.obtain(this, "1"), id + "");
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                } else {
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否拒绝该用户租车？", view -> {
                        mPresenter.operateOrder(Message.obtain(this, "1"), "2", id + "", rent_money_et.getText().toString(), antecedent_et.getText().toString());
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                }
                break;
            case R.id.change_car_tv:
            case R.id.repay_car_tv://还车
                // For example, at status 9 a click ends the order: isPD becomes 2 before orderBack
                // is sent, so a reply with what 1 or 2 posts showFinishOrder and closes. At status
                // 7 it approves the return through carBack and leaves isPD untouched.
                if (mOrderInfoBean.getStatus() == 7) {
                    tipsDialog = new TipsDialog(mContext, mActivity, "是否确认归还，归还后押金将退还用户!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.carBack(Message.obtain(OrderDetailActivity.this, "1"), id + "");
                            tipsDialog.dismiss();
                        }
                    });
                    tipsDialog.show();
                } else {
                    tipsDialog = new TipsDialog(mContext, mActivity, "结束订单将取消扣款，结束计费，是否确认结束订单？", view -> {
                        isPD = 2;
                        mPresenter.orderBack(Message.obtain(this, "1"), id + "");
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                }
                break;
            case R.id.lose_car_tv://丢车
                // The dialog is prefilled with the order's current bj, cs and wy prices. On commit
                // it sets isPD to 1 and sends them to orderBackLose in the order wy, cs, bj. The
                // commit's own id parameter shadows the field.
                BreachContractTool breachContractTool = new BreachContractTool(this, id);
                breachContractTool.show();
                breachContractTool.setData(mOrderInfoBean.getBj_price(), mOrderInfoBean.getCs_price(), mOrderInfoBean.getWy_price());
                breachContractTool.setCommitListener(new BreachContractTool.CommitListener() {
                    @Override
                    public void commit(String id, String bj, String cs, String wy) {
                        isPD = 1;
                        mPresenter.orderBackLose(Message.obtain(OrderDetailActivity.this, "1"), id + "", wy, cs, bj);
                        breachContractTool.dismiss();
                    }
                });
                break;
            case R.id.xf_ll:
                // Opens the renewal screen; onResume reloads the order when it closes.
                Intent intent0 = new Intent(mContext, OrderRenewActivity.class);
                intent0.putExtra("id", id);
                launchActivity(intent0);
                break;
            case R.id.tv_cancellation://取消订单
                // Confirming sends cleanerOder with the order id.
                tipsDialog = new TipsDialog(mContext, this, "是否取消订单", view -> {
                    mPresenter.cleanerOder(Message.obtain(this, "1"), id);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.car_detail_ll:
                Intent intent3 = new Intent(mContext, CarDetailActivity.class);
                intent3.putExtra("id", mOrderInfoBean.getCar_id() + "");
                launchActivity(intent3);
                break;
            case R.id.ll_contract_payment:
                Intent intent4 = new Intent(mContext, PeriodDetailsActivity.class);
                intent4.putExtra("id", id);
                launchActivity(intent4);
                break;

            case R.id.ll_entrusted_deduction:
                Intent intent5 = new Intent(mContext, PDFActivity.class);
                intent5.putExtra("url", mOrderInfoBean.getAgreement_path());
                intent5.putExtra("id", id);
                intent5.putExtra("titleName", "代扣协议");
                launchActivity(intent5);
                break;
            case R.id.ll_lease_contract:
                // Contract status 2 opens the signed contract PDF; any other status opens
                // PolicyActivity with type 3.
                if (mOrderInfoBean.getRent_contract_status() == 2) {
                    Intent intent6 = new Intent(mContext, PDFActivity.class);
                    intent6.putExtra("url", mOrderInfoBean.getContract_path());
                    intent6.putExtra("id", id);
                    intent6.putExtra("titleName", "租赁合同");
                    launchActivity(intent6);
                } else {
                    Intent intent6 = new Intent(mContext, PolicyActivity.class);
                    intent6.putExtra("type", 3);
                    launchActivity(intent6);
                }
                break;

            case R.id.signing_status_tv:
                // Confirming asks the presenter to create the contract for this order.
                tipsDialog = new TipsDialog(mContext, this, "是否确定合同签约?", view -> {
                    mPresenter.createContract(Message.obtain(this, "1"), id);
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.tv_edit_contract:
                // Reuses the same price dialog as the lost-car flow, prefilled the same way, but
                // sends editContract and leaves isPD unchanged.
                BreachContractTool editContractTool = new BreachContractTool(this, id);
                editContractTool.show();
                editContractTool.setData(mOrderInfoBean.getBj_price(), mOrderInfoBean.getCs_price(), mOrderInfoBean.getWy_price());
                editContractTool.setCommitListener(new BreachContractTool.CommitListener() {
                    @Override
                    public void commit(String id, String bj, String cs, String wy) {
                        mPresenter.editContract(Message.obtain(OrderDetailActivity.this, "1"), id, wy, cs, bj);
                        editContractTool.dismiss();
                    }
                });
                break;
            case R.id.tv_add_remarks:

                // The new remark appears after return because onResume reloads the order.
                Intent intent7 = new Intent(mContext, AddRemarkActivity.class);
                intent7.putExtra("order_id", id);
                launchActivity(intent7);
                break;

        }
    }

    /**
     * Disabling the view, removing focus and clearing the key listener together stop both typing
     * and the soft keyboard on the amount fields.
     */
    private void setEditNull(EditText mEditText) {
        mEditText.setEnabled(false);
        mEditText.setFocusable(false);
        mEditText.setKeyListener(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1 triggers a reload.
        if (requestCode == 1 && resultCode == 1) {
            mPresenter.orderInfo(Message.obtain(this, "1"), id);
        }
        // Request 101 returns from UpdateQrCodeActivity; result 6 carries the scanned "code"
        // extra, which goes to carChange. onResume then runs and reloads the order as well.
        if (requestCode == 101 && resultCode == 6) {
            mPresenter.carChange(Message.obtain(this, ""), id, data.getStringExtra("code"));
        }
    }

    /**
     * Starts empty and backs the abnormal-photo grid until initUI passes the order's images in.
     */
    List<String> list = new ArrayList<>();

    /**
     * Builds a three-column grid of photos. Nested scrolling is turned off so the grid scrolls
     * with the page rather than on its own.
     */
    void initAdapter() {
        apt = new BaseRecyclerAdapter<String>(list) {

            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // Each cell loads its image path with Glide, using the launcher icon as both the
                // placeholder and the error image.
                String imagePath = datas.get(position);
                ImageView view = (ImageView) holder.getView(R.id.img_iv);
                Glide.with(mContext)
                        .load(imagePath).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, ShowImageActivity.class);
                        // Opens the image viewer at the tapped index and passes the adapter's
                        // whole list, so the viewer can page through every photo.
                        intent.putExtra("position",position);
                        intent.putExtra("images", (Serializable) datas);
                        startActivity(intent);

                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_car_img_rv;
            }
        };
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler_err.setLayoutManager(manager);
        recycler_err.setNestedScrollingEnabled(false);
        recycler_err.setAdapter(apt);
    }

    /**
     * Assigned in initAdapter during initData, before any reply can reach initUI's refresh call.
     */
    private BaseRecyclerAdapter<String> apt;

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Never called, because load-more is disabled in initData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down requests the order again; the what 0 reply ends the refresh indicator.
        mPresenter.orderInfo(Message.obtain(this, "1"), id);
    }
}
