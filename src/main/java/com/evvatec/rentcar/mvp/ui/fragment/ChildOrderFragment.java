package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.OrderListBean;
import com.evvatec.rentcar.mvp.presenter.ChildOrderPresenter;
import com.evvatec.rentcar.mvp.ui.activity.BatteryOrderDetailActivity;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;
import com.evvatec.rentcar.widget.BreachContractTool;
import com.evvatec.rentcar.widget.OderGuideDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildOrderFragment extends BaseFragment<ChildOrderPresenter> implements IView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    RecyclerView order_rv;
    SmartRefreshLayout refresh_layout;

    private List<OrderListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<OrderListBean, BaseViewHolder> mAdapter;
    private TipsDialog tipsDialog;
    private int page = 1;
    private String keyword = "";



    public static ChildOrderFragment newInstance(int oderId,int type) {
        ChildOrderFragment fragment = new ChildOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("oderId", oderId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initRecyclerView();
        if (!StringUtils.isEmpty(keyword)) {
            keyword="";
        }
        refresh_layout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void initRecyclerView() {


        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_rv.setLayoutManager(manager);

        mAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListBean item) {
                helper.setText(R.id.order_num_tv, item.getOrder_no());
                helper.setText(R.id.money_tv, "¥" + item.getTotal_price());
                helper.setText(R.id.type_name_tv, "车型：" + item.getType_name());
                helper.setText(R.id.phone_tv, "用户电话：" + item.getUser_mobile());
                helper.setText(R.id.order_time_tv, "下单时间：" + item.getOrder_time());
                helper.setText(R.id.pay_time_tv, "支付时间：" + item.getPay_time());
                helper.setText(R.id.pay_type_tv, "支付方式：" + item.getPay_type_text_he());
                helper.setText(R.id.generate_type_tv, "租赁合同：" + item.getRent_contract_status_text());
                helper.setText(R.id.deduction_type_tv, "代扣协议：" + item.getFlow_status_text());

                if (!StringUtils.isEmpty(item.getWy_time())) {
                    helper.setGone(R.id.contract_time_tv,true);
                    helper.setText(R.id.contract_time_tv, "违约时间：" + item.getWy_time());
                } else {
                    helper.setGone(R.id.contract_time_tv,false);
                }



                if (getArguments().getInt("oderId") == 0) {
                    helper.setGone(R.id.bottom_ll, item.getWait_audit()==0);
                    if (item.getWait_audit()!=0) {
                        helper.setGone(R.id.cleaner_ll, true);
                    } else {
                        helper.setGone(R.id.cleaner_ll, false);
                    }
                } else {
                    helper.setGone(R.id.bottom_ll, false);
                }
                if (getArguments().getInt("oderId") == 8) {
                    helper.setGone(R.id.Completed_ll, true);
                }else {
                    helper.setGone(R.id.Completed_ll, false);
                }


                helper.setGone(R.id.hc_ll, getArguments().getInt("oderId") == 7 || getArguments().getInt("oderId") == 1 || getArguments().getInt("oderId") == 9 || getArguments().getInt("oderId") == 11&&getArguments().getInt("type") == 3);
                helper.setGone(R.id.finish_time_tv, getArguments().getInt("oderId") == 2);
                helper.setGone(R.id.lose_car_tv, getArguments().getInt("oderId") == 9 || getArguments().getInt("oderId") == 1 || getArguments().getInt("oderId") == 11 && getArguments().getInt("type") == 3);



                if (item.getRent_contract_status() != 1 && item.getRent_contract_status() != 2
                        && getArguments().getInt("oderId") == 1
                        && (getArguments().getInt("oderId") != 11 || getArguments().getInt("type") != 3)) {
                    helper.setGone(R.id.signing_status_tv, true);
                } else {
                    helper.setGone(R.id.signing_status_tv, false);
                }
                helper.setText(R.id.car_num_tv, "车辆编号：" + item.getErcode());
                helper.setText(R.id.finish_time_tv, "完成时间：" + item.getEnd_time());
                helper.setGone(R.id.hche_tv, getArguments().getInt("oderId") == 7 || getArguments().getInt("oderId") == 1 || getArguments().getInt("oderId") == 9 || getArguments().getInt("oderId") == 11&&getArguments().getInt("type") == 3);

                SuperTextView hche_tv = helper.getView(R.id.hche_tv);
                SuperTextView return_tv = helper.getView(R.id.return_tv);
                switch (getArguments().getInt("oderId")){
                    case 1:
                        hche_tv.setCenterString("结束订单");
                        break;

                    case 7:
                        return_tv.setVisibility(View.VISIBLE);
                        hche_tv.setCenterString("同意归还");
                        break;

                    case 9:
                        hche_tv.setCenterString("结束订单");
                        break;

                    case 11:
                        if (getArguments().getInt("type") == 3) {
                            hche_tv.setCenterString("结束订单");
                        }else{
                            return_tv.setVisibility(View.GONE);
                        }
                        break;

                    default:
                        return_tv.setVisibility(View.GONE);
                }

                hche_tv.useShape();

                helper.addOnClickListener(R.id.refuse_tv).addOnClickListener(R.id.order_num_tv).addOnClickListener(R.id.refuse_cleaner)
                        .addOnClickListener(R.id.hche_tv).addOnClickListener(R.id.agree_tv).addOnClickListener(R.id.lose_car_tv)
                        .addOnClickListener(R.id.return_tv).addOnClickListener(R.id.Completed_tv).addOnClickListener(R.id.signing_status_tv).addOnClickListener(R.id.tvEdContract);
                helper.setGone(R.id.order_fail_tv, getArguments().getInt("oderId") == 9&&item.getIs_normal()==1);



            }
        };
        order_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(order_rv);
        mAdapter.setEmptyView(R.layout.no_order_layout);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refresh_layout.setOnRefreshLoadMoreListener(this);



    }

    @Override
    public ChildOrderPresenter obtainPresenter() {
        return new ChildOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void setData(Object data) {
        if (refresh_layout!=null){
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void hideLoading() {

        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    private OderGuideDialog dialog;

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case  0:
                if(page == 1){
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                mData.addAll((List<OrderListBean>) message.obj);
                mAdapter.notifyDataSetChanged();

                refresh_layout.finishLoadMore();
                break;

            case 1:
            case 9:
                ToastUtils.show("操作成功");
                refresh_layout.autoRefresh();
                break;
            case 5:
                dialog = new OderGuideDialog(getActivity(), R.style.dialog, (List) message.obj);
                dialog.setSure(new OderGuideDialog.Sure() {
                    @Override
                    public void sure(int id) {
                        mPresenter.carClassificationBack(Message.obtain(ChildOrderFragment.this, "1"), message.arg1, id);
                    }
                });
                dialog.show();

                break;
            default:
                break;
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        if (mData.get(position).getOrder_type() == 1) {
            intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("id", mData.get(position).getId() + "");
            intent.putExtra("oderId", getArguments().getInt("oderId"));
            startActivityForResult(intent,1);
        } else {
            intent = new Intent(mContext, BatteryOrderDetailActivity.class);
            intent.putExtra("id", mData.get(position).getId() + "");
            intent.putExtra("oderId", getArguments().getInt("oderId"));
            startActivityForResult(intent,1);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (getArguments().getInt("oderId") == 11){
            mPresenter.getOrderList(Message.obtain(this, "1"), "", keyword, getArguments().getInt("type")+"",page);
        }else {
            mPresenter.getOrderList(Message.obtain(this, "1"), getArguments().getInt("oderId") + "", keyword,"",page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
         page = 1;
        if (getArguments().getInt("oderId") == 11){
            mPresenter.getOrderList(Message.obtain(this, "1"), "", keyword, getArguments().getInt("type")+"",page);
        }else {
            mPresenter.getOrderList(Message.obtain(this, "1"), getArguments().getInt("oderId") + "", keyword,"",page);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.signing_status_tv://合同签约

                tipsDialog = new TipsDialog(mContext, getActivity(), "是否确定合同签约", view1 -> {
                    mPresenter.createContract(Message.obtain(this, "1"),mData.get(position).getId()+"");

                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;

            case R.id.refuse_tv://拒绝用户用车
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否拒绝该用户租车", view1 -> {
                    mPresenter.operateOrder(Message.obtain(this, "1"),"2", mData.get(position).getId() + "");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();

                break;
            case R.id.agree_tv://同意用车
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否同意该用户租车", view1 -> {
                    mPresenter.operateOrder(Message.obtain(this, "1"),"1", mData.get(position).getId() + "");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();

                break;
            case R.id.lose_car_tv:
                OrderListBean bean = mData.get(position);
                BreachContractTool breachContractTool1 = new BreachContractTool(getActivity(),mData.get(position).getId() + "");
                breachContractTool1.show();
                breachContractTool1.setData(bean.getBj_price(),bean.getCs_price(),bean.getWy_price());
                breachContractTool1.setCommitListener(new BreachContractTool.CommitListener() {
                    @Override
                    public void commit(String orderId, String bjMoney, String csMoney, String wyMoney) {
                        mPresenter.orderBackLose(Message.obtain(ChildOrderFragment.this, "1"), orderId+"",wyMoney,csMoney, bjMoney);
                        breachContractTool1.dismiss();
                    }
                });

                break;
            case R.id.tvEdContract://编辑合同

               BreachContractTool breachContractTool = new BreachContractTool(getActivity(),mData.get(position).getId() + "");

                breachContractTool.show();
                OrderListBean bean2 = mData.get(position);
                breachContractTool.setData(bean2.getBj_price(),bean2.getCs_price(),bean2.getWy_price());
                breachContractTool.setCommitListener(new BreachContractTool.CommitListener() {
                    @Override
                    public void commit(String orderId, String bjMoney, String csMoney, String wyMoney) {

                        mPresenter.editContract(Message.obtain(ChildOrderFragment.this, "1"), orderId,wyMoney,csMoney, bjMoney);
                        breachContractTool.dismiss();
                    }
                });

                break;
            case R.id.refuse_cleaner://取消订单
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否取消订单", view1 -> {
                    mPresenter.cleanerOder(Message.obtain(this, "1"), mData.get(position).getId());
                    tipsDialog.dismiss();
                });
                tipsDialog.show();

                break;

            case R.id.hche_tv:

                if (mData == null){
                    return;
                }
                if (mData.get(position).getH_car_type_id() == 0 && mData.get(position).getStatus() == 7 && mData.get(position).getOrder_type() == 1) {
                    showLoading();
                    mPresenter.classification(Message.obtain(this, "1"), mData.get(position).getId(), BaseActivity.id);

                } else {
                    //结束订单
                    tipsDialog = new TipsDialog(mContext, getActivity(), getArguments().getInt("oderId") == 7 ? "是否确认还车，还车后押金将退还用户!" : "结束订单将取消扣款，结束计费，是否确认结束订单？", view1 -> {
                        if (getArguments().getInt("oderId") == 9||getArguments().getInt("oderId") == 1||mData.get(position).getOrder_type() != 1||getArguments().getInt("oderId") == 11&&getArguments().getInt("type") == 3) {//还车
                            mPresenter.carBack(Message.obtain(this, "1"), mData.get(position).getId() + "");
                        } else {
                            mPresenter.operateRunedOrder(Message.obtain(this, "1"), mData.get(position).getId() + "");
                        }

                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                }

                break;
            case R.id.return_tv://拒绝还车
                if (getArguments().getInt("oderId") == 7) {
                    tipsDialog = new TipsDialog(mContext, getActivity(), "是否拒绝归还", view1 -> {
                        mPresenter.refuse(Message.obtain(this, "1"), mData.get(position).getId() + "");
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();

                }
                break;
            case R.id.Completed_tv://完成订单
                tipsDialog = new TipsDialog(mContext, getActivity(), "订单确认完成将取消扣款，是否确认已完成？", view1 -> {

                    mPresenter.orderCompleted(Message.obtain(this, "1"),mData.get(position).getId() + "");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();

                break;

            case R.id.order_num_tv://复制订单号
                if (com.evvatec.rentcar.utils.StringUtils.copyStr(mData.get(position).getOrder_no())){
                    ToastUtils.show("复制成功");
                }
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Subscriber(tag = "upSwitch")
    public void upSwitch(int data) {
        if (BaseActivity.name != null && BaseActivity.name.length() > 0) {

            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
