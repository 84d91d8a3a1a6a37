/*
 * Shows a paged list of distribution orders, filtered by the type and phone strings passed to
 * newInstance. The list reloads from page 1 each time the fragment resumes, on a what 10 message,
 * and on an "upSwitch" EventBus event when BaseActivity.name is non-empty. onRefresh and
 * onLoadMore set page and call the presenter's getDistributionOderList with type, phone, page and
 * pageSize. handleMessage either replaces or appends rows depending on page, and stops both
 * indicators on success (what 1) and on what 0. Tapping a row opens OrderDetailActivity with that
 * row's order id. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.evvatec.rentcar.mvp.ui.fragment.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.FXbean;
import com.evvatec.rentcar.mvp.presenter.DistributionFrPresenter;
import com.evvatec.rentcar.mvp.ui.activity.OrderDetailActivity;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;
import com.evvatec.rentcar.utils.KtClickListenerKt;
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

public class DistributionOderChildFragment extends BaseFragment<DistributionFrPresenter> implements IView, OnRefreshLoadMoreListener {
    RecyclerView recyclerShop;
    SmartRefreshLayout refresh_layout;
    private BaseRecyclerAdapter<FXbean.ListBean> apt;
    private List<FXbean.ListBean> mImgData = new ArrayList<>();
    /**
     * Shared by onRefresh, onLoadMore and handleMessage; its value when the reply arrives decides
     * between replacing and appending rows.
     */
    private int page = 1;
    private int pageSize = 10;


    /**
     * Both strings are stored in the arguments and read again on every request, so they survive
     * recreation of the fragment.
     */
    public static DistributionOderChildFragment newInstance(String type,String phone) {
        DistributionOderChildFragment fragment = new DistributionOderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("phone",phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_distribution_oder_child_layout, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment becomes visible again, for example after returning
        // from OrderDetailActivity.
        refresh_layout.autoRefresh();
    }
    @Override
    public void initData(Bundle savedInstanceState) {

        initImgRecyclerView();
        initListener();
    }

    @Override
    public DistributionFrPresenter obtainPresenter() {
        return new DistributionFrPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    private void initImgRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerShop.setLayoutManager(manager);
        // Rows are read from the adapter's own datas list; mImgData only seeds it, while refresh
        // and addData change what is shown.
        apt = new BaseRecyclerAdapter<FXbean.ListBean>(mImgData) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                FXbean.ListBean data = datas.get(position);
                ((TextView) holder.getView(R.id.tvShopOderStatus)).setText(data.getStatus_text());
                ((TextView) holder.getView(R.id.tvShopOderDate)).setText("分销开始时间：" + data.getCreated_at());
                ((TextView) holder.getView(R.id.tvCarRentalUser)).setText("分销者名称：" + data.getNickname());
                ((TextView) holder.getView(R.id.tvContactNumber)).setText("分销者手机号：" + data.getMobile());
                ((TextView) holder.getView(R.id.tvShopOder)).setText("订单号：" + data.getOrder_no());
                ((TextView) holder.getView(R.id.tvShopEdit)).setText("￥" + data.getRent_price());
                ((TextView) holder.getView(R.id.tvRebateAmount)).setText("￥" + data.getCommission_price());
                ((TextView) holder.getView(R.id.tvShopOderComplete)).setText("备注：" + data.getRemark());
                // Each bind attaches a new click listener through singleClick, passing 500L. The
                // listener captures the row's data, so a recycled view opens the order it
                // currently shows.
                KtClickListenerKt.singleClick(holder.itemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(getActivity(), OrderDetailActivity.class);
                        // The order id is converted to a String before it is put under "id".
                        intent.putExtra("id",   data.getOrder_id()+"");
                        startActivity(intent);
                    }
                }, 500L);

            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rc_distribution_oder_child_layout;
            }
        };
        recyclerShop.setAdapter(apt);
    }

    private void initListener() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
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
            case 1:
                FXbean obj = (FXbean) message.obj;
                // On page 1 the adapter's rows are replaced; on later pages the new rows are added
                // after the existing ones.
                if (page == 1) {
                    apt.refresh(obj.getList());
                } else {
                    apt.addData(obj.getList());
                }
                // refresh_layout is set to null when the view binding is released, so a reply that
                // arrives after the view is gone skips the indicator calls.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            // Stops both indicators without touching the rows, so the list shown before the
            // request stays as it was.
            case 0:
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                break;
            case 10:
                // A what 10 message starts a fresh page-1 load through the same refresh path.
                refresh_layout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the request, so the reply is appended by handleMessage.
        page++;
        mPresenter.getDistributionOderList(Message.obtain(this, "1"),getArguments().getString("type"),getArguments().getString("phone"), page, pageSize);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getDistributionOderList(Message.obtain(this, "1"),getArguments().getString("type"),getArguments().getString("phone"), page, pageSize);
    }

    @Override
    public void setData(Object data) {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. Without that pairing, the bus
        // would keep a reference to this fragment after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * The int payload is not read; only the tag, BaseActivity.name being non-null and non-empty,
     * and refresh_layout still being bound decide whether to reload.
     */
    @Subscriber(tag = "upSwitch")
    public void upSwitch(int updateIndexData) {
        if (BaseActivity.name != null && BaseActivity.name.length() > 0) {
            if (refresh_layout!=null)
            refresh_layout.autoRefresh();

        }
    }
}
