/*
 * Shows one goods order's details and lets the user act on it, depending on its status. Each
 * pull-to-refresh, including the automatic one on entry, asks the presenter for the order whose id
 * came in the launching intent's "id" extra. The presenter's reply arrives in handleMessage. Code
 * 1 stores the bean in the data field, redraws every row through binDingView, then picks the
 * action buttons in initStatus and re-attaches their click handlers in EventListener. Each action
 * asks for confirmation through a TipsDialog that is built once and reused, then calls the
 * presenter. A reply with code 10 or 11 triggers a new refresh, so the page reloads after an
 * action.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderDetailsBean;
import com.evvatec.rentcar.mvp.presenter.ShopOderDetailsPresenter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
import com.evvatec.rentcar.widget.CheckTool;
import com.evvatec.rentcar.widget.TipsDialog;
import com.evvatec.rentcar.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Acts as the MVP view for ShopOderDetailsPresenter and as the refresh listener of its own
 * SmartRefreshLayout. All views below are bound by ButterKnife from activity_shop_oder_details.
 */
public class ShopOderDetailsActivity extends BaseActivity<ShopOderDetailsPresenter> implements IView, OnRefreshListener {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.tv_shep_name)
    TextView tvShepName;
    @BindView(R.id.tv_shep_price)
    TextView tvShepPrice;
    @BindView(R.id.tv_shep_type)
    TextView tvShepType;
    @BindView(R.id.tv_oder_type)
    TextView tv_oder_type;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.battery_type_user)
    TextView battery_type_user;
    @BindView(R.id.phone_tv_user)
    TextView phone_tv_user;
    /**
     * Despite its field name, this view is bound to tv_settlement_time and shows the installment
     * progress as paid count over total count.
     */
    @BindView(R.id.tv_settlement_time)
    TextView tv_purchasing_time;
    @BindView(R.id.tv_zc_num)
    TextView tv_zc_num_;
    @BindView(R.id.tv_order_without_rate)
    TextView tv_order_without_rate_;
    @BindView(R.id.tv_shep_without)
    TextView tv_shep_without;
    @BindView(R.id.tv_pd_num)
    TextView tv_pd_num_;
    @BindView(R.id.tv_antecedent_et)
    TextView tv_antecedent_et;
    @BindView(R.id.tv_rent_type)
    TextView tv_rent_type_;
    /**
     * The only trigger for loading the order: onRefresh is where the detail request is made, and
     * it fires on pull or through autoRefresh.
     */
    @BindView(R.id.swipe_Refresh)
    SmartRefreshLayout swipe_Refresh;
    @BindView(R.id.ll_rent_type)
    LinearLayout ll_rent_type;
    @BindView(R.id.ll_creat_time)
    LinearLayout ll_creat_time;
    @BindView(R.id.ll_flish_time)
    LinearLayout ll_flish_time;
    @BindView(R.id.tv_rent_time)
    TextView tv_rent_time_;
    @BindView(R.id.tv_lease_time)
    TextView tv_lease_time;
    @BindView(R.id.tv_car_type_time)
    TextView tv_car_type_time;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.lltv_lease_time)
    LinearLayout lltv_lease_time;
    @BindView(R.id.ll_lease_time)
    LinearLayout ll_lease_time;
    @BindView(R.id.tv_User_return_time)
    TextView tv_User_return_time;
    @BindView(R.id.tv_Mandatory_collection_time)
    TextView tv_Mandatory_collection_time;
    @BindView(R.id.tv_User_signing_time)
    TextView tv_User_signing_time;
    @BindView(R.id.llUserReturnTime)
    LinearLayout llUserReturnTime;
    @BindView(R.id.llMandatoryCollectionTime)
    LinearLayout llMandatoryCollectionTime;
    @BindView(R.id.llUserSigningTime)
    LinearLayout llUserSigningTime;
    @BindView(R.id.tvShopOderWithhold)
    TextView tvShopOderWithhold;
    @BindView(R.id.tvShopRefund)
    TextView tvShopRefund;
    @BindView(R.id.tvShopDebinding)
    TextView tvShopDebinding;
    @BindView(R.id.tvShopConfirmPick)
    TextView tvShopConfirmPick;
    @BindView(R.id.tv_shop_cancel)
    TextView tvShopCancel;
    @BindView(R.id.tv_forced_return)
    TextView tvForcedReturn;
    @BindView(R.id.tv_agree_return_car)
    TextView tvAgreeReturnCar;
    @BindView(R.id.tv_refuse_return_car)
    TextView tvRefuseReturnCar;
    @BindView(R.id.tvPaymentRecord)
    TextView tvPaymentRecord;
    @BindView(R.id.llPaymentRecord)
    LinearLayout llPaymentRecord;
    @BindView(R.id.llLastPayTime)
    LinearLayout llLastPayTime;
    @BindView(R.id.pay_last_time_tv)
    TextView pay_last_time_tv;
    /**
     * The bottom bar holding the action buttons. initStatus hides it for statuses with no action.
     */
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    /**
     * Picker for the order's installments, created on first use in showTool and reused after that.
     */
    private CheckTool checkTool;
    /**
     * The latest order bean from the presenter. It stays null until the first code-1 reply, and
     * onClick ignores taps while it is null.
     */
    private ShopOderDetailsBean data;
    /**
     * Each confirmation dialog below is created lazily on its first use and then kept for the life
     * of the activity.
     */
    private TipsDialog suerDialog;
    private TipsDialog tipsDialog;
    private TipsDialog ForcedReturnDialog;
    private TipsDialog AgreeReturnCarDialog;
    private TipsDialog RefuseReturnCarDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("商品订单详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());

        // Starts a refresh so the order loads on entry without a pull. It is the listener set on
        // the next line that actually sends the request.
        swipe_Refresh.autoRefresh();//第一次进入触发自动刷新
        swipe_Refresh.setOnRefreshListener(this);
        // The page shows a single order, so only pull-to-refresh is enabled.
        swipe_Refresh.setEnableLoadMore(false);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_oder_details;
    }

    @Override
    public ShopOderDetailsPresenter obtainPresenter() {
        return new ShopOderDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void handleMessage(Message message) {
        // Both spinners are stopped before the switch, so the refresh indicator ends whatever the
        // reply code is, including unknown codes that the switch ignores.
        Preconditions.checkNotNull(message);
        swipe_Refresh.finishLoadMore();
        swipe_Refresh.finishRefresh();

        switch (message.what) {
            case 1:
                // The bean is kept in a field because later click handlers and dialogs read its
                // id, shop_id, user_id and installments from it.
                data = (ShopOderDetailsBean) message.obj;
                binDingView(data);
                break;
            // Codes 10 and 11 both reload the order so the status and buttons reflect the action
            // just taken. Code 11 also shows a toast reading "operation succeeded".
            case 10:
                swipe_Refresh.autoRefresh();
                break;
            case 11:
                swipe_Refresh.autoRefresh();
                ToastUtils.show("操作成功");
                break;
        }
    }

    /**
     * Fills every row from the bean and then sets up the action buttons. Rows whose value is empty
     * are hidden rather than shown blank. The order matters: initStatus decides visibility before
     * EventListener attaches the handlers.
     */
    private void binDingView(ShopOderDetailsBean data) {
        tv_order_num.setText("订单号：" + data.getOrder_no());
        tv_car_num.setText(data.getStatus_text());
        tvShepName.setText(data.getGoods_title());
        tvShepPrice.setText("￥" + data.getGoods_price());
        tvShepType.setText(data.getGoods_type_text());
        tv_oder_type.setText(data.getType_text());

        // StringUtils.isEmpty treats both null and "" as empty, so a missing creation time hides
        // the whole row. The text is still set on the next line.
        if (StringUtils.isEmpty(data.getCreate_time())) ll_creat_time.setVisibility(View.GONE);
        else ll_creat_time.setVisibility(View.VISIBLE);
        tv_car_type_time.setText(data.getCreate_time());
        battery_type_user.setText(data.getNickname());
        phone_tv_user.setText(data.getMobile());

        tv_zc_num_.setText("￥" + data.getPrice());
        tv_order_without_rate_.setText("￥" + data.getService_price());
        tv_shep_without.setText("￥" + data.getContract_price());
        tv_pd_num_.setText(data.getPay_time());
        if (StringUtils.isEmpty(data.getComplete_time())) ll_flish_time.setVisibility(View.GONE);
        else ll_flish_time.setVisibility(View.VISIBLE);
        tv_antecedent_et.setText(data.getComplete_time());

        // The text is set before the visibility check. An empty code leaves the row hidden with
        // empty text.
        tv_rent_type_.setText(data.getErcode());
        if (StringUtils.isEmpty(data.getErcode())) ll_rent_type.setVisibility(View.GONE);
        else ll_rent_type.setVisibility(View.VISIBLE);

        if (StringUtils.isEmpty(data.getEnd_contract_time())) lltv_lease_time.setVisibility(View.GONE);
        else lltv_lease_time.setVisibility(View.VISIBLE);

        tv_rent_time_.setText("￥" + data.getTotal_price());
        tv_lease_time.setText(data.getEnd_contract_time());
        // Builds the installment progress from two counts. For example, already_count 3 and
        // all_count 12 give "3期/12期".
        tv_purchasing_time.setText(data.getAlready_count() + "期/" + data.getAll_count() + "期");

        // Orders of type 1 hide the lease-time row and the pay row. Every other type shows them.
        // The same type test also drives the payment-record and last-pay-time rows below.
        if (data.getType() == 1) {
            ll_lease_time.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
        } else {
            ll_lease_time.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.VISIBLE);
        }

        //用户还车时间
        if (StringUtils.isEmpty(data.getUser_over_time())) llUserReturnTime.setVisibility(View.GONE);
        else {
            llUserReturnTime.setVisibility(View.VISIBLE);
            tv_User_return_time.setText(data.getUser_over_time());
        }
        if (StringUtils.isEmpty(data.getForce_over_time()))
            llMandatoryCollectionTime.setVisibility(View.GONE);
        else {
            llMandatoryCollectionTime.setVisibility(View.VISIBLE);
            tv_Mandatory_collection_time.setText(data.getForce_over_time());
        }
        if (StringUtils.isEmpty(data.getContract_time())) llUserSigningTime.setVisibility(View.GONE);
        else {
            llUserSigningTime.setVisibility(View.VISIBLE);
            tv_User_signing_time.setText(data.getContract_time());
        }
        // Opening the payment record (onClick) and the installment picker (ll_lease_time) is only
        // reachable for non-type-1 orders, because their rows are hidden here otherwise.
        llPaymentRecord.setVisibility(data.getType() == 1 ? View.GONE : View.VISIBLE);

        //上次交款时间
        llLastPayTime.setVisibility(data.getType() == 1 ? View.GONE : View.VISIBLE);
        pay_last_time_tv.setText(data.getRent_end_time());

        //流程状态
        tvShopOderWithhold.setText(data.getFlow_status_text());

        //支付记录
        tvPaymentRecord.setText(data.getAlready_count());

        //订单状态
        initStatus(data);
        // Called on every bind, so the handlers are re-attached after each refresh. They read the
        // data field when clicked, so they act on the newest bean.
        EventListener();
    }

    /**
     * Maps the order status to which action buttons are visible. Each case sets the visibility of
     * every button it cares about, so nothing from a previous status carries over among those
     * buttons. Status 0 shows cancel. Status 1 shows either unbinding or confirm pickup. Statuses
     * 5 and 9 show forced return, and status 7 shows agree and refuse return. Statuses 2, 3, 6 and
     * 8, and any unlisted value, hide the bottom bar. Status 4 falls to default.
     */
    private void initStatus(ShopOderDetailsBean data) {
        switch (data.getStatus()) {
            case 0:
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.VISIBLE);
                tvForcedReturn.setVisibility(View.GONE);

                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                break;
            case 1:
                tvShopRefund.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                // Only one of the two buttons is visible: goods_type 2 gets the unbinding button,
                // and any other goods_type gets confirm pickup.
                if (data.getGoods_type() == 2) {//goods_type为2时显示解绑二维码
                    tvShopDebinding.setVisibility(View.VISIBLE);
                    tvShopConfirmPick.setVisibility(View.GONE);
                } else {
                    tvShopDebinding.setVisibility(View.GONE);
                    tvShopConfirmPick.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                break;
            case 3:
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                break;
            case 5:
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                break;
            case 7:
                tvAgreeReturnCar.setVisibility(View.VISIBLE);
                tvRefuseReturnCar.setVisibility(View.VISIBLE);
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                break;
            case 8:
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                break;
            case 9:
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.VISIBLE);
                break;
            default:
                tvAgreeReturnCar.setVisibility(View.GONE);
                tvRefuseReturnCar.setVisibility(View.GONE);
                tvShopRefund.setVisibility(View.GONE);
                tvShopDebinding.setVisibility(View.GONE);
                tvShopConfirmPick.setVisibility(View.GONE);
                tvShopCancel.setVisibility(View.GONE);
                tvForcedReturn.setVisibility(View.GONE);
                bottom_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Routes row taps to other screens. It returns early while no order has loaded yet, so ids are
     * never read from a null bean.
     */
    @OnClick({R.id.ll_type_user, R.id.ll_lease_time, R.id.llPaymentRecord, R.id.llShep})
    public void onClick(View view) {
        if (data == null) return;
        switch (view.getId()) {
            case R.id.llPaymentRecord:
                Intent intent = new Intent(mContext, OrderRenewActivity.class);
                // The id travels as a String, produced by concatenating with "", together with
                // type 2. The user and goods screens below instead receive the values as returned
                // by the bean's getters.
                intent.putExtra("id", "" + data.getId());
                intent.putExtra("type", 2);
                launchActivity(intent);
                break;
            case R.id.ll_lease_time:
                // Opens the installment picker rather than a new screen.
                showTool();
                break;
            case R.id.ll_type_user://用户详情
                Intent intent2 = new Intent(mContext, OrderUserInfoActivity.class);
                intent2.putExtra("userId", data.getUser_id());
                startActivity(intent2);
                break;
            case R.id.llShep://商品详情
                Intent intent1 = new Intent(mContext, ShopDataDetailsActivity.class);
                intent1.putExtra("id", data.getGoods_id());
                startActivity(intent1);
                break;
        }
    }

    /**
     * Opens the installment picker. It does nothing when the order has no installments, whether
     * the list is null or empty. The same CheckTool instance is refilled with the current list
     * every time, and its item callback is set again after show().
     */
    private void showTool() {
        if (data == null || data.getOrderNper() == null || data.getOrderNper().size() == 0) return;
        if (checkTool == null) checkTool = new CheckTool(this);
        checkTool.setData(data.getOrderNper());
        checkTool.show();

        checkTool.setOnItemClickListener(new CheckTool.IOnItemClickListener() {
            @Override
            public void item() {//去线下收款
                if (ShopOderDetailsActivity.this.tipsDialog == null) {
                    tipsDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "确定需要发起线下收款？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                            mPresenter.getOfflineCollection(Message.obtain(ShopOderDetailsActivity.this, "1"), "" + data.getId());
                        }
                    });
                }
                tipsDialog.show();
            }
        });
    }

    /**
     * Wires the seven action buttons. Each goes through KtClickListenerKt.singleClick with 500L as
     * its last argument. Cancel calls the presenter directly. Unbinding opens another screen. The
     * other five go through a confirmation dialog first.
     */
    private void EventListener() {
        KtClickListenerKt.singleClick(tvShopDebinding, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == 0) {
                    for (int i = 0; i < MainActivity.shopBeans.size(); i++) {
                        if (MainActivity.shopBeans.get(i).getId() == data.getShop_id()) {
                            id = MainActivity.shopBeans.get(i).getId();
                            name = MainActivity.shopBeans.get(i).getShop_name();
                        }
                    }
                }
                // Opens UpdateQrCodeActivity for this order, passing the id as a String plus
                // status 1.
                Intent intent1 = new Intent(ShopOderDetailsActivity.this, UpdateQrCodeActivity.class);
                intent1.putExtra("id", "" + data.getId());
                intent1.putExtra("status", 1);
                startActivity(intent1);
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvShopConfirmPick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suerCleaner(data.getId());
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvShopRefund, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outCleaner(data.getId(), data.getShop_id());
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvShopCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other actions, cancel has no confirmation step and sends the request
                // on the first tap.
                mPresenter.shopCancel(Message.obtain(ShopOderDetailsActivity.this, "1"), data.getId());
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvForcedReturn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suerForcedReturn(data.getId());
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvAgreeReturnCar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suerAgreeReturnCar(data.getId());
            }
        }, 500L);

        KtClickListenerKt.singleClick(tvRefuseReturnCar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suerRefuseReturnCar(data.getId());
            }
        }, 500L);
    }

    //是否确认取车
    private void suerCleaner(int id) {
        if (suerDialog == null) {
            suerDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "是否确认取车？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each dialog is dismissed before the presenter call, so it is not left on
                    // screen while the request runs.
                    suerDialog.dismiss();
                    mPresenter.confirmPick(Message.obtain(ShopOderDetailsActivity.this, "1"), id);
                }
            });
        }
        suerDialog.show();
    }

    //申请退款
    private void outCleaner(int id, int shopId) {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "确定要申请退款吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipsDialog.dismiss();
                    mPresenter.refundCleaner(Message.obtain(ShopOderDetailsActivity.this, "1"), id, shopId);
                }
            });
        }
        tipsDialog.show();
    }

    //确认结束订单
    private void suerForcedReturn(int id) {
        if (ForcedReturnDialog == null) {
            ForcedReturnDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "是否确认结束订单？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ForcedReturnDialog.dismiss();
                    mPresenter.shopForcedReturn(Message.obtain(ShopOderDetailsActivity.this, "1"), id);
                }
            });
        }
        ForcedReturnDialog.show();
    }

    //确认同意还车
    private void suerAgreeReturnCar(int id) {
        if (AgreeReturnCarDialog == null) {
            AgreeReturnCarDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "是否确认同意还车？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgreeReturnCarDialog.dismiss();
                    mPresenter.shopAgreeReturnCar(Message.obtain(ShopOderDetailsActivity.this, "1"), id);
                }
            });
        }
        AgreeReturnCarDialog.show();
    }

    //确认拒绝还车
    private void suerRefuseReturnCar(int id) {
        if (RefuseReturnCarDialog == null) {
            RefuseReturnCarDialog = new TipsDialog(ShopOderDetailsActivity.this, ShopOderDetailsActivity.this, "是否确认拒绝还车？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RefuseReturnCarDialog.dismiss();
                    mPresenter.shopRefuseReturnCar(Message.obtain(ShopOderDetailsActivity.this, "1"), id);
                }
            });
        }
        RefuseReturnCarDialog.show();
    }

    /**
     * The single place the order is requested. The id comes from the intent extra "id" and
     * defaults to 0 when the extra is missing. Every refresh reloads that same id, so pulling and
     * post-action reloads always show the order this screen was opened for.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getOderDetailsData(Message.obtain(this, "1"), getIntent().getIntExtra("id", 0));
    }
}
