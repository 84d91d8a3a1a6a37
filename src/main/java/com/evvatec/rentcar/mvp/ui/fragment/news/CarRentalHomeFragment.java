/*
 * Shows a rental dashboard of vehicle, order and income counts for either one day or one month,
 * where tapping a figure opens a filtered list or switches a tab. On every resume it shows a
 * progress dialog and asks StatisticsPresenter for four data sets. The results come back through
 * handleMessage, where message.what 2, 3 and 4 pick the period, summary and vehicle renderers. The
 * fields typeTime, dataTime, startTime and endTime hold the chosen period and are shared by the
 * fetch calls, the date picker and every click that opens a period-bound list, so they must be
 * updated before those run.
 */
package com.evvatec.rentcar.mvp.ui.fragment.news;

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
import com.evvatec.rentcar.mvp.model.api.bean.DataAllBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDayBean;
import com.evvatec.rentcar.mvp.presenter.StatisticsPresenter;
import com.evvatec.rentcar.mvp.ui.activity.CarManagerSearchAcitivty;
import com.evvatec.rentcar.mvp.ui.activity.MyBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.OderSearchActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Desc 车辆租赁首页
 */
public class CarRentalHomeFragment extends BaseFragment<StatisticsPresenter> implements IView {

    /**
     * Vehicle labels written only by initVehicleDataUI; some show the raw value, others a text
     * prefix added there.
     */
    TextView car_num_tv;
    TextView car_rent_tv;
    TextView car_mileage_warning;
    TextView car_fence_warning;
    TextView car_unline_tv;
    TextView car_idle_tv;
    TextView policyend_tv;
    TextView policywait_tv;
    TextView car_wait_tv;
    /**
     * Period mode: 1 means the single day in dataTime, and any other value (the code sets 2) means
     * the month range in startTime and endTime. It starts at 1 and is flipped only by the
     * llTimeSelect click.
     */
    private int typeTime = 1;
    private MyPopupWindow myPopupWindow;

    /**
     * Order and income labels: initSummaryDataUI fills the all-time order counts and
     * initTodayDataUI fills the period counts and income.
     */
    TextView order_without_tv;
    TextView order_ing_tv;
    TextView tvTodayTotalRevenue;
    TextView tvTodayRentalIncome;
    TextView tvTodayLiquidated;
    TextView tvTodayRenewalIncome;
    TextView tvTodayLeasedOrder;
    TextView tvTodayPaidOrder;
    TextView tvTodayDistributionOrder;
    TextView tvTodayCloseOrder;
    TextView tvWithholdingOder;
    TextView tvTodayRenewalOrder;
    TextView tvDefaultOrder;
    TextView tvUnbound;
    TextView tvLeasedOrder;
    TextView tvRenewalOder;
    /**
     * tvSelect and tvMonal name the current and the alternative period and change together on each
     * flip; earnings_time_tv shows the chosen day or month and is also set by the picker.
     */
    TextView tvSelect, tvMonal, earnings_time_tv;
    /**
     * Rebuilt on every tap of earnings_time_tv, so its columns match the mode at that moment.
     */
    private TimePickerView pvCustomLunar;
    /**
     * Day used for day-mode queries and as the seed for the month bounds; it starts as TimeUtils'
     * current short date when the fragment is constructed, is reset to it on every mode flip and
     * is replaced by the picker.
     */
    String dataTime = TimeUtils.INSTANCE.getDateShort();
    /**
     * First and last day of the selected month, set only on entering month mode or picking a
     * month; after returning to day mode they keep their old values but are not read.
     */
    private String startTime, endTime;

    public static CarRentalHomeFragment newInstance() {
        return new CarRentalHomeFragment();
    }


    /**
     * Passing false for attachToRoot lets the framework attach the returned view itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_rental_kt_home, container, false);
    }

    /**
     * Shows the starting day; earnings_time_tv must already reference a view by this point.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        earnings_time_tv.setText(dataTime);
    }

    /**
     * Builds the presenter from the app component reached through the hosting activity, so the
     * fragment must be attached when this runs.
     */
    @Override
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * A null message fails the Preconditions check before any toast is shown.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * Casts message.obj to the bean type that matches message.what, so an obj of another type for
     * a code would throw ClassCastException. Codes other than 2, 3 and 4 only close the dialog.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Runs for every reply, so with the four requests from onResume the first reply to arrive
        // closes the dialog.
        dismissProgressDialog(getActivity());
        switch (message.what) {
            case 2://加载今日数据
                initTodayDataUI((DataDayBean) message.obj);
                break;
            case 3://加载汇总数据
                initSummaryDataUI((DataAllBean) message.obj);
                break;
            case 4://加载车辆数据
                initVehicleDataUI((DataCarBean) message.obj);
                break;
        }
    }

    /**
     * A null bean or a null car section returns early, leaving the labels with their previous
     * text.
     */
    private void initVehicleDataUI(DataCarBean dataCarBean) {
        if (dataCarBean == null || dataCarBean.getCar() == null)
            return;
        DataCarBean.CarDTO car = dataCarBean.getCar();
        car_num_tv.setText(car.getAllCar());
        car_rent_tv.setText(car.getStatus2());//在租
        car_mileage_warning.setText(car.getTravel());//行程预警
        car_fence_warning.setText("围栏预警：" + car.getScope());//围栏
        car_unline_tv.setText(car.getOffline());//离线
        car_idle_tv.setText("闲置车辆：" + car.getStatus1());//闲置
        policyend_tv.setText("丢失车辆：" + car.getLoss_car());
        policywait_tv.setText("破损车辆：" + car.getDamaged_car());

    }

    /**
     * Fills the all-time order counts; a null bean leaves the labels unchanged.
     */
    private void initSummaryDataUI(DataAllBean dataAllBean) {
        if (dataAllBean == null)
            return;
        order_without_tv.setText(dataAllBean.getOrder_without());
        order_ing_tv.setText(dataAllBean.getOrder_close_without());
        tvDefaultOrder.setText(dataAllBean.getOrder_wy());
        tvUnbound.setText("未绑定车辆订单：" + dataAllBean.getOrder_noBindCar());
        tvLeasedOrder.setText(dataAllBean.getOrder_rent());
        tvRenewalOder.setText("续租订单：" + dataAllBean.getOrder_renew());


    }

    /**
     * Fills the order and income figures for whichever range was requested, one day or one month;
     * a null bean leaves the old figures in place.
     */
    private void initTodayDataUI(DataDayBean dataDayBean) {
        if (dataDayBean == null)
            return;
        tvTodayLeasedOrder.setText(dataDayBean.getDay_order1());
        tvTodayPaidOrder.setText(dataDayBean.getDay_order0());
        // Appending an empty string turns the value into text, so setText gets a CharSequence
        // whatever type the getter returns.
        tvTodayRenewalOrder.setText(dataDayBean.getDay_renew() + "");
        tvTodayDistributionOrder.setText("分销订单：" + dataDayBean.getDay_fen());
        tvTodayCloseOrder.setText(dataDayBean.getDay_end() + "");
        tvWithholdingOder.setText("非代扣订单：" + dataDayBean.getDay_no_7());
        tvTodayTotalRevenue.setText(dataDayBean.getAllPrice());
        tvTodayRentalIncome.setText(dataDayBean.getType1());
        tvTodayLiquidated.setText(dataDayBean.getType11());
        tvTodayRenewalIncome.setText(dataDayBean.getType12());


    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty; loading feedback uses showProgressDialog and dismissProgressDialog instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Refreshes all four data sets on every resume, including after returning from any screen
     * opened by OnClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog("请稍后", getActivity());
        mPresenter.messageCount(Message.obtain(this, "1"));
        mPresenter.getSummaryData(Message.obtain(this, "1"));
        // The period query follows the current mode, so a month selection is kept across resumes
        // as long as the fragment keeps its fields.
        if (typeTime == 1) {
            mPresenter.getTodayData(Message.obtain(this, "1"), dataTime, dataTime);
        } else {
            mPresenter.getTodayData(Message.obtain(this, "1"), startTime, endTime);
        }
        mPresenter.getVehicleData(Message.obtain(this, "1"));
    }


    /**
     * Routes a tapped view by id. The time toggle and picker change the period and refetch, list
     * entries open a search screen with filter extras, and tab entries post an event. Period-bound
     * entries pass dataTime as both startTime and endTime in day mode and the month bounds
     * otherwise.
     */
    public void OnClick(View view) {
        SharedPreferenceUtil.isFrist();
        switch (view.getId()) {
            case R.id.llTimeSelect://时间
                // Every flip restarts from the current date and discards any day or month chosen
                // in the picker.
                dataTime = TimeUtils.INSTANCE.getDateShort();
                if (typeTime == 1) {//当前是今日，点击后是当月数据
                    typeTime = 2;
                    // Bounds are derived from today's date, so entering month mode always shows
                    // the current month.
                    startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);//本月第一天
                    endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);//本月最后一天
                    tvSelect.setText("当月数据");
                    tvMonal.setText("今日");
                    earnings_time_tv.setText(TimeUtils.INSTANCE.getMonthShort());
                } else {
                    typeTime = 1;
                    tvSelect.setText("今日数据");
                    tvMonal.setText("当月");
                    earnings_time_tv.setText(dataTime);
                }
                // Only the period data is refetched, because the summary and vehicle requests take
                // no dates.
                showProgressDialog("请稍后", requireActivity());

                // typeTime is read after the flip, so the query uses the newly chosen mode.
                if (typeTime == 1) {
                    mPresenter.getTodayData(Message.obtain(this, "1"), dataTime, dataTime);
                } else {
                    mPresenter.getTodayData(Message.obtain(this, "1"), startTime, endTime);
                }


                break;
            // Posts the string under the show_car_fragment tag for whatever subscribes to that
            // tag; no screen is opened here.
            case R.id.llAllCarStatistics://全部车辆
                EventBus.getDefault().post("0", "show_car_fragment");
                break;
            case R.id.llOnRent://在租
                // The car search filter depends on which extra key is set: status for on-rent and
                // idle cars, car_status for offline, c_status for damaged and lost, and
                // safy_status for trip and fence warnings.
                Intent allCar = new Intent(mContext, CarManagerSearchAcitivty.class);
                allCar.putExtra("status", "2");
                startActivity(allCar);

                break;
            case R.id.llOffLine://离线车辆
                Intent offLline = new Intent(mContext, CarManagerSearchAcitivty.class);
                offLline.putExtra("car_status", "2");
                startActivity(offLline);
                break;
            case R.id.car_idle_tv://闲置车辆
                Intent idle_tv = new Intent(mContext, CarManagerSearchAcitivty.class);
                idle_tv.putExtra("status", "1");
                startActivity(idle_tv);
                break;
            // Income screens get an int type code. The codes 1, 11 and 12 match the getType1,
            // getType11 and getType12 figures on the tapped labels, and -2 is used for the total.
            case R.id.llTodayRentalIncome://今日租金收入
                Intent rentalIncome = new Intent(mContext, MyBalanceActivity.class);
                rentalIncome.putExtra("type", 1);
                if (typeTime == 1) {
                    rentalIncome.putExtra("endTime", dataTime);
                    rentalIncome.putExtra("startTime", dataTime);
                } else {
                    rentalIncome.putExtra("endTime", endTime);
                    rentalIncome.putExtra("startTime", startTime);
                }
                startActivity(rentalIncome);
                break;
            // Order entries set isSearch together with a status or type string and the period
            // bounds, so the list opens already filtered to the current day or month.
            case R.id.llTodayCloseOrder://今日结束订单
                Intent closeOrder = new Intent(mContext, OderSearchActivity.class);
                closeOrder.putExtra("status", "2");
                closeOrder.putExtra("isSearch", true);
                if (typeTime == 1) {
                    closeOrder.putExtra("endTime", dataTime);
                    closeOrder.putExtra("startTime", dataTime);
                } else {
                    closeOrder.putExtra("endTime", endTime);
                    closeOrder.putExtra("startTime", startTime);
                }
                startActivity(closeOrder);
                break;
            case R.id.llTodayTotalRevenue://今日总收入
                Intent totalRevenue = new Intent(mContext, MyBalanceActivity.class);
                totalRevenue.putExtra("type", -2);
                if (typeTime == 1) {
                    totalRevenue.putExtra("endTime", dataTime);
                    totalRevenue.putExtra("startTime", dataTime);
                } else {
                    totalRevenue.putExtra("endTime", endTime);
                    totalRevenue.putExtra("startTime", startTime);
                }
                startActivity(totalRevenue);
                break;
            case R.id.llTodayPaidOrder://今日付款订单
                Intent paidOrder = new Intent(mContext, OderSearchActivity.class);
                paidOrder.putExtra("status", "0");
                paidOrder.putExtra("isSearch", true);
                if (typeTime == 1) {
                    paidOrder.putExtra("endTime", dataTime);
                    paidOrder.putExtra("startTime", dataTime);
                } else {
                    paidOrder.putExtra("endTime", endTime);
                    paidOrder.putExtra("startTime", startTime);
                }
                startActivity(paidOrder);
                break;
            case R.id.llTodayLiquidated://今日赔偿
                Intent liquidated = new Intent(mContext, MyBalanceActivity.class);
                liquidated.putExtra("type", 11);
                if (typeTime == 1) {
                    liquidated.putExtra("endTime", dataTime);
                    liquidated.putExtra("startTime", dataTime);
                } else {
                    liquidated.putExtra("endTime", endTime);
                    liquidated.putExtra("startTime", startTime);
                }
                startActivity(liquidated);
                break;
            case R.id.llTodayRenewalIncome://今日续租收入
                Intent renewalIncome = new Intent(mContext, MyBalanceActivity.class);
                renewalIncome.putExtra("type", 12);
                if (typeTime == 1) {
                    renewalIncome.putExtra("endTime", dataTime);
                    renewalIncome.putExtra("startTime", dataTime);
                } else {
                    renewalIncome.putExtra("endTime", endTime);
                    renewalIncome.putExtra("startTime", startTime);
                }
                startActivity(renewalIncome);
                break;
            case R.id.policywait_tv://破损车辆
                Intent liquidated1 = new Intent(mContext, CarManagerSearchAcitivty.class);
                liquidated1.putExtra("c_status", "2");
                startActivity(liquidated1);
                break;
            case R.id.policyend_tv://丢失车辆
                Intent liquidated2 = new Intent(mContext, CarManagerSearchAcitivty.class);
                liquidated2.putExtra("c_status", "3");
                startActivity(liquidated2);
                break;
            case R.id.llTodayLeasedOrder://今日出租订单
                Intent leasedOrder = new Intent(mContext, OderSearchActivity.class);
                leasedOrder.putExtra("status", "1");
                leasedOrder.putExtra("isSearch", true);
                if (typeTime == 1) {
                    leasedOrder.putExtra("endTime", dataTime);
                    leasedOrder.putExtra("startTime", dataTime);
                } else {
                    leasedOrder.putExtra("endTime", endTime);
                    leasedOrder.putExtra("startTime", startTime);
                }
                startActivity(leasedOrder);
                break;
            case R.id.llTodayRenewalOrder://今日续租订单
                Intent renewalOrder = new Intent(mContext, OderSearchActivity.class);
                // The type extra here is a String, unlike the int type sent to the income screen,
                // so the receiver must read it with the matching getter.
                renewalOrder.putExtra("type", "3");
                renewalOrder.putExtra("isSearch", true);
                if (typeTime == 1) {
                    renewalOrder.putExtra("endTime", dataTime);
                    renewalOrder.putExtra("startTime", dataTime);
                } else {
                    renewalOrder.putExtra("endTime", endTime);
                    renewalOrder.putExtra("startTime", startTime);
                }
                startActivity(renewalOrder);
                break;
            case R.id.tvTodayDistributionOrder://今日分销订单
                Intent distributionOrder = new Intent(mContext, OderSearchActivity.class);
                distributionOrder.putExtra("type", "2");
                distributionOrder.putExtra("isSearch", true);
                if (typeTime == 1) {
                    distributionOrder.putExtra("endTime", dataTime);
                    distributionOrder.putExtra("startTime", dataTime);
                } else {
                    distributionOrder.putExtra("endTime", endTime);
                    distributionOrder.putExtra("startTime", startTime);
                }
                startActivity(distributionOrder);
                break;

            case R.id.llMileage://行程预警
                Intent mileage = new Intent(mContext, CarManagerSearchAcitivty.class);
                mileage.putExtra("safy_status", "2");
                startActivity(mileage);
                break;
            case R.id.car_fence_warning://围栏预警
                Intent fence = new Intent(mContext, CarManagerSearchAcitivty.class);
                fence.putExtra("safy_status", "1");
                startActivity(fence);
                break;
            case R.id.earnings_time_tv:
                initLunarPicker();
                break;
            // The order tab is chosen by the string payload: 1 unbound, 3 leased, 4 renewal, 5
            // on-overdue, 6 overdue and 7 default.
            case R.id.tvUnbound: //跳转未绑车辆
                EventBus.getDefault().post("1", "show_order_fragment");
                break;
            // nonWithholding takes the place of the status or type filter used by the other order
            // entries.
            case R.id.tvWithholdingOder: //跳转非代扣
                Intent intent = new Intent(mContext, OderSearchActivity.class);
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
            case R.id.tvRenewalOder: //跳转续租订单
                EventBus.getDefault().post("4", "show_order_fragment");
                break;
            case R.id.llLeasedOrder:
                EventBus.getDefault().post("3", "show_order_fragment");
                break;
            case R.id.llDefaultOrder://违约订单
                EventBus.getDefault().post("7", "show_order_fragment");
                break;
            case R.id.llBeOverdue://逾期订单
                EventBus.getDefault().post("6", "show_order_fragment");
                break;
            case R.id.llOnOverdue://在逾订单
                EventBus.getDefault().post("5", "show_order_fragment");
                break;
        }
    }


    /**
     * Builds and shows a picker that starts at the current date. The chosen date updates the
     * period fields and label and then refetches only the period data, following the same mode
     * rules as the llTimeSelect click.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();

        pvCustomLunar = new TimePickerBuilder(requireActivity(), (date, v) -> {
            // The picked date is formatted as yyyy-MM-dd so it can be sent as a day query and
            // passed to the month bound helpers.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            dataTime = formatter.format(date);
            // typeTime is read when the user confirms, not when the picker was built.
            if (typeTime != 1) {
                SimpleDateFormat formatterMonal = new SimpleDateFormat("yyyy-MM");
                String monalStr = formatterMonal.format(date);
                // Bounds come from the month of the picked date, while the label shows only
                // yyyy-MM.
                startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
                endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
                earnings_time_tv.setText(monalStr);
            } else {
                dataTime = formatter.format(date);
                earnings_time_tv.setText(dataTime);
            }

            showProgressDialog("请稍后", getActivity());
            if (typeTime == 1) {
                mPresenter.getTodayData(Message.obtain(this, "1"), dataTime, dataTime);
            } else {
                mPresenter.getTodayData(Message.obtain(this, "1"), startTime, endTime);
            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, typeTime == 1, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvCustomLunar.show();
    }
}
