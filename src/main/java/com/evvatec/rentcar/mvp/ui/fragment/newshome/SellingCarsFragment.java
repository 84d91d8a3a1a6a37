/*
 * Shows the selling-cars dashboard. Period figures come from toDayData and overall figures from
 * summaryData, both requested through the presenter and handed back to handleMessage, which
 * dispatches on message.what. A mode flag switches between a single day and a whole month: day
 * mode passes dataTime as both ends of the range, month mode passes startTime to endTime. A tile
 * click either posts an order code under the "show_shop_order" tag or opens a list screen with the
 * current range as extras. The date label opens a picker whose columns follow the mode, and a
 * chosen date starts a new query.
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
import com.evvatec.rentcar.mvp.model.api.bean.SummaryDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToDayHomeBean;
import com.evvatec.rentcar.mvp.presenter.SellingPresenter;
import com.evvatec.rentcar.mvp.ui.activity.MyBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.SearchShopOderActivity;
import com.evvatec.rentcar.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class SellingCarsFragment extends BaseFragment<SellingPresenter> implements IView {
    TextView earnings_time_tv;
    TextView tvSelect;
    TextView tvMonal;
    TextView order_without_tv;
    TextView order_ing_tv;
    TextView tvLeasedOrder;
    TextView tvDefaultOrder;
    TextView tvRenewalOder;
    TextView tvUnbound;
    private TimePickerView pvCustomLunar;//时间选择器
    /**
     * 1 means day mode and any other value means month mode; every query and every range extra
     * branches on it.
     */
    private int typeTime = 1; //1 天选择 2月选择
    /**
     * Evaluated once when the fragment instance is created; in both modes it holds a full
     * yyyy-MM-dd style date, never only a month.
     */
    String dataTime = TimeUtils.INSTANCE.getDateShort();
    /**
     * startTime and endTime are assigned only on entering month mode or picking a date in it, so
     * they stay null until then.
     */
    private String startTime;
    private String endTime;
    TextView tvTodayLeasedOrder;
    TextView tvTodayPaidOrder;
    TextView tvTodayRenewalOrder;
    TextView tvTodayDistributionOrder;
    TextView tvTodayCloseOrder;
    TextView tvWithholdingOder;
    TextView tvTodayTotalRevenue;
    TextView tvTodayRentalIncome;
    TextView tvTodayLiquidated;

    public static SellingCarsFragment newInstance() {
        return new SellingCarsFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selling_cars_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only sets the label; data is loaded in onResume.
        earnings_time_tv.setText(dataTime);
    }

    @Override
    public SellingPresenter obtainPresenter() {
        return new SellingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume with the range of the current mode, and always refreshes the
        // summary as well.
        if (typeTime == 1) {
            mPresenter.toDayData(Message.obtain(this, "1"), dataTime, dataTime);
        } else {
            mPresenter.toDayData(Message.obtain(this, "1"), startTime, endTime);
        }
        mPresenter.summaryData(Message.obtain(this, "1"));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llLeasedOrder: //定金订单
                // Order codes are strings posted under the "show_shop_order" tag; what each code
                // selects is decided by the subscribers.
                EventBus.getDefault().post("4", "show_shop_order");
                break;
            case R.id.llDefaultOrder: //租金订单
                Intent intent = new Intent(mContext, SearchShopOderActivity.class);
                // Day mode sends the same date as start and end; month mode sends the month
                // bounds. Several cases below repeat this branch.
                if (typeTime == 1) {
                    intent.putExtra("startTime",dataTime);
                    intent.putExtra("endTime",dataTime);
                }else {
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("endTime",endTime);
                }
                // The "type" extra here is a String, while the MyBalanceActivity cases below pass
                // an int "type".
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.llOnOverdue: //在逾期
                EventBus.getDefault().post("9", "show_shop_order");
                break;
            case R.id.llBeOverdue: //待处理逾期
                EventBus.getDefault().post("8", "show_shop_order");
                break;
            case R.id.llTimeSelect:
                // Entering month mode resets dataTime to today and derives the first and last day
                // of today's month from it, dropping any date picked earlier.
                if (typeTime == 1) {
                    typeTime = 2;
                    dataTime = TimeUtils.INSTANCE.getDateShort();
                    startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
                    endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
                    tvSelect.setText("当月数据");
                    tvMonal.setText("今日");
                    earnings_time_tv.setText(TimeUtils.INSTANCE.getMonthShort());
                } else {
                    // Back to day mode always means today; startTime and endTime keep their old
                    // values but are unused until month mode is entered again.
                    typeTime = 1;
                    dataTime = TimeUtils.INSTANCE.getDateShort();
                    tvSelect.setText("今日数据");
                    tvMonal.setText("当月");
                    earnings_time_tv.setText(dataTime);
                }
                // The dialog is dismissed in handleMessage when the reply arrives.
                showProgressDialog("请稍后", requireActivity());
                if (typeTime == 1) {
                    mPresenter.toDayData(Message.obtain(this, "1"), dataTime,dataTime);
                } else {
                    mPresenter.toDayData(Message.obtain(this, "1"), startTime,endTime);
                }

                break;
            // This case and the next post the same code "0".
            case R.id.llTodayLeasedOrder: //今日租赁/分销订单
                EventBus.getDefault().post("0", "show_shop_order");
                break;
            case R.id.llTodayPaidOrder:
                EventBus.getDefault().post("0", "show_shop_order");
                break;
            case R.id.llTodayRenewalOrder: //今日续费订单
            // The case labels fall through, so the tile and the text open the same filtered list.
            case R.id.tvRenewalOder:
                Intent intent1 = new Intent(mContext, SearchShopOderActivity.class);
                if (typeTime == 1) {
                    intent1.putExtra("startTime",dataTime);
                    intent1.putExtra("endTime",dataTime);
                }else {
                    intent1.putExtra("startTime",startTime);
                    intent1.putExtra("endTime",endTime);
                }
                intent1.putExtra("special_type", "3");
                startActivity(intent1);
                break;
            case R.id.tvTodayDistributionOrder: //今日分销订单
                Intent intent2 = new Intent(mContext, SearchShopOderActivity.class);
                if (typeTime == 1) {
                    intent2.putExtra("startTime",dataTime);
                    intent2.putExtra("endTime",dataTime);
                }else {
                    intent2.putExtra("startTime",startTime);
                    intent2.putExtra("endTime",endTime);
                }
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
            case R.id.llTodayCloseOrder: //完成订单
            case R.id.tvWithholdingOder:
                EventBus.getDefault().post("5", "show_shop_order");
                break;
            case R.id.llTodayTotalRevenue: //今日收益
            case R.id.llTodayRentalIncome:
                Intent intent7 = new Intent(mContext, MyBalanceActivity.class);
                // Two int type codes (-2 here, 12 below) pick what MyBalanceActivity shows for the
                // same range.
                intent7.putExtra("type",-2);
                if (typeTime == 1) {
                    intent7.putExtra("startTime",dataTime);
                    intent7.putExtra("endTime",dataTime);
                }else {
                    intent7.putExtra("startTime",startTime);
                    intent7.putExtra("endTime",endTime);
                }
                startActivity(intent7);
                break;
            case R.id.llTodayLiquidated: //清算金额
                Intent intent8 = new Intent(mContext, MyBalanceActivity.class);
                intent8.putExtra("type",12);
                if (typeTime == 1) {
                    intent8.putExtra("startTime",dataTime);
                    intent8.putExtra("endTime",dataTime);
                }else {
                    intent8.putExtra("startTime",startTime);
                    intent8.putExtra("endTime",endTime);
                }
                startActivity(intent8);
                break;
            case R.id.tvUnbound: //未绑定车辆订单
                Intent intent9 = new Intent(mContext, SearchShopOderActivity.class);
                if (typeTime == 1) {
                    intent9.putExtra("startTime",dataTime);
                    intent9.putExtra("endTime",dataTime);
                }else {
                    intent9.putExtra("startTime",startTime);
                    intent9.putExtra("endTime",endTime);
                }
                intent9.putExtra("special_type", "4");
                startActivity(intent9);
                break;
            case R.id.earnings_time_tv:
                // A new picker is built on each click, so its columns match the mode at that
                // moment.
                initLunarPicker();
                break;
        }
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
        // Dismissed before the switch, so a reply with any what value closes the dialog.
        dismissProgressDialog(requireActivity());
        switch (message.what) {
            case 1:
                // Unchecked cast: an obj of another type would throw ClassCastException.
                initToDay((ToDayHomeBean) message.obj);
                break;
            case 2:
                initSummary((SummaryDataBean) message.obj);
                break;
        }
    }

    private void initToDay(ToDayHomeBean data) {
        tvTodayLeasedOrder.setText(data.getDay_all_order());
        tvTodayPaidOrder.setText(data.getDay_new_order());
        tvTodayRenewalOrder.setText(data.getDay_renew());
        // Some values get a text prefix; the rest are set as they arrive from the bean.
        tvTodayDistributionOrder.setText("一口价订单："+data.getDay_one_order());
        tvTodayCloseOrder.setText(data.getDay_end());
        tvWithholdingOder.setText("完成订单："+data.getDay_complete());
        tvTodayTotalRevenue.setText(data.getAllPrice());
        tvTodayRentalIncome.setText(data.getType6());
        tvTodayLiquidated.setText(data.getType13());
    }

    private void initSummary(SummaryDataBean data) {
        order_without_tv.setText(data.getOrder_without());
        order_ing_tv.setText(data.getOrder_close_without());
        tvDefaultOrder.setText(data.getType2());
        tvUnbound.setText("未绑定车辆订单："+data.getOrder_noBindCar());
        tvLeasedOrder.setText(data.getOrder_back());
        tvRenewalOder.setText("续费订单："+data.getOrder_renew());
    }

    //选择时间
    private void initLunarPicker() {
        // The picker opens on the current system date, not on the date last chosen.
        Calendar selectedDate = Calendar.getInstance();
        pvCustomLunar = new TimePickerBuilder(requireActivity(), (date, v) -> {//选中事件回调
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The field always receives the full date first, so month mode can compute its bounds
            // from it.
            dataTime = dateFormat.format(date);
            if (typeTime != 1) {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM");
                // This local shadows the field and holds only year-month for the label, while the
                // month bounds use this.dataTime, the full date.
                String dataTime = s.format(date);
                startTime = TimeUtils.INSTANCE.getMonthFirst(this.dataTime);
                endTime = TimeUtils.INSTANCE.getMonthEnd(this.dataTime);
                earnings_time_tv.setText(dataTime);
            } else {
                dataTime = dateFormat.format(date);
                earnings_time_tv.setText(dataTime);
            }
            showProgressDialog("请稍后", getActivity());
            if (typeTime == 1) {
                mPresenter.toDayData(Message.obtain(this, "1"), dataTime,dataTime);
            } else {
                mPresenter.toDayData(Message.obtain(this, "1"), startTime,endTime);
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setType(new boolean[]{true, true, typeTime == 1, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvCustomLunar.show();
    }
}
