/*
 * Shows a data report screen with a block of daily counts and rates, a bar chart of per-action
 * values, and two pickers that filter the counts by company and by site. initData sends three
 * presenter requests, and the results come back through handleMessage, where the what code picks
 * the handler. Code 0 stores the summary bean and fills the text views, code 1 replaces the chart
 * list and redraws the chart, and code 2 stores the filter options and builds both pickers. Picker
 * choices are kept in siteId and personnelId, and each choice sends both values to dataSort so the
 * two filters combine.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.presenter.EDataReportPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 数据报表
 */
public class EDataReportActivity extends BaseActivity<EDataReportPresenter> implements IView {
    /**
     * EDataReportActivity_ViewBinding assigns these views from the layout returned by initView,
     * and initUI gives each summary TextView one labelled value.
     */
    TitleBar mTitleBar;
    TextView jrjfs_tv, jryqe_tv, jrybd_tv, dqr_tv, dbd_tv, dlx_tv, drz_tv, jrylx_tv, jryrz_tv, ylz_tv, rybdl_tv, rylcl_tv,
            pjjfje_tv, jfzje_tv, ryrzl_tv, ryjfl_tv, zzts_tv;
    BarChart mBarChart;
    TextView personnel_tv, site_tv;

    /**
     * Holds the filter options from message code 2; both pickers index into its site and personnel
     * lists.
     */
    private EDataReportQueryBean eDataReportQueryBean;
    /**
     * Holds the latest summary from message code 0 and is read only by initUI.
     */
    private EDataReportBean eDataReportBean;
    /**
     * X-axis labels are rebuilt on each chart draw as a blank at index 0, one action per bar, then
     * a blank at the end, so the size is the bar count plus two.
     */
    private List<String> bottomString = new ArrayList<>();
    /**
     * Source list for the chart; it is cleared and refilled in place so the chart reflects only
     * the latest response.
     */
    private List<EReportBean> eReportBeans = new ArrayList<>();
    /**
     * Both pickers stay null until filter options arrive, and OnClick relies on that to ignore
     * taps made before then.
     */
    private OptionsPickerView<String> sitePicker = null;
    private OptionsPickerView<String> personnelPicker = null;
    /**
     * Current filter ids are kept across picker choices, so choosing a site keeps the chosen
     * company and the reverse; both start empty, the same as the arguments of the first dataSort
     * call.
     */
    private String siteId = "";
    private String personnelId = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edata_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("数据报表");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // The three requests are sent back to back without waiting, and handleMessage handles each
        // reply on its own what code.
        mPresenter.dataSort(Message.obtain(this, ""), "", "");
        mPresenter.eReport(Message.obtain(this, ""));
        mPresenter.eReportQuery(Message.obtain(this, ""));
    }

    /**
     * Configures the chart from eReportBeans and loads one bar per bean; it runs on every chart
     * response, so each setting is reapplied every time.
     */
    private void initBarChat() {
        mBarChart.setDrawBarShadow(false);//设置在柱形图背后绘制一个长方形
        mBarChart.setTouchEnabled(true);//设置是否可以触摸
        //设置是否可以拖拽或缩放图表
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(true);
        mBarChart.setPinchZoom(false);//如果为false，x轴和y轴可以独立缩放；如果为true，x轴和y轴同时缩放
        mBarChart.setDrawValueAboveBar(true);//值的位置相对于条形图区域的位置，设置是否绘制在外部或内部。true外部，false内部
        mBarChart.getDescription().setEnabled(false);//设置界面右下角意义的描述

        /**
         * 查找最大的 pv 值，用于设置y轴的最大值
         */
        int maxSize = 0;
        // maxSize starts at 0, so an empty list or only non-positive pv values give a y-axis from
        // 0 to 10.
        for (int i = 0; i < eReportBeans.size(); i++) {
            if (eReportBeans.get(i).getPv() > maxSize) {
                maxSize = eReportBeans.get(i).getPv();
            }
        }

        // Values are drawn above the bars only while the visible bar count does not exceed the
        // list size.
        mBarChart.setMaxVisibleValueCount(eReportBeans.size());//设置最大显示的数量，超过此数不显示数值
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);//是否绘制网格背景
        XAxis xAxis = mBarChart.getXAxis();//获取x轴
        xAxis.setLabelRotationAngle(0f);//设置x轴上显示的文字的角度
        mBarChart.getAxisRight().setEnabled(false);//隐藏右侧的y轴
        mBarChart.getAxisLeft().setDrawAxisLine(true);

        Description description = new Description();
        description.setText("");
        description.setPosition(250f, 40f);//设置描述文本的位置
        description.setTextColor(Color.GRAY);
        description.setTextSize(10f);
        mBarChart.setDescription(description);

        XAxis xAxis1 = mBarChart.getXAxis();

        //设置x轴文字在底部
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不绘制x轴网格线
        xAxis1.setDrawGridLines(false);
        //设置x轴的最小间隔
        xAxis1.setGranularity(1);
        //设置标签个数
        xAxis1.setLabelCount(eReportBeans.size());
        // Bars sit at x = 1..n and the axis spans 0..n+1, leaving one empty slot on each side;
        // with 3 beans the bars are at 1, 2 and 3 and the axis runs from 0 to 4.
        xAxis1.setAxisMaximum(eReportBeans.size() + 1);//超过x轴1格子
        xAxis1.setAxisMinimum(0);//超过x轴前面1个格子
        //给x轴添加解释，首尾各多一个占位
        bottomString.clear();
        // Index 0 matches the empty slot at x = 0, so the action for bar i+1 lands at index i+1.
        bottomString.add(" ");//第一个不显示
        for (int i = 0; i < eReportBeans.size(); i++) {
            bottomString.add(eReportBeans.get(i).getAction());
        }
        bottomString.add(" ");//最后一个不显示
        xAxis1.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index; with granularity 1 and the axis bounded
                // to 0..n+1, the index stays within the n+2 entries of bottomString.
                return bottomString.get((int) value);
            }
        });

        YAxis axisLeft = mBarChart.getAxisLeft();
        // Forcing exactly five evenly spaced labels splits the range into four steps; with a top
        // of 52 the labels read 0, 13, 26, 39 and 52.
        axisLeft.setLabelCount(5, true);//设置y轴的标签个数
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置y轴数据的位置
        axisLeft.setSpaceTop(0f);
        axisLeft.setAxisMinimum(0f);
        // Adds 10 of headroom above the tallest bar; for pv values 7, 42 and 15 the maximum is 42
        // and the axis top is 52.
        axisLeft.setAxisMaximum(maxSize + 10);
        axisLeft.setDrawLabels(true);//是否绘制标签数值

        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setLabelCount(5, true);
        axisRight.setSpaceTop(10f);
        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(maxSize + 500);

        //提示信息
        Legend legend = mBarChart.getLegend();

        //设置提示信息不显示
        legend.setEnabled(false);

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < eReportBeans.size(); i++) {
            // x is shifted by one to line up with the blank first label.
            barEntries.add(new BarEntry(i + 1, eReportBeans.get(i).getPv()));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "订单利润");
        //设置柱形图颜色
        barDataSet.setColor(Color.parseColor("#3AB3CB"));
        BarData barData = new BarData(barDataSet);
        mBarChart.setData(barData);

        ((BarData) mBarChart.getData()).notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
    }

    @Override
    public EDataReportPresenter obtainPresenter() {
        return new EDataReportPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // The what code selects the kind of response; any other code is ignored.
        switch (message.what) {
            case 0:
                eDataReportBean = (EDataReportBean) message.obj;
                initUI();
                break;
            case 1:
                eReportBeans.clear();
                // Unchecked cast, so the message object must be a List of EReportBean.
                eReportBeans.addAll((List<EReportBean>) message.obj);
                initBarChat();
                break;
            case 2:
                eDataReportQueryBean = (EDataReportQueryBean) message.obj;
                // Both pickers are rebuilt from the new options and replace any earlier ones.
                initPersonnelPicker();
                initSitePicker();
                break;
        }
    }

    /**
     * 站点
     */
    private void initSitePicker() {
        // Names are copied in the same order as getSite(), so a picker index maps straight back to
        // the matching site entry.
        List<String> mSiteData = new ArrayList<>();
        for (int i = 0; i < eDataReportQueryBean.getSite().size(); i++) {
            mSiteData.add(eDataReportQueryBean.getSite().get(i).getSite_name());
        }
        sitePicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                site_tv.setText(eDataReportQueryBean.getSite().get(options1).getSite_name());
                // The id is turned into a string by joining it with an empty string.
                siteId = eDataReportQueryBean.getSite().get(options1).getId() + "";
                // Refreshes the summary with the existing company filter together with the newly
                // chosen site.
                mPresenter.dataSort(Message.obtain(EDataReportActivity.this, ""), personnelId, siteId);
            }
        }).setTitleText("选择站点")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        sitePicker.setPicker(mSiteData);
    }

    /**
     * 企业
     */
    private void initPersonnelPicker() {
        // Uses the same order-preserving copy as the site list, so options1 indexes getPersonnel()
        // directly.
        List<String> mPersonnelData = new ArrayList<>();
        for (int i = 0; i < eDataReportQueryBean.getPersonnel().size(); i++) {
            mPersonnelData.add(eDataReportQueryBean.getPersonnel().get(i).getCompany_name());
        }
        personnelPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                personnel_tv.setText(eDataReportQueryBean.getPersonnel().get(options1).getCompany_name());
                personnelId = eDataReportQueryBean.getPersonnel().get(options1).getId() + "";
                mPresenter.dataSort(Message.obtain(EDataReportActivity.this, ""), personnelId, siteId);
            }
        }).setTitleText("选择企业")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        personnelPicker.setPicker(mPersonnelData);
    }

    /**
     * The view binding attaches this to both filter text views; it opens the matching picker only
     * once that picker exists.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.personnel_tv:
                if (personnelPicker != null) {
                    personnelPicker.show();
                }
                break;
            case R.id.site_tv:
                if (sitePicker != null) {
                    sitePicker.show();
                }
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initUI() {
        // Each value is appended to a fixed caption as returned; rate fields get a percent suffix
        // and amount fields a currency sign before the value.
        jryqe_tv.setText("今日已确认：" + eDataReportBean.getConfirmed());
        jrybd_tv.setText("今日已报到：" + eDataReportBean.getReported());
        jrjfs_tv.setText("今日计费数：" + eDataReportBean.getSettlemented());
        dqr_tv.setText("待确认：" + eDataReportBean.getWait_confirm());
        dlx_tv.setText("待联系：" + eDataReportBean.getWait_link());
        jrylx_tv.setText("今日已联系：" + eDataReportBean.getLinked());
        jryrz_tv.setText("今日已入职：" + eDataReportBean.getInjobed());
        ylz_tv.setText("已离职：" + eDataReportBean.getOutjobed());
        dbd_tv.setText("待报到：" + eDataReportBean.getWait_report());
        drz_tv.setText("待入职：" + eDataReportBean.getWait_injob());
        rybdl_tv.setText("人员报到率：" + eDataReportBean.getRate_report() + "%");
        rylcl_tv.setText("人员留存率：" + eDataReportBean.getRate_jobing() + "%");
        pjjfje_tv.setText("平均结费金额：¥" + eDataReportBean.getRate_avg());
        jfzje_tv.setText("结费总金额：¥" + eDataReportBean.getRate_total());
        ryrzl_tv.setText("人员入职率：" + eDataReportBean.getRate_injob() + "%");
        ryjfl_tv.setText("人员结费率：" + eDataReportBean.getRate_settlement() + "%");
        zzts_tv.setText("结费人员平均在职天数：" + eDataReportBean.getRate_avgday());
    }
}
