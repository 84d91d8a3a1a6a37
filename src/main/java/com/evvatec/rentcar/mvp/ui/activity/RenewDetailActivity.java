/*
 * Displays one renewal payment record passed in the serializable "data" extra. The record's status
 * string chooses both the badge image and which detail rows appear. Expired and active records
 * show the policy number and the coverage period, while pending records hide those two rows.
 * Duration, date and amount lines are filled for every status. A status other than the three
 * handled strings leaves the badge and the status-dependent views as the layout defines them.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.RenewRecordBean;
import com.evvatec.rentcar.mvp.presenter.RenewDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class RenewDetailActivity extends BaseActivity<RenewDetailPresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.xb_cg_iv)
    ImageView xb_cg_iv;
    @BindView(R.id.year_tv)
    TextView year_tv;
    @BindView(R.id.order_time_tv)
    TextView order_time_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;
    @BindView(R.id.policy_time_tv)
    TextView policy_time_tv;

    private RenewRecordBean mRenewRecordBean;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_renew_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("缴费详情");
        mTitleBar.setLeftButtonListener( v -> {
            killMyself();
        });
        // The extra must be a RenewRecordBean, and the string switches below need its status to be
        // non-null.
        mRenewRecordBean = (RenewRecordBean) getIntent().getSerializableExtra("data");
        // Expired and active records share the coloured badge; only pending records use the grey
        // one.
        switch (mRenewRecordBean.getStatus()) {
            case "已过期":
                xb_cg_iv.setImageResource(R.mipmap.icon_xbcg);
                break;
            case "待生效":
                xb_cg_iv.setImageResource(R.mipmap.icon_xbcg_gray);
                break;
            case "生效中":
                xb_cg_iv.setImageResource(R.mipmap.icon_xbcg);
                break;
        }
        // Example: a policy_year of 2 is shown as a duration of 2 years.
        year_tv.setText("续费时长：" + mRenewRecordBean.getPolicy_year() + "年");
        order_time_tv.setText("续费日期：" + mRenewRecordBean.getAdd_time());
        money_tv.setText("缴费金额：" + mRenewRecordBean.getPolicy_money());
        switch (mRenewRecordBean.getStatus()) {
            case "已过期":
                type_tv.setText("已过期");
                order_num_tv.setText("保单号：" + mRenewRecordBean.getPolicy());
                // The begin and end times are joined with a single hyphen.
                policy_time_tv.setText("保障日期：" + mRenewRecordBean.getBegin_time() + "-" + mRenewRecordBean.getEnd_time());
                break;
            case "待生效":
                type_tv.setText("待生效");
                // The rows are hidden with GONE, so the surrounding layout closes up the space
                // they took.
                order_num_tv.setVisibility(View.GONE);
                policy_time_tv.setVisibility(View.GONE);
                break;
            case "生效中":
                type_tv.setText("生效中");
                order_num_tv.setText("保单号：" + mRenewRecordBean.getPolicy());
                policy_time_tv.setText("保障日期：" + mRenewRecordBean.getBegin_time() + "-" + mRenewRecordBean.getEnd_time());
                break;
        }
    }

    @Override
    public RenewDetailPresenter obtainPresenter() {
        return new RenewDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {

        }
    }
}
