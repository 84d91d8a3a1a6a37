/*
 * Shows a rental dashboard of order, vehicle, revenue and complaint figures, loaded through a
 * StatisticsPresenter whose replies come back as Message objects. onResume shows a progress dialog
 * and fires every request, and handleMessage routes each reply by its what code to one of four
 * methods that fill the bound TextViews. typeTime, dataTime, startTime and endTime are shared
 * state: typeTime 1 means a single day held in dataTime, and 2 means a month spanning startTime to
 * endTime. The mode toggle and the date picker change that state and call startRequest to reload
 * the date-bound figures. Taps on tiles either open search, complaint or balance screens with the
 * same range, or post EventBus events.
 */
package com.evvatec.rentcar.mvp.ui.fragment.newshome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.BusinessData;
import com.evvatec.rentcar.mvp.model.api.bean.DataAllBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDayBean;
import com.evvatec.rentcar.mvp.presenter.StatisticsPresenter;
import com.evvatec.rentcar.mvp.ui.activity.CarManagerSearchAcitivty;
import com.evvatec.rentcar.mvp.ui.activity.ComplaintListActivity;
import com.evvatec.rentcar.mvp.ui.activity.MyBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.OderSearchActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Presenter replies reach handleMessage because the fragment implements IView and passes itself as
 * the target of each Message.obtain call.
 */
public class CarRentalHomeFragment extends BaseFragment<StatisticsPresenter> implements IView {
    /**
     * Filled by initSummaryDataUI from getOrder_without; most views bound below are filled the
     * same way, each from one bean getter, and stay at their layout text until the matching reply
     * arrives.
     */
    @BindView(R.id.order_without_tv)
    TextView order_without_tv;
    @BindView(R.id.order_ing_tv)
    TextView order_ing_tv;
    @BindView(R.id.car_num_tv)
    TextView car_num_tv;
    @BindView(R.id.car_rent_tv)
    TextView car_rent_tv;
    @BindView(R.id.earnings_time_tv)
    TextView earnings_time_tv;
    @BindView(R.id.car_mileage_warning)
    TextView car_mileage_warning;
    @BindView(R.id.car_fence_warning)
    TextView car_fence_warning;
    @BindView(R.id.car_unline_tv)
    TextView car_unline_tv;
    @BindView(R.id.car_idle_tv)
    TextView car_idle_tv;
    @BindView(R.id.policywait_tv)
    TextView policywait_tv;
    @BindView(R.id.policyend_tv)
    TextView policyend_tv;
    /*在租订单*/
    @BindView(R.id.tvLeasedOrder)
    TextView tvLeasedOrder;
    /*未绑定车辆订单*/
    @BindView(R.id.tvUnbound)
    TextView tvUnbound;
    /*违约订单*/
    @BindView(R.id.tvDefaultOrder)
    TextView tvDefaultOrder;
    /*续租订单*/
    @BindView(R.id.tvRenewalOder)
    TextView tvRenewalOder;
    /**
     * Names the mode the toggle would switch to: the month label while in day mode, the today
     * label while in month mode.
     */
    @BindView(R.id.tvMonal)
    TextView tvMonal;
    /**
     * Names the current mode; set only by the llTimeSelect branch of OnClick.
     */
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    /*今日代付订单*/
    @BindView(R.id.tvTodayPaidOrder)
    TextView tvTodayPaidOrder;
    /*今日在租订单*/
    @BindView(R.id.tvTodayLeasedOrder)
    TextView tvTodayLeasedOrder;
    /*今日结束订单*/
    @BindView(R.id.tvTodayCloseOrder)
    TextView tvTodayCloseOrder;
    /*今日续租订单*/
    @BindView(R.id.tvTodayRenewalOrder)
    TextView tvTodayRenewalOrder;
    /*今日总营收*/
    @BindView(R.id.tvTodayTotalRevenue)
    TextView tvTodayTotalRevenue;
    /*今日租车收入*/
    @BindView(R.id.tvTodayRentalIncome)
    TextView tvTodayRentalIncome;
    /*今日清算收入*/
    @BindView(R.id.tvTodayLiquidated)
    TextView tvTodayLiquidated;
    /*今日续租收入*/
    @BindView(R.id.tvTodayRenewalIncome)
    TextView tvTodayRenewalIncome;
    /*支付宝投诉率*/
    @BindView(R.id.tvAli)
    TextView tvAli;
    /*全部投诉订单*/
    @BindView(R.id.tvAllComplaintOrders)
    TextView tvAllComplaintOrders;
    /*待回复投诉订单*/
    @BindView(R.id.tvToBeReplied)
    TextView tvToBeReplied;
    /**
     * Shows the completed complaint count after a text prefix and is also a tap target that opens
     * the complaint list with status "2".
     */
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    /*投诉订单比例*/
    @BindView(R.id.tvEmComplaintRate)
    TextView tvEmComplaintRate;
    /*合同违章比例*/
    @BindView(R.id.tvWithhold)
    TextView tvWithhold;
    /*异常投诉订单*/
    @BindView(R.id.tvReplied)
    TextView tvReplied;
    /*非代扣订单*/
    @BindView(R.id.tvWithholdingOder)
    TextView tvWithholdingOder;
    /*分销订单*/
    @BindView(R.id.tvTodayDistributionOrder)
    TextView tvTodayDistributionOrder;


    /**
     * Creates the fragment without arguments; its state comes from field initialisers and
     * initData, so there is no argument Bundle to read.
     */
    public static CarRentalHomeFragment newInstance() {
        CarRentalHomeFragment fragment = new CarRentalHomeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_car_rental_kt_home, container, false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //默认按月加载
        startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
        // Together with the line above, fills the month bounds used while typeTime is 2, its
        // starting value; dataTime is already set here because field initialisers run when the
        // fragment is constructed, before initData.
        endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
        // Parsing with the year-month pattern reads only the leading year and month of dataTime,
        // because DateFormat.parse(String) need not consume the whole text; formatting the result
        // back gives just year-month, the month-mode label. On ParseException the label keeps its
        // layout text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = format.parse(dataTime);
            String str = format.format(date);
            earnings_time_tv.setText(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Left empty: data reaches this view only through handleMessage.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty, like hideLoading; progress is shown with showProgressDialog in onResume, the
     * toggle and the picker, and dismissed in handleMessage.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public StatisticsPresenter obtainPresenter() {
        // Builds a new presenter from the app component of the hosting activity, so the fragment
        // must be attached when this runs.
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The dialog is dismissed on any reply, including codes with no case below, so it closes
        // with the first response even while other requests from the same batch are still pending.
        dismissProgressDialog(getActivity());
        // Codes 2 to 5 carry the day or month figures, the order summary, the vehicle summary and
        // the complaint business data; each cast relies on the presenter putting the matching bean
        // in obj, and any other code only dismisses the dialog.
        switch (message.what) {
            case 2:
                initTodayDataUI((DataDayBean) message.obj);
                break;
            case 3:/*获取车辆订单统计*/
                initSummaryDataUI((DataAllBean) message.obj);
                break;
            case 4:/*汇总车辆信息*/
                initVehicleDataUI((DataCarBean) message.obj);
                break;
            case 5:/*业务数据*/
                initComplaintOrders((BusinessData) message.obj);
                break;
        }
    }

    /**
     * Month bounds from TimeUtils, used while typeTime is 2; set in initData, by the toggle when
     * it enters month mode and by the picker in month mode.
     */
    private String startTime, endTime;
    /**
     * Selected day, used while typeTime is 1 and as the reference date for month bounds; it starts
     * as the value of getDateShort when the fragment is constructed and is reset to the current
     * day on every toggle.
     */
    String dataTime = TimeUtils.INSTANCE.getDateShort();

    /**
     * Unlike the other three fill methods it has no null check, so data and its getOrderComplain()
     * must be present.
     */
    private void initComplaintOrders(BusinessData data) {
        tvAllComplaintOrders.setText(data.getOrderComplain().getAllstatus());
        tvToBeReplied.setText(data.getOrderComplain().getStatus0());
        tvReplied.setText(data.getOrderComplain().getStatus1());
        tvCompleted.setText("已完成投诉订单：" + data.getOrderComplain().getStatus2());
        //投诉比例
        try {
            // All three rates are parsed inside one try: if getComplainRate returns text that is
            // not a number, the exception is thrown before any rate text is set, so none of the
            // three rate views changes on that reply. A rate above 0.5 is shown red and any other
            // grey; "0.6" gives red, while "0.5" is not greater than 0.5 and stays grey.
            if (Double.parseDouble(data.getOrderComplain().getComplainRate()) > 0.5) {
                tvEmComplaintRate.setTextColor(Color.parseColor("#F94A58"));
            } else {
                tvEmComplaintRate.setTextColor(Color.parseColor("#ff666666"));
            }
            tvEmComplaintRate.setText(data.getOrderComplain().getComplainRate());
            if (Double.parseDouble(data.getOrderComplain().getComplainContractRate()) > 0.5) {
                tvWithhold.setTextColor(Color.parseColor("#F94A58"));
            } else {
                tvWithhold.setTextColor(Color.parseColor("#ff666666"));
            }
            tvWithhold.setText(data.getOrderComplain().getComplainContractRate());
            if (Double.parseDouble(data.getOrderComplain().getComplainAlipayRate()) > 0.5) {
                tvAli.setTextColor(Color.parseColor("#F94A58"));
            } else {
                tvAli.setTextColor(Color.parseColor("#ff666666"));
            }
            tvAli.setText(data.getOrderComplain().getComplainAlipayRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early on a null bean and also skips all updates when getCar() is null, leaving the
     * previous vehicle figures on screen.
     */
    private void initVehicleDataUI(DataCarBean carBean) {
        if (carBean == null) {
            return;
        }
        if (carBean.getCar() != null) {
            DataCarBean.CarDTO vehicleInfo = carBean.getCar();
            car_num_tv.setText(vehicleInfo.getAllCar());
            car_rent_tv.setText(vehicleInfo.getStatus2());
            car_mileage_warning.setText(vehicleInfo.getTravel());//里程预警
            // Only the fence, idle, lost and damaged counts get a text prefix here; the other
            // vehicle views are set to the bare value.
            car_fence_warning.setText("围栏预警：" + vehicleInfo.getScope());//围栏预警
            car_unline_tv.setText(vehicleInfo.getOffline());
            car_idle_tv.setText("闲置车辆：" + vehicleInfo.getStatus1());
            policyend_tv.setText("丢失车辆：" + vehicleInfo.getLoss_car());
            policywait_tv.setText("破损车辆：" + vehicleInfo.getDamaged_car());
        }
    }

    /*获取车辆订单统计*/
    private void initSummaryDataUI(DataAllBean mSummaryOrderData) {
        // A null reply leaves the previous counts in place.
        if (mSummaryOrderData == null) {
            return;
        }
        order_without_tv.setText(mSummaryOrderData.getOrder_without());
        // order_ing_tv is filled from getOrder_close_without.
        order_ing_tv.setText(mSummaryOrderData.getOrder_close_without());
        tvDefaultOrder.setText(mSummaryOrderData.getOrder_wy());
        tvUnbound.setText("未绑定车辆订单：" + mSummaryOrderData.getOrder_noBindCar());
        tvLeasedOrder.setText(mSummaryOrderData.getOrder_rent());
        tvRenewalOder.setText("续租订单：" + mSummaryOrderData.getOrder_renew());
    }

    /*获取车辆订今日数据*/
    private void initTodayDataUI(DataDayBean mTodayData) {
        // A null reply leaves the previous day or month figures in place.
        if (mTodayData == null) {
            return;
        }
        tvTodayLeasedOrder.setText(mTodayData.getDay_order1());
        tvTodayPaidOrder.setText(mTodayData.getDay_order0());
        // Concatenating with an empty string turns whatever getDay_renew returns into text for
        // setText, so any null would appear as the word null; the close count two lines down is
        // handled the same way.
        tvTodayRenewalOrder.setText(mTodayData.getDay_renew() + "");
        tvTodayDistributionOrder.setText("分销订单：" + mTodayData.getDay_fen());
        tvTodayCloseOrder.setText(mTodayData.getDay_end() + "");
        tvWithholdingOder.setText("非代扣订单：" + mTodayData.getDay_no_7());
        tvTodayTotalRevenue.setText(mTodayData.getAllPrice());
        tvTodayRentalIncome.setText(mTodayData.getType1());
        tvTodayLiquidated.setText(mTodayData.getType11());
        tvTodayRenewalIncome.setText(mTodayData.getType12());
    }

    @Override
    public void onResume() {
        // Every return to this fragment reloads all panels with the current typeTime and date
        // state, so a chosen mode and date survive visits to the detail screens.
        super.onResume();
        showProgressDialog("请稍后", getActivity());
        mPresenter.messageCount(Message.obtain(this, "1"));
        mPresenter.getSummaryData(Message.obtain(this, "1"));
        // startRequest is the only call here that depends on the selected range; the message
        // count, summary and vehicle requests take no dates.
        startRequest();
        mPresenter.getVehicleData(Message.obtain(this, "1"));//获取车辆
    }

    @OnClick({R.id.lleml, R.id.llTodayLeasedOrder, R.id.llTodayRenewalOrder, R.id.llTodayTotalRevenue, R.id.llTodayRentalIncome, R.id.llTodayLiquidated, R.id.llTodayRenewalIncome, R.id.llTodayPaidOrder, R.id.llTodayCloseOrder,
            R.id.car_fence_warning, R.id.car_idle_tv, R.id.policywait_tv, R.id.policyend_tv,
            R.id.earnings_time_tv, R.id.llTimeSelect, R.id.tvCompleted,
            R.id.llBeOverdue, R.id.llDHFDDS, R.id.llTSDDS, R.id.llDefaultOrder, R.id.llOnRent, R.id.llLeasedOrder, R.id.llOffLine, R.id.tvUnbound,
            R.id.llAllCarStatistics, R.id.llMileage, R.id.llzfbtsl, R.id.llOnOverdue, R.id.llYHFDD, R.id.tvRenewalOder, R.id.tvWithholdingOder,
            R.id.tvWithhold, R.id.tvTodayDistributionOrder})
    public void OnClick(View view) {
        // Screens opened below get startTime and endTime as plain date strings without a time of
        // day: in day mode both equal dataTime, in month mode they are the month bounds.
        Intent intent;
        SharedPreferenceUtil.isFrist();
        switch (view.getId()) {
            case R.id.tvWithholdingOder:/*非代扣订单*/
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("nonWithholding", true);
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.tvUnbound:
                // Order tiles post a string code under the tag show_order_fragment for a
                // subscriber to switch views; the codes posted here are 1, 3, 4, 5, 6 and 7, and
                // the all-car tile posts "0" under show_car_fragment.
                EventBus.getDefault().post("1", "show_order_fragment");
                break;
            case R.id.llOnOverdue:
                EventBus.getDefault().post("5", "show_order_fragment");
                break;
            case R.id.llBeOverdue:
                EventBus.getDefault().post("6", "show_order_fragment");
                break;
            case R.id.tvRenewalOder:
                EventBus.getDefault().post("4", "show_order_fragment");
                break;
            case R.id.llLeasedOrder:
                EventBus.getDefault().post("3", "show_order_fragment");
                break;
            case R.id.llAllCarStatistics:
                EventBus.getDefault().post("0", "show_car_fragment");
                break;
            case R.id.llMileage:
                // Vehicle tiles open CarManagerSearchAcitivty with one filter extra: safy_status 2
                // or 1 for the mileage or fence tile, status 2 or 1 for the rented or idle tile,
                // car_status 2 for offline, c_status 2 or 3 for the damaged or lost tile.
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("safy_status", "2");
                startActivity(intent);
                break;
            case R.id.llOnRent:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("status", "2");
                startActivity(intent);
                break;
            case R.id.car_fence_warning:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("safy_status", "1");
                startActivity(intent);
                break;
            case R.id.llOffLine:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("car_status", "2");
                startActivity(intent);
                break;
            case R.id.car_idle_tv:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
            case R.id.policywait_tv:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("c_status", "2");
                startActivity(intent);
                break;
            case R.id.policyend_tv:
                intent = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent.putExtra("c_status", "3");
                startActivity(intent);
                break;
            case R.id.earnings_time_tv:
                // Opens the picker at the granularity of the current mode: a year-month picker in
                // month mode, a full date in day mode.
                initLunarPicker();
                break;
            case R.id.llTimeSelect:
                // Each toggle first resets dataTime to the current day, discarding any picked
                // date, before switching mode.
                dataTime = TimeUtils.INSTANCE.getDateShort();
                // Going from day to month mode recomputes the current month's bounds; going from
                // month to day mode leaves startTime and endTime at their old values, which day
                // mode does not read.
                if (typeTime == 1) {
                    typeTime = 2;
                    startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
                    endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
                    tvSelect.setText("当月数据");
                    tvMonal.setText("今日");
                    earnings_time_tv.setText(TimeUtils.INSTANCE.getMonthShort());
                } else {
                    typeTime = 1;
                    tvSelect.setText("今日数据");
                    tvMonal.setText("当月");
                    earnings_time_tv.setText(dataTime);
                }
                // requireActivity throws if the fragment is no longer attached when the toggle is
                // tapped.
                showProgressDialog("请稍后", requireActivity());
                startRequest();
                break;
            case R.id.llDefaultOrder:/*违约订单*/
                EventBus.getDefault().post("7", "show_order_fragment");
                break;
            case R.id.llDHFDDS:/*待回复投诉订单*/
                // Complaint tiles open ComplaintListActivity with status "0", "1" or "2" for the
                // waiting, abnormal and completed lists, plus the same date range as the
                // dashboard.
                intent = new Intent(mContext, ComplaintListActivity.class);
                intent.putExtra("status", "0");
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llYHFDD:/*异常投诉订单*/
                intent = new Intent(mContext, ComplaintListActivity.class);
                intent.putExtra("status", "1");
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.tvCompleted:/*已处理投诉订单*/
                intent = new Intent(mContext, ComplaintListActivity.class);
                intent.putExtra("status", "2");
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            // These four cases fall through to one branch that passes an empty status, so all four
            // tiles open the same unfiltered list.
            case R.id.llTSDDS:/*全部投诉订单*/
            case R.id.llzfbtsl:/*支付宝投诉率*/
            case R.id.lleml:/*合同违章率*/
            case R.id.tvWithhold:/*合同违章数*/
                intent = new Intent(mContext, ComplaintListActivity.class);
                intent.putExtra("status", "");
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayPaidOrder:/*代付订单数*/
                // Order tiles open OderSearchActivity with isSearch true and either a status of
                // "0", "1" or "2" or a type of "3" or "2"; the non-withholding tile above instead
                // sets the nonWithholding flag.
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("status", "0");
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayLeasedOrder:/*租车统计*/
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("status", "1");
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayRenewalOrder:/*续租订单*/
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.tvTodayDistributionOrder:/*分销订单*/
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayCloseOrder:/*结束订单数*/
                intent = new Intent(mContext, OderSearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("isSearch", true);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayTotalRevenue:/*营收*/
                intent = new Intent(mContext, MyBalanceActivity.class);
                // Revenue tiles open MyBalanceActivity with an int type extra: -2 for the total
                // tile, and 1, 11 and 12 for the tiles that show getType1, getType11 and
                // getType12.
                intent.putExtra("type", -2);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayRentalIncome:/*租车收入*/
                intent = new Intent(mContext, MyBalanceActivity.class);
                intent.putExtra("type", 1);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayLiquidated:/*清算收入*/
                intent = new Intent(mContext, MyBalanceActivity.class);
                intent.putExtra("type", 11);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;
            case R.id.llTodayRenewalIncome:/*续租收入*/
                intent = new Intent(mContext, MyBalanceActivity.class);
                intent.putExtra("type", 12);
                if (typeTime == 1) {
                    intent.putExtra("endTime", dataTime);
                    intent.putExtra("startTime", dataTime);
                } else {
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("startTime", startTime);
                }
                startActivity(intent);
                break;

        }
    }

    /**
     * Replaced by a new picker on each tap of the date label.
     */
    private TimePickerView pvCustomLunar;
    private MyPopupWindow myPopupWindow;

    /**
     * 1 selects single-day mode and 2 month mode; it starts at 2 to match the month bounds set in
     * initData.
     */
    private int typeTime = 2;

    /**
     * Builds a fresh picker each time, opening on the current time rather than on the selected
     * date, with the day column shown only in day mode.
     */
    private void initLunarPicker() {
        Calendar mCalendar = Calendar.getInstance();
        pvCustomLunar = new TimePickerBuilder(requireActivity(), (date, v) -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // dataTime always takes the full picked day; in month mode it is only the reference
            // for the month bounds, so the bounds cover the whole picked month whatever day the
            // picker holds.
            dataTime = format.format(date);
            if (typeTime != 1) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
                String str = format1.format(date);
                startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
                endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
                earnings_time_tv.setText(str);
            } else {
                // In day mode the label and dataTime get the same year-month-day text already
                // stored above.
                SimpleDateFormat tempDate = new SimpleDateFormat("yyyy-MM-dd");
                String str = tempDate.format(date);
                dataTime = str;
                earnings_time_tv.setText(str);
            }
            // The confirm callback reloads only the date-bound figures; the summary and vehicle
            // panels are left as they are.
            showProgressDialog("请稍后", getActivity());
            startRequest();
        })
                .setDate(mCalendar)

                .setType(new boolean[]{true, true, typeTime == 1 ? true : false, false, false, false})//设置可选年月日
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvCustomLunar.show();

    }

    /**
     * Both requests get the same range with times appended: in day mode a dataTime D becomes D
     * 00:00:00 to D 23:59:59, in month mode startTime 00:00:00 to endTime 23:59:59, so both ends
     * cover whole days.
     */
    private void startRequest() {
        if (typeTime == 1) {
            mPresenter.getTodayData(Message.obtain(this, "1"), dataTime + " 00:00:00", dataTime + " 23:59:59");
            mPresenter.businessDataMonthNew(Message.obtain(this, "1"), dataTime + " 00:00:00", dataTime + " 23:59:59");
        } else {
            mPresenter.getTodayData(Message.obtain(this, "1"), startTime + " 00:00:00", endTime + " 23:59:59");
            mPresenter.businessDataMonthNew(Message.obtain(this, "1"), startTime + " 00:00:00", endTime + " 23:59:59");
        }
    }
}
