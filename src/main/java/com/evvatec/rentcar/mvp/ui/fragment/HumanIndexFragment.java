package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.HIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.presenter.HumanIndexPresenter;
import com.evvatec.rentcar.mvp.ui.activity.HDataReportActivity;
import com.evvatec.rentcar.mvp.ui.activity.HPushRecordActivity;
import com.evvatec.rentcar.mvp.ui.activity.HTimeSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanRentCarRecordActivity;
import com.evvatec.rentcar.mvp.ui.activity.HumanResourceMainActivity;
import com.evvatec.rentcar.mvp.ui.activity.MerchantSystemSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
import com.evvatec.rentcar.mvp.ui.activity.SalaryCalculatorActivity;
import com.evvatec.rentcar.mvp.ui.activity.ScreenCompanySettingActivity;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * Home screen of the human-resource mode. Counts come from HIndexBean, and a badge comes from
 * MessageCountBean. The counts reload on first data load and on every "updateIndexData" event. The
 * badge reloads on every resume and on that event.
 */
public class HumanIndexFragment  extends BaseFragment<HumanIndexPresenter>
        implements IView {

    TextView drz_tv,yrz_tv,num_tv,day_add_tv,day_pushed_tv,day_confirmed_tv,day_linked_tv,day_reported_tv,
            day_in_job_tv,nick_name_tv,red_tv,link_tv,confirm_tv,push_tv,report_tv;
    HIndexBean bean;

    public static HumanIndexFragment newInstance() {
        HumanIndexFragment fragment = new HumanIndexFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_human_index, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The result is applied in handleMessage. What 0 must carry the HIndexBean.
        mPresenter.personnelData(Message.obtain(this, ""));
    }

    @Override
    public HumanIndexPresenter obtainPresenter() {
        return new HumanIndexPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
    public void setData(Object data) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // What 0 must carry an HIndexBean and what 1 a MessageCountBean; any other type throws
        // ClassCastException. Other what values are ignored.
        switch (message.what) {
            case 0:
                bean = (HIndexBean) message.obj;
                initUI();
                break;
            case 1:
                MessageCountBean countBean = (MessageCountBean) message.obj;
                // INVISIBLE keeps the badge's space, so neighbouring views do not shift. A count
                // of zero or below hides it.
                red_tv.setVisibility(countBean.getPersonnel() > 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }
    /**
     * Needs bean set and the views bound. It is called only from handleMessage after bean is
     * assigned.
     */
    private void initUI(){
        // Each count is turned into text first, because an int passed straight to setText is
        // looked up as a string resource id.
        push_tv.setText(""+bean.getPush());
        confirm_tv.setText(""+bean.getConfirm());
        link_tv.setText(""+bean.getLink());
        report_tv.setText(""+bean.getReport());

        drz_tv.setText("" + bean.getWait_job());
        yrz_tv.setText("" + bean.getIn_job());
        // For example, day_job 3 gives "今日有3个企业发布了新的用人需求".
        num_tv.setText("今日有" + bean.getDay_job() + "个企业发布了新的用人需求");
        day_add_tv.setText(String.valueOf(bean.getDay_add()));
        day_pushed_tv.setText(String.valueOf(bean.getDay_pushed()));
        day_confirmed_tv.setText(String.valueOf(bean.getDay_confirmed()));

        day_linked_tv.setText(String.valueOf(bean.getDay_linked()));
        day_reported_tv.setText(String.valueOf(bean.getDay_reported()));
        day_in_job_tv.setText(String.valueOf(bean.getDay_in_job()));
        long  current=System.currentTimeMillis();//当前时间毫秒数
        Calendar cal=Calendar.getInstance();
        cal.setTimeInMillis(current);
        // Hour 0–23 on the device's default time zone. The greeting uses 6–11 for morning, 12–13
        // (to 13:59) for noon, 14–17 for afternoon, and everything else, 18–23 and 0–5, for
        // evening. For example, 13:45 gives h=13 and the noon greeting.
        int h=Integer.parseInt(new SimpleDateFormat("HH").format(new Date(System.currentTimeMillis())));
        Date date = new Date();
        //判断上午下午晚上
        if(h>=6 && h<12)
            nick_name_tv.setText("上午好," + bean.getCompany_name());
        else if (h>=12 && h<=13)
            nick_name_tv.setText("中午好," + bean.getCompany_name());
        else if(h>13 && h<18)
            nick_name_tv.setText("下午好," + bean.getCompany_name());
        else
            nick_name_tv.setText("晚上好," + bean.getCompany_name());

    }

    /**
     * Every bound view routes here and is told apart by id. Ids with no case fall to default and
     * do nothing.
     */
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.rent_car_record_tv:
                startActivity(new Intent(mContext, HumanRentCarRecordActivity.class));
                break;
            case R.id.balance_tv:
                // Only is_main "0" is refused; any other value opens the screen. The same rule
                // guards change_mode_tv.
                if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("0")) {
                    ToastUtils.show("该账户不具备此模块访问权限！");
                } else {
                    startActivity(new Intent(mContext, HumanBalanceActivity.class));
                }
                break;
            case R.id.time_set_tv:
                startActivity(new Intent(mContext, HTimeSetActivity.class));
                break;
            case R.id.change_mode_tv:
                if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("0")) {
                    ToastUtils.show("该账户不具备此模块访问权限！");
                } else {
                    // Leaving this mode means finishing the host activity.
                    getActivity().finish();
                }
                break;
            case R.id.news_iv:
                Intent intent=new Intent(mContext,MessageActivity.class);
                // MessageActivity is given type 2 from this screen.
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.payment_tv:
                startActivity(new Intent(mContext, SalaryCalculatorActivity.class));
                break;
            case R.id.setting_tv:
                startActivity(new Intent(mContext, MerchantSystemSetActivity.class));
                break;
            case R.id.ScreenSetting_tv:
                startActivity(new Intent(mContext, ScreenCompanySettingActivity.class));
                break;
            case R.id.push_record_tv:
                startActivity(new Intent(mContext, HPushRecordActivity.class));
                break;
            case R.id.data_report_tv:
                startActivity(new Intent(mContext, HDataReportActivity.class));
                break;
            // The six rows switch the host to page 1 with filter 0–5, in the order dts, dqr, dlx,
            // dbd, drz, yrz. The cast requires the host to be HumanResourceMainActivity.
            case R.id.dts_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(0);
                break;
            case R.id.dqr_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(1);
                break;
            case R.id.dlx_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(2);
                break;
            case R.id.dbd_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(3);
                break;
            case R.id.drz_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(4);
                break;
            case R.id.yrz_ll:
                ((HumanResourceMainActivity) getActivity()).showPage(1);
                ((HumanResourceMainActivity) getActivity()).setPersonScreenData(5);
                break;
            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects messages read on screens opened from here.
        mPresenter.messageCount(Message.obtain(this, ""));
    }

    /**
     * Any post with this tag reloads both counts and badge. The string payload is not read.
     */
    @Subscriber(tag = "updateIndexData")
    public void updateIndexData(String data) {
        mPresenter.personnelData(Message.obtain(this, ""));
        mPresenter.messageCount(Message.obtain(this, ""));
    }
}
