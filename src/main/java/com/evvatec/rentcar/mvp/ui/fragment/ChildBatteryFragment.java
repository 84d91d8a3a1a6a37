/*
 * Shows one pageable list of battery rental orders, chosen by the "oderId" and "type" arguments,
 * and lets the user act on them. Pull-to-refresh and load-more call onRefresh and onLoadMore,
 * which ask ChildBatteryPresenter for a page. The presenter replies through handleMessage, which
 * fills mData, the list the adapter draws from. Row buttons open a TipsDialog whose confirm action
 * calls the presenter, and a what 1 reply then reloads from page one. The list also reloads on
 * resume, on setData with a new keyword, and on the "upSwitch" bus event.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryBean;
import com.evvatec.rentcar.mvp.presenter.ChildBatteryPresenter;
import com.evvatec.rentcar.mvp.ui.activity.BatteryOrderDetailActivity;
import com.evvatec.rentcar.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildBatteryFragment extends BaseFragment<ChildBatteryPresenter> implements IView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Backing list handed to the adapter. handleMessage changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    private List<BatteryBean.DataEntity> mData = new ArrayList<>();
    private BaseQuickAdapter<BatteryBean.DataEntity, BaseViewHolder> mAdapter;
    /**
     * Reassigned for every row action, and each confirm lambda dismisses its dialog through this
     * field.
     */
    private TipsDialog tipsDialog;
    /**
     * Page number of the last request, starting at 1. onRefresh resets it to 1 and onLoadMore
     * increments it before asking for the next page.
     */
    private int page =1;
    /**
     * Search text sent with each list request; it stays empty until setData supplies one.
     */
    private String keyword="";
    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Both values go into the argument bundle and are read back on every bind, request and click,
     * so they stay fixed for the fragment's life.
     */
    public static ChildBatteryFragment newInstance(int oderId,int type) {
        ChildBatteryFragment fragment = new ChildBatteryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("oderId",oderId);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_battery, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so upSwitch receives "upSwitch" events
        // for as long as the fragment exists.
        EventBus.getDefault().register(this);

        initRecyclerView();
        // autoRefresh triggers the listener's onRefresh, so it must follow initRecyclerView, which
        // installs that listener; this loads page 1.
        refresh_layout.autoRefresh();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, which includes coming back from
        // BatteryOrderDetailActivity.
        refresh_layout.autoRefresh();
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_rv.setLayoutManager(linearLayoutManager);
        // Binds each order to a row. Which parts of the row show depends only on oderId, so every
        // row in one fragment takes the same branches.
        mAdapter =new BaseQuickAdapter<BatteryBean.DataEntity, BaseViewHolder>(R.layout.item_order_rv,mData) {
            @Override
            protected void convert(BaseViewHolder helper, BatteryBean.DataEntity item) {
                helper.setText(R.id.order_num_tv,item.getOrder_no());
                helper.setText(R.id.money_tv,"¥"+item.getTotal_price());
                helper.setText(R.id.type_name_tv,"电池名称："+item.getBattery_name());
                helper.setText(R.id.phone_tv,"用户电话："+item.getUser_mobile());
                helper.setText(R.id.order_time_tv,"下单时间："+item.getOrder_time());
                helper.setText(R.id.rent_time_tv,"租赁期限："+item.getNum());
                // setGone shows the view when the flag is true. With oderId 0 the bottom bar
                // appears only for orders whose wait_audit is 0, and every other oderId hides it.
                if(getArguments().getInt("oderId")==0) {
                    helper.setGone(R.id.bottom_ll, item.getWait_audit() == 0);
                }else {
                    helper.setGone(R.id.bottom_ll, false);
                }
                // The action area shows only for oderId 7, 1 and 9, the same three cases that the
                // switch below labels.
                helper.setGone(R.id.hc_ll, getArguments().getInt("oderId")==7||getArguments().getInt("oderId")==1||getArguments().getInt("oderId")==9);
                helper.setGone(R.id.finish_time_tv, getArguments().getInt("oderId")==2);
                helper.setGone(R.id.lose_car_tv, false);
                helper.setGone(R.id.Completed_ll, false);
                helper.setGone(R.id.pay_type_tv,false);
                helper.setText(R.id.car_num_tv,"订单类型："+item.getOrder_type_text());
                helper.setText(R.id.finish_time_tv,"完成时间："+item.getRent_end_time());
                helper.setGone(R.id.hche_tv,getArguments().getInt("oderId")==7||getArguments().getInt("oderId")==1||getArguments().getInt("oderId")==9);
                SuperTextView hche_tv = helper.getView(R.id.hche_tv);
                SuperTextView return_tv = helper.getView(R.id.return_tv);
                // Only case 7 shows return_tv next to hche_tv. The default case hides it, and
                // cases 1 and 9 leave it as the layout sets it.
                switch (getArguments().getInt("oderId")) {
                    case 1:
                        hche_tv.setCenterString("结束订单");

                        break;
                    case 7:
                        return_tv.setVisibility(View.VISIBLE);
                        hche_tv.setCenterString("确认归还");
                        return_tv.setCenterString("拒绝归还");
                        break;
                    case 9:
                        hche_tv.setCenterString("结束订单");
                        break;
                    default:
                        return_tv.setVisibility(View.GONE);
                }
                hche_tv.useShape();
                // Taps on these child ids are routed to onItemChildClick together with the row
                // position.
                helper.addOnClickListener(R.id.refuse_tv).addOnClickListener(R.id.hche_tv).addOnClickListener(R.id.agree_tv).addOnClickListener(R.id.lose_car_tv).addOnClickListener(R.id.return_tv);
            }
        };
        order_rv.setAdapter(mAdapter);
        // Bound before setEmptyView, which inflates the empty layout against the bound
        // RecyclerView.
        mAdapter.bindToRecyclerView(order_rv);
        mAdapter.setEmptyView(R.layout.no_order_layout);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public ChildBatteryPresenter obtainPresenter() {
        return new ChildBatteryPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {
        // data must be a String or the cast throws ClassCastException. The new keyword takes
        // effect in the refresh, which restarts at page 1.
        keyword=(String)data;
        refresh_layout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is toasted.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // what 0 carries one page of orders: page 1 replaces the list and ends the refresh,
            // while later pages append. Example: page 1 with 10 items leaves 10 rows, and page 2
            // with 5 more leaves 15. finishLoadMore runs in both cases.
            case 0:
                if (page==1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                List<BatteryBean.DataEntity> data =(List<BatteryBean.DataEntity>) message.obj;
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;
            // what 1 follows a confirmed row action; reloading from page 1 shows the changed
            // order.
            case 1:
                ToastUtils.show("操作成功");
                refresh_layout.autoRefresh();
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, BatteryOrderDetailActivity.class);
        // The id is sent as a String while oderId stays an int, so the detail screen must read
        // each with the matching type.
        intent.putExtra("id",mData.get(position).getId()+"");
        intent.putExtra("oderId",getArguments().getInt("oderId"));
        startActivityForResult(intent,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so the reply reaches handleMessage with page
        // above 1 and is appended.
        page++;
        // oderId 11 sends an empty status and the type argument; any other oderId sends itself as
        // the status and an empty type. Example: oderId 3 on page 2 requests (2, "3", keyword, "",
        // 2).
        if(getArguments().getInt("oderId")==11) {
            mPresenter.getOrderList(Message.obtain(this, "1"), 2,  "",keyword,String.valueOf(getArguments().getInt("type")),page);
        }else {
            mPresenter.getOrderList(Message.obtain(this, "1"), 2,  String.valueOf(getArguments().getInt("oderId")),keyword,"",page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        if(getArguments().getInt("oderId")==11) {
            mPresenter.getOrderList(Message.obtain(this, "1"), 2,  "",keyword,String.valueOf(getArguments().getInt("type")),page);
        }else {
            mPresenter.getOrderList(Message.obtain(this, "1"), 2,  String.valueOf(getArguments().getInt("oderId")),keyword,"",page);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // refuse_tv and agree_tv call the same operateOrder and differ only in the "2" or "1"
            // argument.
            case R.id.refuse_tv:
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否拒绝该用户租电池", view1 -> {
                    mPresenter.operateOrder(Message.obtain(ChildBatteryFragment.this, "1"), 2,"2",mData.get(position).getId()+"");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.agree_tv:
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否同意该用户租电池", view1 -> {
                    mPresenter.operateOrder(Message.obtain(ChildBatteryFragment.this, "1"), 2,"1",mData.get(position).getId()+"");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.hche_tv:
                // The prompt text depends on whether oderId is 7, but both cases confirm into
                // carBack.
                tipsDialog = new TipsDialog(mContext, getActivity(), getArguments().getInt("oderId")==7?"是否确认归还，归还电池后押金将退还用户!":"结束订单将取消扣款，结束计费，是否确认结束订单？", view1 -> {
                    mPresenter.carBack(Message.obtain(ChildBatteryFragment.this, "1"), 2,mData.get(position).getId()+"");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.return_tv:
            // Acts only for oderId 7, the only case in which convert makes return_tv visible.
            if (getArguments().getInt("oderId")==7) {
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否拒绝归还", view1 -> {
                    mPresenter.refuse(Message.obtain(ChildBatteryFragment.this, "1"), 2, mData.get(position).getId() + "");
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
            }
            break;
        }
    }

    /**
     * Bus handler; it refreshes only when BaseActivity.name is non-null and non-empty, whatever
     * updateNum holds.
     */
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateNum) {
        if (BaseActivity.name!=null&&BaseActivity.name.length()>0) {
            refresh_layout.autoRefresh();
        }
    }
}
