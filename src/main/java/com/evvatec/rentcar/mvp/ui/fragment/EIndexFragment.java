/*
 * Shows the employer home screen, with pending and daily counters, a greeting that depends on the
 * time of day, and a badge for unread messages, plus buttons that open related screens. The
 * presenter is asked for the dashboard data in initData. It is asked for the unread count on every
 * resume. Both are asked for again when an "updateIndexData" event arrives. Each reply comes back
 * through handleMessage: a message with what 0 carries an EIndexBean that fills the views, and a
 * message with what 1 carries a MessageCountBean that shows or hides the badge.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.presenter.EIndexPresenter;
import com.evvatec.rentcar.mvp.ui.activity.EBalanceActivity;
import com.evvatec.rentcar.mvp.ui.activity.EDataReportActivity;
import com.evvatec.rentcar.mvp.ui.activity.EGradeCompanyActivity;
import com.evvatec.rentcar.mvp.ui.activity.EMainActivity;
import com.evvatec.rentcar.mvp.ui.activity.EStationListActivity;
import com.evvatec.rentcar.mvp.ui.activity.MerchantSystemSetActivity;
import com.evvatec.rentcar.mvp.ui.activity.MessageActivity;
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

public class EIndexFragment extends BaseFragment<EIndexPresenter> implements IView {
    @BindView(R.id.red_tv)
    TextView red_tv;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.link_tv)
    TextView link_tv;
    @BindView(R.id.report_tv)
    TextView report_tv;
    @BindView(R.id.wait_in_job_tv)
    TextView wait_in_job_tv;
    @BindView(R.id.in_job_tv)
    TextView in_job_tv;
    @BindView(R.id.publish_tv)
    TextView publish_tv;
    @BindView(R.id.day_in_job_tv)
    TextView day_in_job_tv;
    @BindView(R.id.day_out_job_tv)
    TextView day_out_job_tv;
    @BindView(R.id.day_report_tv)
    TextView day_report_tv;
    @BindView(R.id.day_confirm_tv)
    TextView day_confirm_tv;
    @BindView(R.id.day_links_tv)
    TextView day_links_tv;
    @BindView(R.id.company_name_tv)
    TextView company_name_tv;
    @BindView(R.id.today_tv)
    TextView today_tv;

    public static EIndexFragment newInstance() {
        EIndexFragment fragment = new EIndexFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eindex, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs once when the fragment is set up. The dashboard is not fetched again on resume;
        // that happens only through the "updateIndexData" event, so a return from a child screen
        // does not refresh the counters.
        mPresenter.employerData(Message.obtain(this, ""));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public EIndexPresenter obtainPresenter() {
        return new EIndexPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Any other what value is ignored. The casts below assume the presenter puts the matching
        // bean type in obj for each code, or a ClassCastException follows.
        switch (message.what) {
            case 0:
                // The bean is stored before initUI runs, because initUI reads only this field.
                mEIndexBean = (EIndexBean) message.obj;
                initUI();
                break;
            case 1:
                MessageCountBean obj = (MessageCountBean) message.obj;
                red_tv.setVisibility(obj.getEmployer() > 0 ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    /**
     * Copies each counter into its TextView. Numbers are concatenated onto "" so that setText gets
     * a String.
     */
    private void initUI() {
        num_tv.setText(mEIndexBean.getNum());
        confirm_tv.setText("" + mEIndexBean.getConfirm());
        link_tv.setText("" + mEIndexBean.getLinks());
        report_tv.setText("" + mEIndexBean.getReport());
        wait_in_job_tv.setText("" + mEIndexBean.getWait_in_job());
        in_job_tv.setText("" + mEIndexBean.getIn_job());
        publish_tv.setText("" + mEIndexBean.getPublish());
        day_in_job_tv.setText("" + mEIndexBean.getDay_in_job());
        day_out_job_tv.setText("" + mEIndexBean.getDay_out_job());
        day_report_tv.setText("" + mEIndexBean.getDay_report());
        day_confirm_tv.setText("" + mEIndexBean.getDay_confirm());
        day_links_tv.setText("" + mEIndexBean.getDay_links());

        long time = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String strs = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Date date1 = new Date();
        // Takes the hour of day (0–23) from the "HH" pattern. For example, 09 goes to the first
        // branch, 12 and 13 both go to the noon branch because of the inclusive upper bound, 17
        // goes to the afternoon branch, and 18 through 05 fall through to the evening else-branch.
        int i = Integer.parseInt(strs);
        // Greeting chosen by the current hour of day
        if (i >= 6 && i < 12) {
            company_name_tv.setText("上午好," + mEIndexBean.getCompany_name());
        } else if (i >= 12 && i <= 13) {
            company_name_tv.setText("中午好," + mEIndexBean.getCompany_name());
        } else if (i > 13 && i < 18) {
            company_name_tv.setText("下午好," + mEIndexBean.getCompany_name());
        } else {
            company_name_tv.setText("晚上好," + mEIndexBean.getCompany_name());
        }
        // The pending total adds only confirm, links, report and wait_in_job; the in_job, publish
        // and daily counters are left out. For example, 2 + 1 + 0 + 3 gives "6" in the today line.
        int num = mEIndexBean.getConfirm() + mEIndexBean.getLinks() + mEIndexBean.getReport() + mEIndexBean.getWait_in_job();
        today_tv.setText("今日有" + num + "待处理");
    }

    /**
     * Holds the last dashboard bean received. It stays null until the first what-0 message
     * arrives.
     */
    private EIndexBean mEIndexBean;

    /**
     * One handler serves every clickable id bound for this fragment, and it dispatches on the id
     * of the clicked view.
     */
    @OnClick({R.id.balance_tv, R.id.change_mode_tv, R.id.grade_company_tv, R.id.station_list_tv, R.id.company_info_tv, R.id.news_iv, R.id.system_set_tv,R.id.ll_1, R.id.ll_2, R.id.data_report_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.balance_tv:
                // Accounts whose login bean has is_main "0" get a no-permission toast, and the
                // early return skips the launch. The same check guards change_mode_tv.
                if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("0")) {
                    ToastUtils.show("该账户不具备此模块访问权限！");
                    return;
                }
                startActivity(new Intent(mContext, EBalanceActivity.class));
                break;
            case R.id.station_list_tv:
                startActivity(new Intent(mContext, EStationListActivity.class));
                break;
            case R.id.grade_company_tv:
                startActivity(new Intent(mContext, EGradeCompanyActivity.class));
                break;
            case R.id.change_mode_tv:
                if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals("0")) {
                    ToastUtils.show("该账户不具备此模块访问权限！");
                    return;
                }
                // Switching mode just finishes the host activity and starts nothing new, so the
                // screen underneath it shows again.
                getActivity().finish();
                break;
            case R.id.news_iv:
                Intent intent = new Intent(mContext, MessageActivity.class);
                // The extra "type" = 3 tells MessageActivity which message category this screen is
                // opening.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.system_set_tv:
                startActivity(new Intent(mContext, MerchantSystemSetActivity.class));
                break;
            case R.id.ll_1:
                ((EMainActivity) getActivity()).showPage(1);
                break;
            case R.id.ll_2:
                ((EMainActivity) getActivity()).showPage(1);
                break;
            case R.id.data_report_tv:
                startActivity(new Intent(mContext, EDataReportActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment comes back to the foreground, so messages
        // read on another screen are reflected.
        mPresenter.messageCount(Message.obtain(this, ""));
    }

    @Subscriber(tag = "updateIndexData")
    public void updateIndexData(String updateIndexData) {
        mPresenter.employerData(Message.obtain(this, ""));
        mPresenter.messageCount(Message.obtain(this, ""));
    }
}
