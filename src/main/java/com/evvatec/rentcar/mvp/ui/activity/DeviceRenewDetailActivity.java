/*
 * Shows the details of one device renewal payment. initData builds the list and asks
 * DeviceRenewDetailPresenter for policy info, using the "id" extra of the launching intent. The
 * reply comes back through handleMessage as what 0 carrying a PolocyInfoBean. That reply fills the
 * amount, payment type and time labels and replaces the renewal rows. The adapter is built over
 * mData, so rows are refreshed by changing that list in place and then notifying the adapter.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.PolocyInfoBean;
import com.evvatec.rentcar.mvp.presenter.DeviceRenewDetailPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DeviceRenewDetailActivity extends BaseActivity<DeviceRenewDetailPresenter> implements IView {

    TitleBar mTitleBar;
    RecyclerView renew_record_rv;
    private BaseQuickAdapter<PolocyInfoBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * This list is handed to the adapter, so it must be cleared and refilled, never reassigned.
     */
    private List<PolocyInfoBean.ListBean> mData=new ArrayList<>();
    private PolocyInfoBean polocyInfoBean;
    TextView money_tv;
    TextView pay_type_tv;
    TextView time_tv;
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("设备续费详情");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // The adapter is created before the request is sent, so it exists when handleMessage uses
        // it.
        initRecyclerView();

        // The reply arrives in handleMessage. Only what 0 is handled there.
        mPresenter.policyInfo(Message.obtain(this,""),getIntent().getStringExtra("id"));
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        renew_record_rv.setLayoutManager(linearLayoutManager);

        mAdapter = new BaseQuickAdapter<PolocyInfoBean.ListBean, BaseViewHolder>(R.layout.item_renew_record_detail_rv,mData) {
            @Override
            protected void convert(BaseViewHolder helper, PolocyInfoBean.ListBean item) {
                // Each row shows the number of years, the price and the car code. For example, a
                // num of 2 renders as "续费时长:2年".
                helper.setText(R.id.time_tv,"续费时长:"+item.getNum()+"年");
                helper.setText(R.id.money_tv,"¥"+item.getPrice());
                helper.setText(R.id.car_num_tv,"车辆编号"+item.getErcode());
            }
        };

        renew_record_rv.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws if message is null, so ToastUtils never receives null.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
       // Any what value other than 0 is ignored.
       switch (message.what){
           case 0:
               polocyInfoBean = (PolocyInfoBean) message.obj;
               money_tv.setText("支付金额：￥"+polocyInfoBean.getTotal_price());
               pay_type_tv.setText("支付方式："+polocyInfoBean.getPay_type());
               time_tv.setText("支付时间:"+polocyInfoBean.getPay_time());

               // Clearing and then adding to the same list keeps the adapter's reference valid.
               // notifyDataSetChanged then redraws every row.
               mData.clear();
               mData.addAll(polocyInfoBean.getList());
               mAdapter.notifyDataSetChanged();

               break;
       }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_renew_detail;
    }

    @Override
    public DeviceRenewDetailPresenter obtainPresenter() {
        return new DeviceRenewDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
