/*
 * Shows a data-report screen: a row of real-time figures, a sales ranking list, two pie charts and
 * two monthly bar charts, all filled from presenter replies. initData sends six requests. Each
 * reply comes back through handleMessage, where message.what picks the bean type: 0 real-time, 1
 * commission, 2 cars, 3 hardware, 4 ranking, 5 order report. The reply is stored in a field and
 * the matching init method builds the widgets from it. Two month-range pickers and an employee
 * chooser send new requests through the same presenter. The chooser's id is kept in memer_id so
 * later order-report range picks stay filtered by that employee.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarsBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCommissonBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDeviceBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataUserBean;
import com.evvatec.rentcar.mvp.model.api.bean.EOrderReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EmployeeBean;
import com.evvatec.rentcar.mvp.model.api.bean.RealTimeDataBean;
import com.evvatec.rentcar.mvp.presenter.DataReportPresenter;
import com.evvatec.rentcar.widget.CarTimeDialog;
import com.evvatec.rentcar.widget.CustomDefaultValueFormatter;
import com.evvatec.rentcar.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 数据报表
 */
public class DataReportActivity extends BaseActivity<DataReportPresenter> implements IView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Step flag for the commission month picker: 0 means the next confirmed month becomes
     * startTime, 1 means it becomes endTime and sends the request. The picker callback and the
     * start/end tab listeners both write it.
     */
    private int selectTimeType = 0;
    /**
     * Same start/end step flag as selectTimeType, but for the order-report picker; it decides
     * whether a confirmed month goes to orderBeginTime or orderEndTime.
     */
    private int selectOrderTimeType = 0;
    @BindView(R.id.sort_rv)
    RecyclerView sort_rv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.choose_employee_tv)
    TextView choose_employee_tv;
    private BaseQuickAdapter<DataUserBean, BaseViewHolder> mAdapter;
    /**
     * Backing list of the ranking adapter. initData puts one empty bean at index 0 as the header
     * row, and case 4 of handleMessage appends ranking entries after it, so an entry's index is
     * also its rank.
     */
    private List<DataUserBean> mData = new ArrayList<>();
    @BindView(R.id.jrxdl_tv)
    TextView jrxdl_tv;
    @BindView(R.id.jrxdje_tv)
    TextView jrxdje_tv;
    @BindView(R.id.jrxzdd_tv)
    TextView jrxzdd_tv;
    @BindView(R.id.jrxzje_tv)
    TextView jrxzje_tv;
    @BindView(R.id.dqyyqdd_tv)
    TextView dqyyqdd_tv;
    @BindView(R.id.byywcdd_tv)
    TextView byywcdd_tv;
    @BindView(R.id.dqzzdd_tv)
    TextView dqzzdd_tv;
    @BindView(R.id.byddze_tv)
    TextView byddze_tv;
    @BindView(R.id.lzl_tv)
    TextView lzl_tv;
    @BindView(R.id.yxzl_tv)
    TextView yxzl_tv;
    @BindView(R.id.fxyhs_tv)
    TextView fxyhs_tv;
    @BindView(R.id.fxdds_tv)
    TextView fxdds_tv;
    @BindView(R.id.fxrys_tv)
    TextView fxrys_tv;
    @BindView(R.id.sxyjcl_tv)
    TextView sxyjcl_tv;
    @BindView(R.id.fwyjcl_tv)
    TextView fwyjcl_tv;
    @BindView(R.id.dxsyjcl_tv)
    TextView dxsyjcl_tv;
    @BindView(R.id.mBarChart)
    BarChart mBarChart;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.mDevicePieChart)
    PieChart mDevicePieChart;
    @BindView(R.id.mEarningsBarChart)
    BarChart mEarningsBarChart;
    private CarTimeDialog carTimeDialog;
    private TimePickerView pvCustomLunar;
    private TimePickerView pvOrderCustomLunar;
    private DataCarsBean dataCarsBean;
    private DataCommissonBean dataCommissonBean;
    private RealTimeDataBean realTimeDataBean;
    /**
     * X-axis labels of the order-report bar chart: a blank at index 0, one month label per bar at
     * 1..n, and a blank at n+1, so label index k matches the bar drawn at x = k.
     */
    private List<String> bottomString = new ArrayList<>();
    /**
     * X-axis labels of the commission bar chart, laid out like bottomString: a blank, one month
     * per order entry, then a blank.
     */
    private List<String> bottomDeviceString = new ArrayList<>();
    /**
     * Order-report range in yyyy-MM form. initData sets it to the current year's first and last
     * month, and the order picker replaces it.
     */
    private String orderBeginTime = "";
    private String orderEndTime = "";
    private List<DataDeviceBean> dataDeviceBeans = new ArrayList<>();
    private List<EOrderReportBean> orderReportBeans = new ArrayList<>();
    private EmployeeBean employeeBean = null;
    /**
     * Employee filter for orderReport. It stays empty until ChooseEmployeeActivity returns a bean,
     * and later order picker requests reuse it.
     */
    private String memer_id = "";


    /**
     * Slice colours for both pie charts. The dataset cycles through these eight by slice index, so
     * a ninth slice reuses the first colour.
     */
    public static final int[] PIE_COLORS = {
            Color.parseColor("#E85C10"),
            Color.parseColor("#3AB3CB"),
            Color.parseColor("#E8B110"),
            Color.parseColor("#6FB3E0"),
            Color.parseColor("#F13C3C"),
            Color.parseColor("#0DC599"),
            Color.parseColor("#E4E4E4"),
            Color.parseColor("#0455A4")};


    /**
     * Sets up the title bar and ranking list, then fires all six report requests. startTime and
     * endTime already hold their field initialisers here, because field initialisers run at
     * construction no matter where they sit in the class body.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("数据报表");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Placeholder header row; it must be added before the adapter is built so position 0
        // renders the column titles.
        mData.add(new DataUserBean());
        initRecyclerView();
        // Commission range ends at the current month in yyyy-MM form. startTime keeps its declared
        // default, so the first commission request spans from that month to now.
        endTime = new SimpleDateFormat("yyyy-MM").format(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Order report covers the whole current year, for example months 01 through 12 of the year
        // the device clock reports.
        orderBeginTime = sdf.format(System.currentTimeMillis()) + "-01";
        orderEndTime = sdf.format(System.currentTimeMillis()) + "-12";
        // An empty id asks for unfiltered real-time data; onActivityResult sends the same request
        // again with an employee id.
        mPresenter.realTimeData(Message.obtain(this, ""), "");
        mPresenter.dataCars(Message.obtain(this, ""));
        mPresenter.dataHardware(Message.obtain(this, ""));
        mPresenter.dataSort(Message.obtain(this, ""));
        mPresenter.dataCommission(Message.obtain(this, ""), startTime, endTime);
        mPresenter.orderReport(Message.obtain(this, ""), orderBeginTime, orderEndTime, "");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        sort_rv.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<DataUserBean, BaseViewHolder>(R.layout.item_data_sort_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, DataUserBean item) {
                // The row's position comes from indexOf in mData. Index 0 is the placeholder bean,
                // so it gets the bold column titles; any other index is printed as the rank.
                if (mData.indexOf(item) == 0) {
                    helper.setText(R.id.sort_tv, "排名");
                    helper.setTextColor(R.id.sort_tv, Color.parseColor("#222222"));
                    ((TextView) helper.getView(R.id.sort_tv)).setTextSize(14);
                    helper.setText(R.id.name_tv, "姓名");
                    helper.setTextColor(R.id.name_tv, Color.parseColor("#222222"));
                    ((TextView) helper.getView(R.id.name_tv)).setTextSize(14);
                    helper.setText(R.id.price_tv, "销售额(元)");
                    helper.setTextColor(R.id.price_tv, Color.parseColor("#222222"));
                    ((TextView) helper.getView(R.id.price_tv)).setTextSize(14);
                } else {
                    // Rank shown is the list index, e.g. the second appended ranking entry sits at
                    // index 2 and shows "2".
                    helper.setText(R.id.sort_tv, mData.indexOf(item) + "");
                    helper.setTextColor(R.id.sort_tv, Color.parseColor("#666666"));
                    ((TextView) helper.getView(R.id.sort_tv)).setTextSize(12);
                    helper.setText(R.id.name_tv, item.getNickname());
                    helper.setTextColor(R.id.name_tv, Color.parseColor("#666666"));
                    ((TextView) helper.getView(R.id.name_tv)).setTextSize(12);
                    helper.setText(R.id.price_tv, item.getPrice());
                    helper.setTextColor(R.id.price_tv, Color.parseColor("#666666"));
                    ((TextView) helper.getView(R.id.price_tv)).setTextSize(12);
                }

            }
        };
        sort_rv.setAdapter(mAdapter);
    }

    /**
     * Styles the cars pie chart and fills it from dataCarsBean, so it must run only after case 2
     * of handleMessage has stored that bean. Each list item's type becomes a legend label and its
     * value becomes the slice size.
     */
    private void initPieChat() {
        mPieChart.setUsePercentValues(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(25f, 10f, 25f, 25f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        // A blank centre text with setDrawCenterText(true) draws an empty centre in the hole.
        mPieChart.setCenterText(" ");
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(false);
        mPieChart.setCenterTextSize(15f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(90f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(0);
        // Slice labels are hidden, so the legend below the chart is the only place the category
        // names appear.
        mPieChart.setDrawEntryLabels(false);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The second vertical-alignment call overrides the earlier TOP, so the legend sits at the
        // bottom.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        HashMap<String, String> map = new HashMap<>();
        // Collects type→value pairs into a map. If two items share a type, the later item's value
        // replaces the earlier one and only one slice is drawn for that type.
        for (int i = 0; i < dataCarsBean.getList().size(); i++) {
            map.put(dataCarsBean.getList().get(i).getType(), dataCarsBean.getList().get(i).getValue());
        }
        setPieChartData(mPieChart, map);
    }


    /**
     * Same styling as initPieChat but for the hardware pie, fed from dataDeviceBeans, which case 3
     * of handleMessage refills before calling this. No centre text is set here.
     */
    private void initDevicePieChat() {
        mDevicePieChart.setUsePercentValues(false);
        mDevicePieChart.getDescription().setEnabled(false);
        mDevicePieChart.setExtraOffsets(25f, 10f, 25f, 25f);
        mDevicePieChart.setDragDecelerationFrictionCoef(0.95f);
        mDevicePieChart.setRotationEnabled(false);
        mDevicePieChart.setHighlightPerTapEnabled(false);
        mDevicePieChart.setCenterTextSize(15f);
        mDevicePieChart.setDrawCenterText(true);
        mDevicePieChart.setRotationAngle(90f);
        mDevicePieChart.setDrawHoleEnabled(true);
        mDevicePieChart.setHoleColor(Color.WHITE);
        mDevicePieChart.setTransparentCircleColor(Color.WHITE);
        mDevicePieChart.setTransparentCircleAlpha(0);
        mDevicePieChart.setDrawEntryLabels(false);

        Legend l = mDevicePieChart.getLegend();
        l.setEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < dataDeviceBeans.size(); i++) {
            map.put(dataDeviceBeans.get(i).getType(), dataDeviceBeans.get(i).getValue());
        }
        setPieChartData(mDevicePieChart, map);
    }

    /**
     * Turns a label→number map into pie slices on the given chart and redraws it. HashMap
     * iteration order is not defined, so slice and legend order need not match the server order.
     * Each value goes through Float.valueOf, so a non-numeric value throws NumberFormatException
     * and no chart data is set.
     */
    private void setPieChartData(PieChart mRateSuperTextView, HashMap map) {
        Iterator iterator = map.entrySet().iterator();
        ArrayList<PieEntry> yData = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            yData.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(yData, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(PIE_COLORS);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.YELLOW);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // This later call is the one in effect: slices are drawn with a 1px gap, not the 0 set
        // above.
        dataSet.setSliceSpace(1f);
        //使用自定义的Value格式
        PieData data = new PieData(dataSet);
        // CustomDefaultValueFormatter is given arguments 1 and "" to decide how slice values are
        // printed.
        data.setValueFormatter(new CustomDefaultValueFormatter(1, ""));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.DKGRAY);
        // setData replaces any earlier data, so repeated replies redraw the chart from scratch
        // instead of adding slices.
        mRateSuperTextView.setData(data);
        // undo all highlights
        mRateSuperTextView.highlightValues(null);
        // invalidate forces a redraw with the new data.
        mRateSuperTextView.invalidate();
    }


    /**
     * Builds the monthly earnings bar chart from orderReportBeans, one bar per month at x = 1..n.
     * Case 5 of handleMessage calls it after refilling the list. Prices are parsed as numbers, and
     * a non-numeric price throws before any chart data is set.
     */
    private void initOrderBarChat() {
        mEarningsBarChart.setDrawBarShadow(false);
        mEarningsBarChart.setTouchEnabled(false);
        mEarningsBarChart.setDragEnabled(false);
        mEarningsBarChart.setScaleEnabled(false);

        mEarningsBarChart.setPinchZoom(false);
        mEarningsBarChart.setDrawValueAboveBar(true);
        mEarningsBarChart.getDescription().setEnabled(false);
        // The y-axis top is derived from the largest price with 20 as the floor. For prices "35.7"
        // and "120.4", maxY becomes 120 and the axis runs to 220; if every price is at most 20 the
        // axis runs to 120.
        int maxY = 20;
        for (int i = 0; i < orderReportBeans.size(); i++) {
            if (Double.parseDouble(orderReportBeans.get(i).getPrice()) > maxY) {
                // The cast truncates, so a top price of 120.9 gives maxY 120. The +100 margin
                // below keeps that bar under the axis maximum.
                maxY = (int) Double.parseDouble(orderReportBeans.get(i).getPrice());
            }
        }
        mEarningsBarChart.setPinchZoom(false);
        mEarningsBarChart.setDrawGridBackground(false);
        //希望X轴上的标签横着显示
        XAxis xAxisOrder = mEarningsBarChart.getXAxis();
        xAxisOrder.setLabelRotationAngle(0f);
        //关闭y右轴
        mEarningsBarChart.getAxisRight().setEnabled(false);
        mEarningsBarChart.getAxisLeft().setDrawAxisLine(true);


        //设置图表数据描述
        Description desc = new Description();
        desc.setText(" ");
        desc.setPosition(250f, 40f);
        desc.setTextColor(Color.GRAY);
        desc.setTextSize(10);
        mEarningsBarChart.setDescription(desc);

        XAxis xAxis = mEarningsBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(.5f);
        xAxis.setLabelCount(orderReportBeans.size());
        // The axis spans 0..n+1 so the first bar at x = 1 and the last at x = n have an empty slot
        // on each side. For 12 months the axis runs 0..13.
        xAxis.setAxisMaximum(orderReportBeans.size() + 1);
        xAxis.setAxisMinimum(0);
        bottomString.clear();
        bottomString.add(" ");
        for (int i = 0; i < orderReportBeans.size(); i++) {
            bottomString.add(orderReportBeans.get(i).getMm());
        }
        bottomString.add(" ");
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so any value from k up to just below k+1 shows
                // bottomString[k]. Values past the last index, only possible if the axis grows
                // beyond n+1, get a blank string instead of throwing.
                int intValue = (int) value;
                if (intValue > bottomString.size() - 1) {
                    return "       ";
                }
                return bottomString.get(intValue);
            }
        });


        YAxis leftAxis = mEarningsBarChart.getAxisLeft();
        // Forcing exactly n labels spreads them evenly from 0 to maxY+100. With 12 months and a
        // top of 220 the step is 220/11 = 20.
        leftAxis.setLabelCount(orderReportBeans.size(), true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(maxY + 100);
        leftAxis.setDrawLabels(true);


        YAxis rightAxis = mEarningsBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(orderReportBeans.size(), true);
        rightAxis.setSpaceTop(10);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(maxY + 100);


        Legend legend = mEarningsBarChart.getLegend();
        legend.setEnabled(false);


        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < orderReportBeans.size(); i++) {
            // Bars start at x = 1, not 0, to line up with bottomString, whose index 0 is the
            // blank.
            yVals1.add(new BarEntry(i + 1, Float.parseFloat(orderReportBeans.get(i).getPrice())));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "收益");
        set1.setColor(Color.parseColor("#3AB3CB"));
        BarData data = new BarData(set1);


        // Fetches the same legend object disabled above and turns it back on, so the legend is
        // shown at the top with the "收益" label.
        Legend l1 = mEarningsBarChart.getLegend();
        l1.setEnabled(true);
        l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l1.setWordWrapEnabled(true);
        l1.setDrawInside(false);
        l1.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);


        mEarningsBarChart.setData(data);
        ((BarData) mEarningsBarChart.getData()).notifyDataChanged();
        mEarningsBarChart.notifyDataSetChanged();
        mEarningsBarChart.invalidate();
        // Called after setData because the visible range is worked out from the chart's current
        // data. It caps the view at 30 x units.
        mEarningsBarChart.setVisibleXRangeMaximum(30);
    }


    /**
     * Builds the commission bar chart from dataCommissonBean with two datasets: order profit from
     * getOrder() and distribution cost from getPrice(). Case 1 of handleMessage calls it after
     * storing the bean. The y-axis top, the x range and the labels come only from getOrder().
     */
    private void initBarChat() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setTouchEnabled(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);

        mBarChart.setPinchZoom(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        // Same scaling as the order chart, but only order values set the top. For order values
        // "50" and "300", maxY is 300 and the axis ends at 400.
        int maxY = 20;
        for (int i = 0; i < dataCommissonBean.getOrder().size(); i++) {
            if (Double.parseDouble(dataCommissonBean.getOrder().get(i).getValue()) > maxY) {
                maxY = (int) Double.parseDouble(dataCommissonBean.getOrder().get(i).getValue());
            }
        }
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        //希望X轴上的标签横着显示
        XAxis xAxisOrder = mBarChart.getXAxis();
        xAxisOrder.setLabelRotationAngle(0f);
        //关闭y右轴
        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.getAxisLeft().setDrawAxisLine(true);


        //设置图表数据描述
        Description desc = new Description();
        desc.setText(" ");
        desc.setPosition(250f, 40f);
        desc.setTextColor(Color.GRAY);
        desc.setTextSize(10);
        mBarChart.setDescription(desc);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(.5f);
        xAxis.setLabelCount(dataCommissonBean.getOrder().size());
        // The x range is 0..m+1, where m is the number of order entries, for the same one-slot
        // margin on each side.
        xAxis.setAxisMaximum(dataCommissonBean.getOrder().size() + 1);
        xAxis.setAxisMinimum(0);
        bottomDeviceString.clear();
        bottomDeviceString.add(" ");
        for (int i = 0; i < dataCommissonBean.getOrder().size(); i++) {
            bottomDeviceString.add(dataCommissonBean.getOrder().get(i).getMonth());
        }
        bottomDeviceString.add(" ");
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Same lookup as the order chart: the truncated axis value indexes
                // bottomDeviceString, and anything past the end prints as blanks.
                int intValue = (int) value;
                if (intValue > bottomDeviceString.size() - 1) {
                    return "       ";
                }
                return bottomDeviceString.get(intValue);
            }
        });


        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(dataCommissonBean.getOrder().size(), true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(maxY + 100);
        leftAxis.setDrawLabels(true);


        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(dataCommissonBean.getOrder().size(), true);
        rightAxis.setSpaceTop(10);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(maxY + 100);


        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);


        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // Both datasets put entry i at x = i + 1, so the profit and cost values for the same month
        // share an x position.
        for (int i = 0; i < dataCommissonBean.getOrder().size(); i++) {
            yVals1.add(new BarEntry(i + 1, Float.parseFloat(dataCommissonBean.getOrder().get(i).getValue())));
        }
        for (int i = 0; i < dataCommissonBean.getPrice().size(); i++) {
            yVals2.add(new BarEntry(i + 1, Float.parseFloat(dataCommissonBean.getPrice().get(i).getValue())));
        }
        BarDataSet set1A = new BarDataSet(yVals1, "订单利润");
        set1A.setColor(Color.parseColor("#3AB3CB"));
        BarDataSet set1B = new BarDataSet(yVals2, "分销成本");
        set1B.setColor(Color.parseColor("#F4E93A"));
        // The profit set is added first and the cost set second, which sets their legend order.
        BarData data = new BarData(set1A);
        data.addDataSet(set1B);


        // Re-enables the legend that was switched off above, showing both series names at the top.
        Legend l1 = mBarChart.getLegend();
        l1.setEnabled(true);
        l1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l1.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l1.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l1.setWordWrapEnabled(true);
        l1.setDrawInside(false);
        l1.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);


        // Replaces any earlier data, so a new commission range fully redraws the chart.
        mBarChart.setData(data);
        ((BarData) mBarChart.getData()).notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
        // Set after setData for the same reason as in initOrderBarChat.
        mBarChart.setVisibleXRangeMaximum(30);
    }


    /**
     * Supplies the layout that the base activity inflates before the bound views and initData are
     * used.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_data_report;
    }


    /**
     * Builds the presenter from the application component that ArtUtils pulls from this context.
     */
    @Override
    public DataReportPresenter obtainPresenter() {
        return new DataReportPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    /**
     * Receives presenter replies and dispatches on message.what. Each case stores or copies
     * message.obj into its field first, because the init method it then calls reads that field,
     * not the message.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0: {
                // Stored before initRealTimeDataUI because that method reads only the field.
                realTimeDataBean = (RealTimeDataBean) message.obj;
                initRealTimeDataUI();
                break;
            }
            case 1: {
                dataCommissonBean = (DataCommissonBean) message.obj;
                initBarChat();
                break;
            }
            case 2: {
                dataCarsBean = (DataCarsBean) message.obj;
                initPieChat();
                break;
            }
            case 3: {
                dataDeviceBeans.clear();
                // The cast is unchecked; the list is copied into the field so initDevicePieChat
                // can read it.
                dataDeviceBeans.addAll((List<DataDeviceBean>) message.obj);
                initDevicePieChat();
                break;
            }
            case 4: {
                // Appends after whatever mData already holds, keeping the header placeholder at
                // index 0 so ranks stay correct.
                mData.addAll((List<DataUserBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                // Clear then copy, so the chart shows only the latest reply, e.g. after an
                // employee or range change.
                orderReportBeans.clear();
                orderReportBeans.addAll((List<EOrderReportBean>) message.obj);
                initOrderBarChat();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Writes every real-time figure into its TextView. Most get a Chinese label prefix, and the
     * two rates get a trailing "%". It assumes realTimeDataBean has already been set by case 0 of
     * handleMessage.
     */
    private void initRealTimeDataUI() {
        jrxdl_tv.setText("今日下单量：" + realTimeDataBean.getDay_order());
        jrxdje_tv.setText("今日下单金额：" + realTimeDataBean.getDay_order_price());
        dqyyqdd_tv.setText("当前已逾期订单：" + realTimeDataBean.getDay_overdue());
        byywcdd_tv.setText("本月已完成订单：" + realTimeDataBean.getM_order_end());
        yxzl_tv.setText("月续租率：" + realTimeDataBean.getM_rent_rate() + "%");
        fxrys_tv.setText("分销人员数：" + realTimeDataBean.getCommission_admin());


        // These three alert counts are shown as raw values with no label prefix.
        sxyjcl_tv.setText(realTimeDataBean.getLimits());
        fwyjcl_tv.setText(realTimeDataBean.getWaring());
        dxsyjcl_tv.setText(realTimeDataBean.getTravel());

        fxdds_tv.setText("分销订单数：" + realTimeDataBean.getCommission_order());
        jrxzdd_tv.setText("今日续租订单：" + realTimeDataBean.getDay_renewal());
        jrxzje_tv.setText("今日续租金额：" + realTimeDataBean.getDay_renewal_price());
        dqzzdd_tv.setText("当前在租订单：" + realTimeDataBean.getDay_rent());
        byddze_tv.setText("本月已完成订单总额：" + realTimeDataBean.getM_order_price());
        lzl_tv.setText("轮转率：" + realTimeDataBean.getRate() + "%");

        fxyhs_tv.setText("分销用户数：" + realTimeDataBean.getCommission_user());

    }


    /**
     * Commission range in yyyy-MM form. The start keeps its initialiser until the month picker
     * clears it, and initData sets the end to the current month.
     */
    private String startTime = "2020-03";
    private String endTime = "";

    /**
     * Dispatches taps on the employee chooser and the two range buttons. Each range button empties
     * the old range and resets its step flag to 0 before opening a new picker, so the first
     * confirmed month is always taken as the start.
     */
    @OnClick({R.id.choose_employee_tv, R.id.earnings_time_tv, R.id.month_time_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.choose_employee_tv: {
                // Request code 1 must match the case in onActivityResult.
                startActivityForResult(new Intent(mContext, ChooseEmployeeActivity.class), 1);
                break;
            }
            case R.id.month_time_tv: {
                endTime = "";
                startTime = "";
                selectTimeType = 0;
                // A new picker is built on every tap and replaces pvCustomLunar, which the
                // picker's own callback uses to dismiss it.
                initLunarPicker();
                break;
            }
            case R.id.earnings_time_tv: {
                orderBeginTime = "";
                orderEndTime = "";
                selectOrderTimeType = 0;
                initOrderLunarPicker();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles the employee chooser's reply. It acts only when requestCode is 1 and resultCode is
     * the value 1 set by ChooseEmployeeActivity, not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == 1) {
                    // Reads the chosen EmployeeBean from the "bean" extra.
                    employeeBean = (EmployeeBean) data.getSerializableExtra("bean");
                    choose_employee_tv.setText(employeeBean.getNickname());
                    // Kept so later order-report range picks keep filtering by this employee.
                    memer_id = employeeBean.getId();
                    // Only the real-time figures and the order report are reloaded with the
                    // employee id; the commission, cars, hardware and ranking views keep their
                    // unfiltered data.
                    mPresenter.realTimeData(Message.obtain(this, ""), employeeBean.getId() + "");
                    mPresenter.orderReport(Message.obtain(this, ""), orderBeginTime, orderEndTime, memer_id);
                }
                break;
            }
        }
    }

    /**
     * Opens a year-and-month picker for the commission range. Confirming twice sets the range: the
     * first returned month becomes startTime, the second becomes endTime, and then the picker
     * closes and dataCommission is called with both values.
     */
    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        pvCustomLunar = new TimePickerBuilder(mActivity, (date, v) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//可根据需要自行截取数据显示
            // Step 0 stores the start and moves to step 1, so the next returned month is taken as
            // the end.
            if (selectTimeType == 0) {
                startTime = sdf.format(date);
                selectTimeType = 1;
            } else if (selectTimeType == 1) {
                // Step 1 completes the range; this is the only place the commission request is
                // sent from the picker.
                endTime = sdf.format(date);
                pvCustomLunar.dismiss();
                mPresenter.dataCommission(Message.obtain(this, ""), startTime, endTime);
            }


        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pop_agent_time_layout, v -> {
                    TextView start_time_tv = v.findViewById(R.id.start_time_tv);
                    View start_time_view = v.findViewById(R.id.start_time_view);

                    TextView end_time_tv = v.findViewById(R.id.end_time_tv);
                    View end_time_view = v.findViewById(R.id.end_time_view);

                    LinearLayout start_time_ll = v.findViewById(R.id.start_time_ll);
                    LinearLayout end_time_ll = v.findViewById(R.id.end_time_ll);

                    SuperTextView reset_tv = v.findViewById(R.id.reset_tv);
                    SuperTextView commit_tv = v.findViewById(R.id.commit_tv);


                    // Tapping the start tab switches back to step 0 and highlights that tab:
                    // darker text and a visible underline.
                    start_time_ll.setOnClickListener(v13 -> {
                        selectTimeType = 0;
                        start_time_tv.setTextColor(Color.parseColor("#222222"));
                        start_time_view.setVisibility(View.VISIBLE);
                        end_time_tv.setTextColor(Color.parseColor("#666666"));
                        end_time_view.setVisibility(View.INVISIBLE);
                    });

                    // Tapping the end tab sets step 1 and moves the highlight, so the next confirm
                    // is taken as the end month.
                    end_time_ll.setOnClickListener(v12 -> {
                        selectTimeType = 1;
                        end_time_tv.setTextColor(Color.parseColor("#222222"));
                        end_time_view.setVisibility(View.VISIBLE);

                        start_time_tv.setTextColor(Color.parseColor("#666666"));
                        start_time_view.setVisibility(View.INVISIBLE);
                    });

                    // Reset clears both months and simulates a start-tab tap, putting the picker
                    // back at step 0.
                    reset_tv.setOnClickListener(v1 -> {
                        startTime = "";
                        endTime = "";
                        start_time_ll.performClick();
                    });
                    commit_tv.setOnClickListener(view -> {
                        // At step 0, returnData sends the wheel's month to the callback, which
                        // stores it as the start. Clicking the end tab then moves the highlight to
                        // match the new step 1.
                        if (selectTimeType == 0) {
                            pvCustomLunar.returnData();
                            end_time_ll.performClick();
                        } else {
                            // At step 1, returnData sends the month as the end, and the callback
                            // dismisses the picker and requests data.
                            pvCustomLunar.returnData();
                        }


                    });

                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvCustomLunar.show();
    }

    /**
     * Copy of initLunarPicker for the order report. It fills orderBeginTime and orderEndTime with
     * its own flag and calls orderReport with memer_id, so a chosen employee stays applied.
     */
    private void initOrderLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        pvOrderCustomLunar = new TimePickerBuilder(mActivity, (date, v) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//可根据需要自行截取数据显示
            // Step 0 stores the start month and moves on to step 1.
            if (selectOrderTimeType == 0) {
                orderBeginTime = sdf.format(date);
                selectOrderTimeType = 1;
            } else if (selectOrderTimeType == 1) {
                orderEndTime = sdf.format(date);
                pvOrderCustomLunar.dismiss();
                // Sends the completed range together with the current employee filter, which is
                // empty if none has been chosen.
                mPresenter.orderReport(Message.obtain(this, ""), orderBeginTime, orderEndTime, memer_id);
            }


        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pop_agent_time_layout, v -> {
                    TextView start_time_tv = v.findViewById(R.id.start_time_tv);
                    View start_time_view = v.findViewById(R.id.start_time_view);

                    TextView end_time_tv = v.findViewById(R.id.end_time_tv);
                    View end_time_view = v.findViewById(R.id.end_time_view);

                    LinearLayout start_time_ll = v.findViewById(R.id.start_time_ll);
                    LinearLayout end_time_ll = v.findViewById(R.id.end_time_ll);

                    SuperTextView reset_tv = v.findViewById(R.id.reset_tv);
                    SuperTextView commit_tv = v.findViewById(R.id.commit_tv);


                    start_time_ll.setOnClickListener(v13 -> {
                        selectOrderTimeType = 0;
                        start_time_tv.setTextColor(Color.parseColor("#222222"));
                        start_time_view.setVisibility(View.VISIBLE);
                        end_time_tv.setTextColor(Color.parseColor("#666666"));
                        end_time_view.setVisibility(View.INVISIBLE);
                    });

                    end_time_ll.setOnClickListener(v12 -> {
                        selectOrderTimeType = 1;
                        end_time_tv.setTextColor(Color.parseColor("#222222"));
                        end_time_view.setVisibility(View.VISIBLE);

                        start_time_tv.setTextColor(Color.parseColor("#666666"));
                        start_time_view.setVisibility(View.INVISIBLE);
                    });

                    // Reset empties the order range and returns to step 0 through the start tab's
                    // listener.
                    reset_tv.setOnClickListener(v1 -> {
                        orderBeginTime = "";
                        orderEndTime = "";
                        start_time_ll.performClick();
                    });
                    commit_tv.setOnClickListener(view -> {
                        // Same two-step confirm as the commission picker: confirm at step 0 stores
                        // the start and moves the highlight to the end tab.
                        if (selectOrderTimeType == 0) {
                            pvOrderCustomLunar.returnData();
                            end_time_ll.performClick();
                        } else {
                            pvOrderCustomLunar.returnData();
                        }


                    });

                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        pvOrderCustomLunar.show();
    }


    /**
     * Both loading hooks are empty, so requests show no progress indicator here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
