/*
 * Builds a rental statistics home screen that shows order, revenue, complaint and vehicle figures
 * for a chosen date range, and opens filtered lists when a row is tapped. onResume shows a
 * progress dialog and fires four presenter requests. Their replies come back through
 * handleMessage, which closes the dialog and routes each payload by its what code to one of three
 * methods that fill the text views. The startTime and endTime fields hold the current range:
 * initData sets them to the current month, and the date picker replaces them. onResume, the picker
 * reload and every order or complaint list launch read them.
 */
package com.evvatec.rentcar.mvp.ui.fragment.reportform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.evvatec.rentcar.mvp.ui.activity.OderSearchActivity;
import com.evvatec.rentcar.utils.MyPopupWindow;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.utils.TimeDateCheckTool;
import com.evvatec.rentcar.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * @Description:首页
 */
public class ReportCarRentalHomeFragment extends BaseFragment<StatisticsPresenter> implements IView {
    /**
     * Labels for the vehicle counts and the order overview; initVehicleDataUI and
     * initSummaryDataUI write only to these.
     */
    TextView tvSelect,earnings_time_tv,car_num_tv,car_rent_tv,
            car_mileage_warning,car_fence_warning,car_unline_tv,car_idle_tv,order_without_tv,order_ing_tv,policyend_tv,policywait_tv,tvDefaultOrder,tvUnbound,tvLeasedOrder,tvRenewalOder;
    /**
     * Today's date in the short format from TimeUtils; it is the base for the default month range
     * and the value used when the picker reports a single-day choice.
     */
    String dataTime= TimeUtils.INSTANCE.getDateShort();
    /**
     * Current query range as plain day strings; callers add the time of day when sending them to
     * the presenter.
     */
    private String startTime,endTime;

    /**
     * Labels for the revenue, order-status and complaint figures filled by initTodayDataUI, plus
     * three rate labels that are recoloured by value.
     */
    TextView tvTodayLeasedOrder,tvTodayPaidOrder,tvTodayRenewalOrder,tvTodayDistributionOrder,tvTodayCloseOrder,tvWithholdingOder,
            tvTodayTotalRevenue,tvTodayRentalIncome,tvTodayLiquidated,tvTodayRenewalIncome,tvComplaintOrders,tvZhulin,tvWLF,tvTUIk,
            tvSHWY,tvDLCC,tvYGB,tvDZF,tvYCZ,tvYZFZ,tvYWC,tvDGH,tvYYQ,tvYWY,tvYTK,tvYTKT,tvYXZF,tvYXZFB,tvYXWX,tvYXXX,tvHTDK
            ,tvTSZ,tvDHF,tvYHF,tvWJTS,tvZFBL,tvDKL,tvDDTS;
    TextView tvMonal;

    /**
     * Created on the first date-picker open and reused afterwards.
     */
    private TimeDateCheckTool timeDateCheckTool;
    private MyPopupWindow myPopupWindow;

    /**
     * Takes no arguments, so every instance starts with the current-month range.
     */
    public static ReportCarRentalHomeFragment newInstance() {
        ReportCarRentalHomeFragment fragment = new ReportCarRentalHomeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_re_car_rental_kt_home, container, false);
    }

    /**
     * 使用 @SuppressLint 注解忽略 lint 警告检查
     *
     * @param savedInstanceState
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        // The range defaults to the whole month that contains today, using first-day and last-day
        // values derived from dataTime.
        startTime=TimeUtils.INSTANCE.getMonthFirst(dataTime);
        endTime=TimeUtils.INSTANCE.getMonthEnd(dataTime);
        // Parsing with the year-month pattern reads only the leading year-month part, because
        // DateFormat.parse(String) ignores trailing text, so the label shows just year and month
        // even though dataTime carries a day.
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("yyyy-MM");
        try {
            Date date = simpleDateFormat.parse(dataTime);
            String time = simpleDateFormat.format(date);
            earnings_time_tv.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
    /**
     * Builds the presenter from the application component reached through the host activity.
     */
    @Override
    public StatisticsPresenter obtainPresenter() {
        return new StatisticsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() {}


    /**
     * Shows presenter messages as a toast; a null message fails the precondition before any toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void setData(@Nullable Object data) { }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The progress dialog is dismissed for every reply before dispatch, so whichever of the
        // concurrent requests answers first closes the dialog opened in onResume.
        dismissProgressDialog(getActivity()); switch (message.what) {
            // Codes 1 and 2 change no view; code 3 carries the overview, code 4 the vehicle counts
            // and code 5 the range business data.
            case 1:
                break;
            case 2:
                DataDayBean dataDay= (DataDayBean) message.obj;
                break;
            case 3:
                DataAllBean dataPersonal= (DataAllBean) message.obj;
                initSummaryDataUI(dataPersonal);

                break;
            case 4:
                initVehicleDataUI((DataCarBean) message.obj);
                break;
            case 5:
                initTodayDataUI((BusinessData) message.obj);

                break;
            default:
                break;
        }
    }

    private void initVehicleDataUI(DataCarBean dataCar) {
        // A missing payload or missing car section leaves all vehicle labels unchanged rather than
        // clearing them.
        if (dataCar==null||dataCar.getCar()==null){
            return;
        }
        DataCarBean.CarDTO car = dataCar.getCar();
        car_num_tv.setText(car.getAllCar());
        car_rent_tv.setText(car.getStatus2());
        car_mileage_warning.setText(car.getTravel());
        car_fence_warning.setText(car.getScope());
        car_unline_tv.setText(car.getOffline());
        car_idle_tv.setText(car.getStatus1());
        policyend_tv.setText(car.getLoss_car());
        policywait_tv.setText(car.getDamaged_car());
    }


    //总览数据
    private void initSummaryDataUI(DataAllBean dataPersonal) {
        if (dataPersonal==null){
            return;
        }
        // A null payload returns early above, leaving the previous overview figures on screen.
        order_without_tv.setText(dataPersonal.getOrder_without());
        order_ing_tv.setText(dataPersonal.getOrder_close_without());
        tvDefaultOrder.setText(dataPersonal.getOrder_wy());
        tvUnbound.setText(dataPersonal.getOrder_noBindCar());
        tvLeasedOrder.setText(dataPersonal.getOrder_rent());
        tvRenewalOder.setText(dataPersonal.getOrder_renew());


    }

    private void initTodayDataUI(BusinessData businessData) {
        if (businessData==null){
            return;
        }
        // Only the outer payload is null-checked; the order and complaint sections are read
        // directly.
        BusinessData.OrderDTO order = businessData.getOrder();
        tvTodayLeasedOrder.setText(order.getTotalPrice());
        tvTodayPaidOrder.setText(order.getUnlineTotalPrice());
        tvTodayRenewalOrder.setText(order.getTotalPrice2());
        tvTodayDistributionOrder.setText(order.getAlipayTotalPrice());
        tvTodayCloseOrder.setText(order.getTotalPrice3());
        tvWithholdingOder.setText(order.getTotalPrice7());

        tvTodayTotalRevenue.setText(order.getCompanyRebate());
        tvTodayRentalIncome.setText(order.getUserRebate());
        tvTodayLiquidated.setText(order.getCommissionRebate());
        tvTodayRenewalIncome.setText(order.getContractPrice());
        tvComplaintOrders.setText(order.getCompanyContractPrice());
        tvZhulin.setText(order.getEContractPrice());
        tvWLF.setText(order.getUserExcessPrice());
        tvTUIk.setText(order.getRefundPrice());
        tvSHWY.setText(order.getWCompanyRebate());
        tvDLCC.setText(order.getSystemRebate());
        tvYGB.setText(order.getStatus_1());
        tvDZF.setText(order.getStatus0());
        tvYCZ.setText(order.getStatus1());
        tvYZFZ.setText(order.getStatus1z());
        tvYWC.setText(order.getStatus2());
        tvDGH.setText(order.getStatus7());
        tvYYQ.setText(order.getStatus9());
        tvYWY.setText(order.getStatus8());
        tvYTK.setText(order.getStatus_2());
        tvYTKT.setText(order.getRefund());
        tvYXZF.setText(order.getOrderall());
        tvYXZFB.setText(order.getOrderalipay());
        tvYXWX.setText(order.getOrderweixin());
        tvYXXX.setText(order.getOrderunline());
        tvHTDK.setText(order.getStatus1c());

        //投诉统计
        BusinessData.OrderComplainDTO orderComplain = businessData.getOrderComplain();
        tvTSZ.setText(orderComplain.getAllstatus());
        tvDHF.setText(orderComplain.getStatus0());
        tvYHF.setText(orderComplain.getStatus1());
        tvWJTS.setText(orderComplain.getStatus2());

        // Each rate is parsed as a double and drawn red when strictly above 0.5, otherwise grey;
        // for example "0.6" gives 0.6 > 0.5 and turns red, while "0.5" is not greater and stays
        // grey.
        try {
            // A non-numeric or null rate throws here and jumps to the empty catch, so this label
            // and the two rate labels after it keep their old colour and text.
            if (Double.parseDouble(orderComplain.getComplainAlipayRate())>0.5){
                tvZFBL.setTextColor(Color.parseColor("#FD5555"));
            }else {
                tvZFBL.setTextColor(Color.parseColor("#555555"));
            }
            tvZFBL.setText(orderComplain.getComplainAlipayRate());
            // Colour is set before text for each rate, so a failure on this parse leaves the
            // previous label fully updated and this one untouched.
            if (Double.parseDouble(orderComplain.getComplainContractRate())>0.5){
                tvDKL.setTextColor(Color.parseColor("#FD5555"));
            }else {
                tvDKL.setTextColor(Color.parseColor("#555555"));
            }

            tvDKL.setText(orderComplain.getComplainContractRate());
            // Same 0.5 threshold as the two rates above; the catch below swallows any exception
            // silently.
            if (Double.parseDouble(orderComplain.getComplainRate())>0.5){
                tvDDTS.setTextColor(Color.parseColor("#FD5555"));
            }else {
                tvDDTS.setTextColor(Color.parseColor("#555555"));
            }
            tvDDTS.setText(orderComplain.getComplainRate());
        }catch (Exception e){

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so all four data sets are fetched again each time
        // the fragment becomes visible.
        showProgressDialog("请稍后", getActivity());
        // Each request gets a fresh Message targeting this view; the reply's what code, not this
        // argument, decides which handler runs in handleMessage.
        mPresenter.messageCount(Message.obtain(this, "1"));//消息提醒
        mPresenter.getSummaryData(Message.obtain(this, "1"));//首页总览数据


        // Day strings are widened to full-day bounds, from midnight at the start to the last
        // second of the end day; a null range field would be sent as the text "null" plus the
        // time.
        mPresenter.businessDataMonthNew(Message.obtain(this, "1"), startTime + " 00:00:00", endTime + " 23:59:59");
        // The vehicle request takes no date range, so vehicle figures do not follow the selected
        // period.
        mPresenter.getVehicleData(Message.obtain(this, "1"));//车辆数据统计

    }

    /**
     * Click dispatcher matched by view id; order and complaint rows pass the current range so the
     * opened list matches the figures shown, while vehicle rows pass only a status key.
     */
    public void OnClick(View view) {
        SharedPreferenceUtil.isFrist();
        switch (view.getId()) {
            // The range label doubles as the button that opens the date picker.
            case R.id.earnings_time_tv:
                initLunarPicker();
                break;
            // This row filters by a type extra instead of a status extra, unlike the other order
            // search rows.
            case R.id.llYTKFC:
                Intent intent17 = new Intent(mContext, OderSearchActivity.class);
                intent17.putExtra("type","5");
                intent17.putExtra("isSearch",true);
                intent17.putExtra("endTime",endTime);
                intent17.putExtra("startTime",startTime);
                startActivity(intent17);
                break;
            case R.id.llywcfz:
                Intent intent19 = new Intent(mContext, OderSearchActivity.class);
                intent19.putExtra("status","2");
                intent19.putExtra("isSearch",true);
                intent19.putExtra("endTime",endTime);
                intent19.putExtra("startTime",startTime);
                startActivity(intent19);
                break;
            // Three separate views open the same list filtered to status 1.
            case R.id.llYZFF:
            case R.id.tvYZFZ:
            case R.id.llyczs:
                Intent intent20 = new Intent(mContext, OderSearchActivity.class);
                intent20.putExtra("status","1");
                intent20.putExtra("isSearch",true);
                intent20.putExtra("endTime",endTime);
                intent20.putExtra("startTime",startTime);
                startActivity(intent20);
                break;
            case R.id.llDZF:
                Intent intent21 = new Intent(mContext, OderSearchActivity.class);
                intent21.putExtra("status","0");
                intent21.putExtra("isSearch",true);
                intent21.putExtra("endTime",endTime);
                intent21.putExtra("startTime",startTime);
                startActivity(intent21);
                break;
            case R.id.llDGHZF:
                Intent intent22 = new Intent(mContext, OderSearchActivity.class);
                intent22.putExtra("status","7");
                intent22.putExtra("isSearch",true);
                intent22.putExtra("endTime",endTime);
                intent22.putExtra("startTime",startTime);
                startActivity(intent22);
                break;
            case R.id.llYweyfz:
                Intent intent23 = new Intent(mContext, OderSearchActivity.class);
                intent23.putExtra("status","8");
                intent23.putExtra("isSearch",true);
                intent23.putExtra("endTime",endTime);
                intent23.putExtra("startTime",startTime);
                startActivity(intent23);
                break;
            case R.id.llYGB:
                Intent intent24 = new Intent(mContext, OderSearchActivity.class);
                intent24.putExtra("status","-1");
                intent24.putExtra("isSearch",true);
                intent24.putExtra("endTime",endTime);
                intent24.putExtra("startTime",startTime);
                startActivity(intent24);
                break;
            case R.id.llyuqfz:
                Intent intent25 = new Intent(mContext, OderSearchActivity.class);
                intent25.putExtra("status","9");
                intent25.putExtra("isSearch",true);
                intent25.putExtra("endTime",endTime);
                intent25.putExtra("startTime",startTime);
                startActivity(intent25);
                break;
            case R.id.llYTKFZ:
                Intent intent26 = new Intent(mContext, OderSearchActivity.class);
                intent26.putExtra("status","-2");
                intent26.putExtra("isSearch",true);
                intent26.putExtra("endTime",endTime);
                intent26.putExtra("startTime",startTime);
                startActivity(intent26);
                break;

                    // Complaint rows carry no isSearch flag, only a status and the range.
                    case R.id.llDTSHF:
                Intent intent27 = new Intent(mContext, ComplaintListActivity.class);
                intent27.putExtra("status","0");
                intent27.putExtra("endTime",endTime);
                intent27.putExtra("startTime",startTime);
                startActivity(intent27);
                break;
            case R.id.llYHFTS:
                Intent intent28 = new Intent(mContext, ComplaintListActivity.class);
                intent28.putExtra("status","1");
                intent28.putExtra("endTime",endTime);
                intent28.putExtra("startTime",startTime);
                startActivity(intent28);
                break;
            case R.id.llYWJTS:
                Intent intent29 = new Intent(mContext, ComplaintListActivity.class);
                intent29.putExtra("status","2");
                intent29.putExtra("endTime",endTime);
                intent29.putExtra("startTime",startTime);
                startActivity(intent29);
                break;

            // The four rate and total rows open the complaint list with an empty status, so no
            // single status is chosen.
            case R.id.llZHFBTS:
            case R.id.llDKTS:
            case R.id.llTOUSUZF:
            case R.id.llDDTS:
                Intent intent30 = new Intent(mContext, ComplaintListActivity.class);
                intent30.putExtra("status","");
                intent30.putExtra("endTime",endTime);
                intent30.putExtra("startTime",startTime);
                startActivity(intent30);
                break;

            // Vehicle rows use different extra keys, car_status, c_status, status and safy_status,
            // each with its own value, and send no dates.
            case R.id.llLX:
                Intent intent12 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent12.putExtra("car_status","2");
                startActivity(intent12);
                break;
            case R.id.llPS:
                Intent intent13 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent13.putExtra("c_status","2");
                startActivity(intent13);
                break;
            case R.id.llDS:
                Intent intent14 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent14.putExtra("c_status","3");
                startActivity(intent14);
                break;
            case R.id.llZZ:
                Intent intent15 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent15.putExtra("status","2");
                startActivity(intent15);
                break;
            case R.id.llXZ:
                Intent intent16 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent16.putExtra("status","1");
                startActivity(intent16);
                break;
            case R.id.llWLYJ:
                Intent intent1 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent1.putExtra("safy_status","1");
                startActivity(intent1);
                break;
            case R.id.llLCYJ:
                Intent intent2 = new Intent(mContext, CarManagerSearchAcitivty.class);
                intent2.putExtra("safy_status","2");
                startActivity(intent2);
                break;
            // Rows below post a tab index under an event tag and then finish the host activity, so
            // the index reaches whatever subscriber holds that tag while this screen closes.
            case R.id.llJJYQDD:
                EventBus.getDefault().post("5", "show_order_fragment");
                requireActivity().finish();
                break;
            case R.id.llXZALLDD:
                EventBus.getDefault().post("4", "show_order_fragment");
                requireActivity().finish();
                break;
            case R.id.llYCZ:
                EventBus.getDefault().post("3", "show_order_fragment");
                requireActivity().finish();
                break;
            case R.id.llYQDD:
                EventBus.getDefault().post("6", "show_order_fragment");
                requireActivity().finish();
                break;
            case R.id.llWYDD:
                EventBus.getDefault().post("7", "show_order_fragment");
                requireActivity().finish();
                break;
            case R.id.llWBDDD:
                EventBus.getDefault().post("1", "show_order_fragment");
                requireActivity().finish();
                break;
            // Uses a separate tag from the order rows, with index 0.
            case R.id.llCarAll:
                EventBus.getDefault().post("0", "show_car_fragment");
                requireActivity().finish();
                break;
            default:
                break;
        }
    }


    /**
     * 选择日期
     */
    private void initLunarPicker() {
        // The picker is built only once; later opens reuse it, and the listener set below replaces
        // the previous one each time.
        if (timeDateCheckTool == null) {
            timeDateCheckTool = new TimeDateCheckTool(requireActivity());
        }
        timeDateCheckTool.show();
        timeDateCheckTool.setItemListener(new TimeDateCheckTool.CheckListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void clickItemPutData(String sDate, String eDate, boolean isToDay) {
                // A today choice collapses the range to the single date held in dataTime and shows
                // that date alone; otherwise the picked start and end are stored and shown in
                // parentheses.
                if (isToDay){
                    earnings_time_tv.setText(dataTime);
                    startTime=dataTime;
                    endTime=dataTime;
                }else {
                    startTime=sDate;
                    endTime=eDate;
                    earnings_time_tv.setText("("+startTime+" 至 "+endTime+")");
                }
                // Only the business data is reloaded for the new range; the overview and vehicle
                // figures are left as they are until the next onResume, which also uses the
                // updated range.
                showProgressDialog("请稍后", requireActivity());
                mPresenter.businessDataMonthNew(Message.obtain(ReportCarRentalHomeFragment.this, "1"), startTime + " 00:00:00", endTime + " 23:59:59");
            }

        });
    }

}
