/*
 * Shows the selling report: order counts and income for a day or a month, fetched through
 * SellingPresenter and written into the bound TextViews. initData shows dataTime and calls load().
 * load() asks for the ranged figures with toDayData and the summary with summaryData, and the
 * replies come back through handleMessage. typeTime, dataTime, startTime and endTime are the
 * shared state. A click on llTimeSelect toggles between day and month mode, and a click on
 * earnings_time_tv opens a date picker; both rewrite that state before reloading, and an
 * "upSwitch" event reloads with the current range.
 */
package com.evvatec.rentcar.mvp.ui.fragment.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.SummaryDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToDayHomeBean;
import com.evvatec.rentcar.mvp.presenter.SellingPresenter;
import com.evvatec.rentcar.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 数据报表 - 售车: 按日 / 按月的订单与收入统计
 */
public class ReportSellingCarsFragment extends BaseFragment<SellingPresenter> implements IView {
    @BindView(R.id.earnings_time_tv)
    TextView earnings_time_tv;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvMonal)
    TextView tvMonal;
    @BindView(R.id.tvTodayLeasedOrder)
    TextView tvTodayLeasedOrder;
    @BindView(R.id.tvTodayPaidOrder)
    TextView tvTodayPaidOrder;
    @BindView(R.id.tvTodayRenewalOrder)
    TextView tvTodayRenewalOrder;
    @BindView(R.id.tvTodayDistributionOrder)
    TextView tvTodayDistributionOrder;
    @BindView(R.id.tvTodayCloseOrder)
    TextView tvTodayCloseOrder;
    @BindView(R.id.tvWithholdingOder)
    TextView tvWithholdingOder;
    @BindView(R.id.tvTodayTotalRevenue)
    TextView tvTodayTotalRevenue;
    @BindView(R.id.tvTodayRentalIncome)
    TextView tvTodayRentalIncome;
    @BindView(R.id.tvTodayLiquidated)
    TextView tvTodayLiquidated;
    @BindView(R.id.order_without_tv)
    TextView order_without_tv;
    @BindView(R.id.order_ing_tv)
    TextView order_ing_tv;
    @BindView(R.id.tvDefaultOrder)
    TextView tvDefaultOrder;
    @BindView(R.id.tvUnbound)
    TextView tvUnbound;
    @BindView(R.id.tvLeasedOrder)
    TextView tvLeasedOrder;
    @BindView(R.id.tvRenewalOder)
    TextView tvRenewalOder;
    private int typeTime = 1; //1 天选择 2月选择
    /**
     * Taken once from TimeUtils.getDateShort() when the fragment is constructed. After a pick it
     * holds the chosen date formatted as yyyy-MM-dd, and the mode toggle resets it to
     * getDateShort() again.
     */
    private String dataTime = TimeUtils.INSTANCE.getDateShort();
    /**
     * startTime and endTime are read only by load() in month mode. Both are assigned whenever
     * typeTime becomes 2 and whenever a month is picked, so they are set before any month-mode
     * load.
     */
    private String startTime;
    private String endTime;

    public static ReportSellingCarsFragment newInstance() {
        return new ReportSellingCarsFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_selling_cars, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        earnings_time_tv.setText(dataTime);
        load();
    }

    private void load() {
        // Day mode sends dataTime as both start and end, so the range is that single day; month
        // mode sends the stored bounds. The summary request takes no range and is sent on every
        // load.
        if (typeTime == 1) {
            mPresenter.toDayData(Message.obtain(this, "1"), dataTime, dataTime);
        } else {
            mPresenter.toDayData(Message.obtain(this, "1"), startTime, endTime);
        }
        mPresenter.summaryData(Message.obtain(this, "1"));
    }

    @Override
    public SellingPresenter obtainPresenter() {
        return new SellingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Every reply, of either kind, closes the progress dialog that the click handlers show
        // before reloading.
        dismissProgressDialog(requireActivity());
        // A what of 1 carries a ToDayHomeBean and a what of 2 a SummaryDataBean; any other value
        // only closes the dialog. Some values get a fixed label prefixed, and the rest are shown
        // as returned.
        switch (message.what) {
            case 1:
                ToDayHomeBean day = (ToDayHomeBean) message.obj;
                tvTodayLeasedOrder.setText(day.getDay_all_order());
                tvTodayPaidOrder.setText(day.getDay_new_order());
                tvTodayRenewalOrder.setText(day.getDay_renew());
                tvTodayDistributionOrder.setText("一口价订单：" + day.getDay_one_order());
                tvTodayCloseOrder.setText(day.getDay_end());
                tvWithholdingOder.setText("完成订单：" + day.getDay_complete());
                tvTodayTotalRevenue.setText(day.getAllPrice());
                tvTodayRentalIncome.setText(day.getType6());
                tvTodayLiquidated.setText(day.getType13());
                break;
            case 2:
                SummaryDataBean data = (SummaryDataBean) message.obj;
                order_without_tv.setText(data.getOrder_without());
                order_ing_tv.setText(data.getOrder_close_without());
                tvDefaultOrder.setText(data.getType2());
                tvUnbound.setText("未绑定车辆订单：" + data.getOrder_noBindCar());
                tvLeasedOrder.setText(data.getOrder_back());
                tvRenewalOder.setText("续费订单：" + data.getOrder_renew());
                break;
        }
    }

    @OnClick({R.id.llTimeSelect, R.id.earnings_time_tv})
    public void OnClick(View view) {
        if (view.getId() == R.id.earnings_time_tv) {
            // The callback runs once the user confirms a date; it stores the date, updates the
            // label and range for the current mode, shows the dialog and reloads. The setType
            // flags below are year, month, day, hour, minute and second, so the day column appears
            // only in day mode.
            new TimePickerBuilder(requireActivity(), (date, v) -> {
                dataTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (typeTime == 1) {
                    earnings_time_tv.setText(dataTime);
                } else {
                    // In month mode the bounds are recomputed from the picked dataTime through
                    // TimeUtils, and the label shows only yyyy-MM.
                    startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
                    endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
                    earnings_time_tv.setText(new SimpleDateFormat("yyyy-MM").format(date));
                }
                showProgressDialog("请稍后", getActivity());
                load();
            })
                    .setDate(Calendar.getInstance())
                    .setType(new boolean[]{true, true, typeTime == 1, false, false, false})
                    .isCenterLabel(false)
                    .setDividerColor(Color.RED)
                    .build()
                    .show();
            return;
        }
        // Toggling resets the date to getDateShort() in both directions, so an earlier pick is
        // dropped. Entering month mode rebuilds the range from that date, and the two captions
        // swap text.
        typeTime = typeTime == 1 ? 2 : 1;
        dataTime = TimeUtils.INSTANCE.getDateShort();
        if (typeTime == 2) {
            startTime = TimeUtils.INSTANCE.getMonthFirst(dataTime);
            endTime = TimeUtils.INSTANCE.getMonthEnd(dataTime);
            tvSelect.setText("当月数据");
            tvMonal.setText("今日");
            earnings_time_tv.setText(TimeUtils.INSTANCE.getMonthShort());
        } else {
            tvSelect.setText("今日数据");
            tvMonal.setText("当月");
            earnings_time_tv.setText(dataTime);
        }
        showProgressDialog("请稍后", requireActivity());
        load();
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        load();
    }
}
