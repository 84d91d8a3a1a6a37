/*
 * Shows the details of one push record, fetched by the int "id" extra. When the presenter replies
 * with what 0, obj holds a PushRecordDetailBean. The activity writes name, sex and age on one
 * line, the status on another, and every remaining field into a single multi-line block of
 * labelled rows.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.PushRecordDetailBean;
import com.evvatec.rentcar.mvp.presenter.PushRecordDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 推送记录详情
 */
public class PushRecordDetailActivity extends BaseActivity<PushRecordDetailPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.info_tv)
    TextView info_tv;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_push_record_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("推送详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // If the caller did not supply the extra, the id sent is 0.
        mPresenter.employerPushInfo(Message.obtain(this, ""), getIntent().getIntExtra("id", 0));
    }

    @Override
    public PushRecordDetailPresenter obtainPresenter() {
        return new PushRecordDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        if (message.what == 0) {
            PushRecordDetailBean bean = (PushRecordDetailBean) message.obj;
            // The three parts are separated by two spaces, and the age is followed by the
            // character for "years".
            name_tv.setText(bean.getRealname() + "  " + bean.getSex() + "  " + bean.getAge() + "岁");
            status_tv.setText(bean.getTalent_status());
            // One "label：value" row per newline. Rows that pair a person with a time, such as
            // confirm, contact, report and join, put a single space between the name and the time.
            info_tv.setText("推送编号：" + bean.getPush_no()
                    + "\n手机号：" + bean.getMobile()
                    + "\n身份证号：" + bean.getId_card()
                    + "\n人资公司：" + bean.getComapny_name()
                    + "\n驻点：" + bean.getSite_name()
                    + "\n岗位：" + bean.getJob_type()
                    + "\n是否住宿：" + bean.getStay()
                    + "\n是否租车：" + bean.getHas_rent()
                    + "\n结算方式：" + bean.getSettlement_txt()
                    + "\n推送时间：" + bean.getCreated_at()
                    + "\n确认：" + bean.getConfirm_name() + " " + bean.getConfirm_time()
                    + "\n联系：" + bean.getLink_name() + " " + bean.getLink_time()
                    + "\n报到：" + bean.getReport_name() + " " + bean.getReport_time()
                    + "\n入职：" + bean.getIn_job_name() + " " + bean.getIn_job_time()
                    + "\n备注：" + bean.getRemark());
        }
    }
}
