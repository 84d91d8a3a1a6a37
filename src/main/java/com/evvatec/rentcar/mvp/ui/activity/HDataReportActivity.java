/*
 * Shows a filterable report screen: four pickers choose a department, employer, site and member,
 * and each choice sends two presenter requests whose replies fill a grid of counters and a bar
 * chart. Replies arrive through handleMessage, which dispatches on what codes 0 to 4 and stores
 * results in fields that the picker builders, initUI and initBarChat then read. The four id
 * strings are shared state sent with every report request. Choosing a department clears the other
 * three ids, and choosing an employer clears the site id. Site and member lists are fetched only
 * on tap, and need an employer or department chosen first.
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
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.HMonthDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.HReportQueryBean;
import com.evvatec.rentcar.mvp.presenter.HDataReportPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can deliver results back through handleMessage and
 * showMessage.
 */
public class HDataReportActivity extends BaseActivity<HDataReportPresenter> implements IView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.bar_chart)
    BarChart mBarChart;

    /**
     * X-axis label text indexed by axis position: a blank at index 0, one action per report bean,
     * then a trailing blank, so it always has eReportBeans.size() + 2 entries.
     */
    private List<String> bottomString = new ArrayList<>();

    /**
     * Latest counters reply (what code 3); initUI reads it and expects it to be set.
     */
    private HMonthDataBean monthDataBean;
    @BindView(R.id.jrmss_tv)
    TextView jrmss_tv;
    @BindView(R.id.jryqr_tv)
    TextView jryqr_tv;
    @BindView(R.id.jrybd_tv)
    TextView jrybd_tv;
    @BindView(R.id.jrjfs_tv)
    TextView jrjfs_tv;
    @BindView(R.id.dts_tv)
    TextView dts_tv;
    @BindView(R.id.dlx_tv)
    TextView dlx_tv;
    @BindView(R.id.drz_tv)
    TextView drz_tv;
    @BindView(R.id.jryts_tv)
    TextView jryts_tv;
    @BindView(R.id.jrylx_tv)
    TextView jrylx_tv;
    @BindView(R.id.jryrz_tv)
    TextView jryrz_tv;
    @BindView(R.id.jrylz_tv)
    TextView jrylz_tv;
    @BindView(R.id.dqr_tv)
    TextView dqr_tv;
    @BindView(R.id.dbd_tv)
    TextView dbd_tv;
    @BindView(R.id.lslzrs_tv)
    TextView lslzrs_tv;
    @BindView(R.id.rybdl_tv)
    TextView rybdl_tv;
    @BindView(R.id.ryjsl_tv)
    TextView ryjsl_tv;
    @BindView(R.id.pjjfje_tv)
    TextView pjjfje_tv;
    @BindView(R.id.ryrzl_tv)
    TextView ryrzl_tv;
    @BindView(R.id.ryzcl_tv)
    TextView ryzcl_tv;
    @BindView(R.id.jfzje_tv)
    TextView jfzje_tv;
    @BindView(R.id.department_tv)
    TextView department_tv;
    @BindView(R.id.employer_tv)
    TextView employer_tv;
    @BindView(R.id.site_tv)
    TextView site_tv;
    @BindView(R.id.member_tv)
    TextView member_tv;

    /**
     * Pickers stay null until their list reply arrives, so a tap on department or employer before
     * then does nothing.
     */
    private OptionsPickerView<String> departmentPicker = null;
    private OptionsPickerView<String> memberPicker = null;
    private OptionsPickerView<String> sitePicker = null;
    private OptionsPickerView<String> employerPicker = null;
    private HReportQueryBean reportQueryBean;//下拉框初始化数据(部门 雇主)
    private HReportQueryBean reportChildQueryBean;//下拉框站点初始化选择数据(根据雇主id)
    private HReportQueryBean reportMemberChildQueryBean;//下拉框员工初始化选择数据(根据部门id)

    /**
     * Backing lists for the pickers; a picker row index is used directly as an index into these,
     * so each list must keep the order it had when its picker was built.
     */
    private List<HReportQueryBean.DepartmentBean> departmentBeans = new ArrayList<>();
    private List<HReportQueryBean.EmployerBean> employerBeans = new ArrayList<>();
    private List<HReportQueryBean.SiteBean> siteBeans = new ArrayList<>();
    private List<HReportQueryBean.MemberBean> memberBeans = new ArrayList<>();

    /**
     * Bars for the chart, replaced wholesale by each what code 4 reply.
     */
    private List<EReportBean> eReportBeans = new ArrayList<>();
    /**
     * Current filter ids, sent as strings on every report request; empty means nothing chosen at
     * that level, and all four start empty for the first load.
     */
    private String departmentId = "";
    private String employerId = "";
    private String siteId = "";
    private String memberId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fires three separate requests; each reply is handled under its own what code in
        // handleMessage, so the pickers, counters and chart each update when their own reply
        // arrives.
        mTitleBar.setTitleText("数据报表");
        mTitleBar.setLeftButtonListener(v -> killMyself());

        //部门、企业下拉数据
        mPresenter.personnelReportQuery(Message.obtain(this, ""), "", "", 0);

        //人事、管理员统计
        mPresenter.personnelReportData(Message.obtain(this, ""), departmentId, memberId, employerId, siteId);

        //数据报表
        mPresenter.hReport(Message.obtain(this, ""), departmentId, memberId, employerId, siteId);
    }


    /**
     * Rebuilds the whole chart from eReportBeans on each what code 4 reply: computes the y
     * ceiling, sets padded x labels and swaps in a new data set.
     */
    private void initBarChat() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setTouchEnabled(true);

        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(true);

        mBarChart.setPinchZoom(true);
        mBarChart.setDrawValueAboveBar(true);

        Description description = mBarChart.getDescription();
        description.setEnabled(false);

        // The y ceiling starts at 20 and rises to the largest pv, and the axes then add 10.
        // Example: pv values 5, 32, 18 give yMax 32 and an axis top of 42, while values all at or
        // below 20 give a top of 30.
        int yMax=20;//y轴最大值
        for(int i=0;i<eReportBeans.size();i++){
            if(eReportBeans.get(i).getPv()>yMax){
                yMax=eReportBeans.get(i).getPv();
            }
        }

        // This later call overrides the setPinchZoom(true) above, so pinch zoom ends up disabled.
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);

        mBarChart.getXAxis().setLabelRotationAngle(0f);
        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.getAxisLeft().setDrawAxisLine(true);

        //设置描述文字
        Description desc = new Description();
        // A new Description with empty text replaces the one disabled above, so no description
        // text is drawn.
        desc.setText("");
        desc.setPosition(250f, 40f);
        desc.setTextColor(Color.GRAY);
        desc.setTextSize(10);
        mBarChart.setDescription(desc);

        //x轴
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole numbers, which the formatter casts to list indexes.
        xAxis.setGranularity(1);
        xAxis.setLabelCount((int) eReportBeans.size());

        //Max 增加一个数据线方便立即下一个柱状图显示
        xAxis.setAxisMaximum(eReportBeans.size() + 1);
        // The x range 0 to size + 1 leaves an empty slot on each side of the bars, which sit at 1
        // to size. Example: 3 beans give a range of 0 to 4 with bars at 1, 2 and 3.
        xAxis.setAxisMinimum(0);

        //date  底部数据
        bottomString.clear();
        // The blank here and the one added after the loop label the two padding slots, so any
        // value from 0 to size + 1 cast to int finds an entry; with 3 beans the labels are blank,
        // the three actions, then blank.
        bottomString.add(" ");
        for (int i = 0; i < eReportBeans.size(); i++) {
            bottomString.add(eReportBeans.get(i).getAction());
        }
        bottomString.add(" ");
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the axis value, so a label at 2.0 reads index 2, which holds
                // the second bean's action.
                return bottomString.get((int) value);
            }
        });

        //y轴
        YAxis axisLeft = mBarChart.getAxisLeft();
        //标签数量
        axisLeft.setLabelCount(5, true);
        //设置在内侧还是外侧 INSIDE_CHART OUTSIDE_CHART
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(0f);
        // Both bounds are fixed so the scale does not follow the data alone; with setLabelCount(5,
        // true) the left axis shows five evenly spaced labels from 0 to yMax + 10.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(yMax+10);
        axisLeft.setDrawLabels(true);

        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setLabelCount((int) eReportBeans.size(), true);
        axisRight.setSpaceTop(10f);//柱形上端留出的空白
        axisRight.setAxisMinimum(0f);
        axisRight.setAxisMaximum(yMax+10);

        // 图例相关
        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        //数据
        ArrayList<BarEntry> yValues = new ArrayList<>();

        // Each bean becomes one bar at x = i + 1 with height pv, lining up with the label at
        // bottomString index i + 1.
        for (int i = 0; i < eReportBeans.size(); i++) {
            yValues.add(new BarEntry(i + 1, eReportBeans.get(i).getPv()));
        }
        BarDataSet set = new BarDataSet(yValues, " ");
        set.setColor(Color.parseColor("#3AB3CB"));

        BarData data = new BarData(set);

        // Setting the data and then notifying both the data and the chart recomputes the bounds
        // from the new entries before invalidate redraws.
        mBarChart.setData(data);

        ((BarData) mBarChart.getData()).notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
    }

    @Override
    public HDataReportPresenter obtainPresenter() {
        return new HDataReportPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_hdata_report;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message instead of passing it on to the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @OnClick({R.id.department_tv, R.id.employer_tv, R.id.member_tv, R.id.site_tv})
    public void OnClick(View v) {
        // Department and employer pickers are built once per list reply and only shown here; a tap
        // on site or member fetches a fresh list scoped to the parent id, and the reply handler
        // then builds and shows that picker.
        switch (v.getId()) {
            case R.id.department_tv:
                if (departmentPicker != null) departmentPicker.show();
                break;
            case R.id.employer_tv:
                if (employerPicker != null) employerPicker.show();
                break;
            case R.id.site_tv:
                // Site lists are fetched by employer id, so without one a toast asks the user to
                // choose a company first.
                if(!employerId.isEmpty()){
                    mPresenter.personnelReportQuery(Message.obtain(this, ""), "", employerId, 2);
                }else{
                    ToastUtils.show("请先选择企业");
                }
                break;
            case R.id.member_tv:
                // Member lists are fetched by department id, so without one a toast asks the user
                // to choose a department first.
                if(!departmentId.isEmpty()){
                    mPresenter.personnelReportQuery(Message.obtain(this, ""), departmentId, "", 1);
                }else{
                    ToastUtils.show("请先选择部门");
                }
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // What codes 0, 1 and 2 carry the department and employer lists, the member list and the
        // site list, the same numbers passed as the last argument of personnelReportQuery; 3
        // carries counters and 4 the chart list. Each obj is cast without a check, so a reply of
        // another type throws ClassCastException.
        switch (message.what) {
            case 0://初始化部门数据
                reportQueryBean = (HReportQueryBean) message.obj;
                // Clearing before addAll replaces the lists instead of appending, so picker
                // indexes line up with the new reply.
                departmentBeans.clear();
                departmentBeans.addAll(reportQueryBean.getDepartment());
                employerBeans.clear();
                employerBeans.addAll(reportQueryBean.getEmployer());
                initDepartmentPicker();
                initEmployerPicker();
                break;
            case 1:
                reportMemberChildQueryBean = (HReportQueryBean) message.obj;
                memberBeans.clear();
                memberBeans.addAll(reportMemberChildQueryBean.getMember());
                initMemberPicker();
                break;
            case 2:
                reportChildQueryBean = (HReportQueryBean) message.obj;
                siteBeans.clear();
                siteBeans.addAll(reportChildQueryBean.getSite());
                initSitePicker();
                break;
            case 3:
                monthDataBean = (HMonthDataBean) message.obj;
                initUI();
                break;
            case 4:
                eReportBeans.clear();
                eReportBeans.addAll((List<EReportBean>) message.obj);
                initBarChat();
                break;

            default:
                break;
        }
    }

    /**
     * Writes each counter after its label; rate fields get a % suffix and amounts a ¥ prefix, with
     * the values concatenated as returned.
     */
    private void initUI() {
        jrmss_tv.setText("今日面试数："+monthDataBean.getMianshi());
        jryqr_tv.setText("今日已确认："+monthDataBean.getConfirmed());
        jrybd_tv.setText("今日已报到："+monthDataBean.getReported());
        jrjfs_tv.setText("今日计费数："+monthDataBean.getSettlemented());
        dts_tv.setText("待推送："+monthDataBean.getWait_push());
        dlx_tv.setText("待联系："+monthDataBean.getWait_link());
        drz_tv.setText("待入职："+monthDataBean.getWait_injob());
        jryts_tv.setText("今日已推送："+monthDataBean.getPushed());
        jrylx_tv.setText("今日已联系："+monthDataBean.getLinked());
        jryrz_tv.setText("今日已入职："+monthDataBean.getInjobed());
        jrylz_tv.setText("今日已离职："+monthDataBean.getOutjobed());
        dqr_tv.setText("待确认："+monthDataBean.getWait_confirm());
        dbd_tv.setText("待报到："+monthDataBean.getWait_report());
        lslzrs_tv.setText("历史离职人数："+monthDataBean.getOutjob_count());
        rybdl_tv.setText("人员报到率："+monthDataBean.getRate_report()+"%");
        ryjsl_tv.setText("人员结费率："+monthDataBean.getRate_settlement()+"%");
        pjjfje_tv.setText("平均结费金额：¥"+monthDataBean.getRate_avg());
        ryrzl_tv.setText("人员入职率："+monthDataBean.getRate_injob()+"%");
        ryzcl_tv.setText("人员租车率："+monthDataBean.getRate_rent()+"%");
        jfzje_tv.setText("结费总金额：¥"+monthDataBean.getRate_total());
    }


    /**
     * Builds the department picker from departmentBeans names in list order, so row options1 maps
     * to departmentBeans.get(options1).
     */
    private void initDepartmentPicker() {//条件选择器初始化
        List<String> provinceStr = new ArrayList<>();
        for (int i = 0; i < departmentBeans.size(); i++) {//添加数据
            provinceStr.add(departmentBeans.get(i).getName());
        }

        //条件选择器初始化
        departmentPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                department_tv.setText(departmentBeans.get(options1).getName());
                // The numeric id becomes a string by concatenation, matching the string ids the
                // presenter calls take.
                departmentId = departmentBeans.get(options1).getId() + "";
                // Choosing a department resets member, employer and site to 全部 with empty ids,
                // since the member list depends on the department; both report requests are then
                // resent with the new filter.
                member_tv.setText("全部");
                memberId = "";

                employer_tv.setText("全部");
                employerId = "";
                site_tv.setText("全部");
                siteId = "";

                //数据报表
                mPresenter.hReport(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);

                //人事、管理员统计
                mPresenter.personnelReportData(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);

            }
        })
                .setTitleText("选择部门")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))//确定按钮文字颜色
                .setSubmitText("确认")
                .build();
        //关闭联动
        departmentPicker.setPicker(provinceStr);
    }

    /**
     * Same pattern as the department picker, but listing company names in employerBeans order.
     */
    private void initEmployerPicker() {//条件选择器初始化
        List<String> provinceStr = new ArrayList<>();
        for (int i = 0; i < employerBeans.size(); i++) {//添加数据
            provinceStr.add(employerBeans.get(i).getCompany_name());
        }

        //条件选择器初始化
        employerPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                employer_tv.setText(employerBeans.get(options1).getCompany_name());
                employerId = employerBeans.get(options1).getId() + "";
                // Choosing an employer clears only the site, because site lists are fetched by
                // employer id; department and member stay as they were.
                site_tv.setText("全部");
                siteId = "";

                //数据报表
                mPresenter.hReport(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);
                //人事、管理员统计
                mPresenter.personnelReportData(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);
            }
        })
                .setTitleText("选择企业")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))//确定按钮文字颜色
                .setSubmitText("确认")
                .build();
        //关闭联动
        employerPicker.setPicker(provinceStr);
    }


    /**
     * Rebuilt on every site reply, unlike the department and employer pickers, and shown at once
     * because a tap on site_tv started the fetch.
     */
    private void initSitePicker() {//条件选择器初始化
        List<String> provinceStr = new ArrayList<>();
        for (int i = 0; i < siteBeans.size(); i++) {//添加数据
            provinceStr.add(siteBeans.get(i).getSite_name());
        }

        //条件选择器初始化
        sitePicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                site_tv.setText(siteBeans.get(options1).getSite_name());
                // Selecting a site keeps the other three ids and resends both report requests.
                siteId = siteBeans.get(options1).getId() + "";

                //人事、管理员统计
                mPresenter.personnelReportData(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);
                //数据报表
                mPresenter.hReport(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);
            }
        })
                .setTitleText("选择站点")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))//确定按钮文字颜色
                .setSubmitText("确认")
                .build();
        //关闭联动
        sitePicker.setPicker(provinceStr);
        sitePicker.show();
    }

    /**
     * Mirrors the site picker: rebuilt and shown on each member reply, listing nicknames in
     * memberBeans order.
     */
    private void initMemberPicker() {//条件选择器初始化
        List<String> provinceStr = new ArrayList<>();
        for (int i = 0; i < memberBeans.size(); i++) {//添加数据
            provinceStr.add(memberBeans.get(i).getNickname());
        }

        //条件选择器初始化
        memberPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                member_tv.setText(memberBeans.get(options1).getNickname());
                // Selecting a member keeps the department, employer and site ids and resends both
                // report requests.
                memberId = memberBeans.get(options1).getId() + "";

                //数据报表
                mPresenter.hReport(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);

                //人事、管理员统计
                mPresenter.personnelReportData(Message.obtain(HDataReportActivity.this, ""), departmentId, memberId, employerId, siteId);

            }
        })
                .setTitleText("选择员工")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();
        //关闭联动
        memberPicker.setPicker(provinceStr);
        memberPicker.show();
    }


}
