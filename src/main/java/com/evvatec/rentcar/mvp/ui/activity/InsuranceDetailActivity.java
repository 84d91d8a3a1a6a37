/*
 * Shows one insurance renewal order, chosen by the "id" extra that InsuranceActivity passes in.
 * initData sets up the title bar and the car list, then asks the presenter for the order through
 * policyInfo. The reply arrives in handleMessage with what 0, which fills the pay type, total and
 * date views and replaces the car rows. mData is shared with the adapter, so it is refilled in
 * place and followed by notifyDataSetChanged.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceDetailBean;
import com.evvatec.rentcar.mvp.presenter.InsuranceDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * ================================================
 * Description:
 * 保险续费详情
 */
public class InsuranceDetailActivity extends BaseActivity<InsuranceDetailPresenter> implements IView {

    TitleBar mTitleBar;
    RecyclerView insurance_detail_rv;
    LinearLayout all_ll;
    TextView pay_type_tv;
    TextView money_tv;
    TextView time_tv;

    private BaseQuickAdapter<InsuranceDetailBean.CarsBean, BaseViewHolder> mAdapter;
    private List<InsuranceDetailBean.CarsBean> mData = new ArrayList<>();
    /**
     * Keeps the latest reply from the presenter; it is null until the first what 0 message
     * arrives.
     */
    InsuranceDetailBean mInsuranceDetailBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insurance_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setTitleText("续费详情");
        initRecyclerView();
        // getStringExtra returns null when the activity is started without an "id" extra, and that
        // null goes to the presenter unchanged.
        mPresenter.policyInfo(Message.obtain(this, "1"), getIntent().getStringExtra("id"));
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        insurance_detail_rv.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<InsuranceDetailBean.CarsBean, BaseViewHolder>(R.layout.item_insurance_detail_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, InsuranceDetailBean.CarsBean item) {
                // Each car row shows the renewal length in years, the car's ercode value and its
                // price.
                helper.setText(R.id.year_tv, "续费时长：" + item.getYear() + "年");
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.money_tv, "¥：" + item.getPrice());
            }
        };
        insurance_detail_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(insurance_detail_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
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
        switch (message.what) {
            case 0:
                mInsuranceDetailBean = (InsuranceDetailBean) message.obj;
                // Only pay types 1 and 2 set the label; any other value leaves pay_type_tv showing
                // whatever it held before.
                switch (mInsuranceDetailBean.getPay_type()) {
                    case 1:
                        pay_type_tv.setText("支付方式：微信");
                        break;
                    case 2:
                        pay_type_tv.setText("支付方式：支付宝");
                        break;
                }
                money_tv.setText("¥" + mInsuranceDetailBean.getTotal_price());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // order_time is treated as seconds and multiplied by 1000 into milliseconds; for
                // example 60 becomes 60000 ms, one minute after the epoch, shown in the device's
                // default time zone.
                time_tv.setText("续费日期：" + sdf.format(Long.valueOf(mInsuranceDetailBean.getOrder_time() * 1000L)));
                // Clearing before addAll makes a repeated reply replace the rows instead of
                // doubling them.
                mData.clear();
                mData.addAll(mInsuranceDetailBean.getCars());
                mAdapter.notifyDataSetChanged();
                // all_ll stays visible until a what 0 reply has been shown.
                all_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public InsuranceDetailPresenter obtainPresenter() {
        return new InsuranceDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
