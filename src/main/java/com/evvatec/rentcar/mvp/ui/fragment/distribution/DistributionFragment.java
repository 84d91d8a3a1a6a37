/*
 * Shows a paged list of commission users for the id passed to newInstance. initData builds the
 * RecyclerView, whose adapter shares the mData list, then starts a refresh and registers this
 * fragment as the refresh and load-more listener. Both listener callbacks set page and call
 * getListData, which sends the id, page and limit to the presenter. handleMessage takes a reply
 * with what 1 as a CommissionUserListDataBean: on page 1 it empties mData first, then appends the
 * new rows, redraws the list and stops the indicators.
 */
package com.evvatec.rentcar.mvp.ui.fragment.distribution;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserBean;
import com.evvatec.rentcar.mvp.presenter.DistributionsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class DistributionFragment extends BaseFragment<DistributionsPresenter> implements IView, OnRefreshLoadMoreListener {
    RecyclerView distribution_info_rv;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recent page response that handleMessage received; it is replaced on every
     * what 1 message.
     */
    private DistributionUserBean detailBean;
    private CommissionUserListDataBean commissionUserListDataBean;
    private BaseQuickAdapter<CommissionUserListBean, BaseViewHolder> mAdapter;
    private List<CommissionUserListBean> mData = new ArrayList<>();
    private int page = 1;
    private int limit = 10;
    /**
     * Keeps the id in the arguments Bundle under "id", so getListData can read it back even after
     * Android recreates the fragment.
     */
    public static DistributionFragment newInstance(int id) {
        DistributionFragment fragment = new DistributionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.distribution_fragment_layout, container,false);
    }

    @Override
    public void setData(Object data) {

    }
    /**
     * initRecyclerView must run first so that mAdapter exists before handleMessage calls
     * notifyDataSetChanged on it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public DistributionsPresenter obtainPresenter() {
        return new DistributionsPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
                // Page 1 means onRefresh ran, so the old rows are removed before the first page is
                // added. For example, after two load-mores page is 3, and that page's rows are
                // appended to the 20 already shown.
                if (page==1) {
                    mData.clear();
                    // finishRefresh is only needed on page 1, but finishLoadMore runs for every
                    // page because either gesture may have started the request.
                    refreshLayout.finishRefresh();
                }
                commissionUserListDataBean = (CommissionUserListDataBean) message.obj;
                mData.addAll(commissionUserListDataBean.getList());
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                break;

            default:
                break;
        }
    }
    public void OnClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initRecyclerView(){
        LinearLayoutManager manager= new LinearLayoutManager(mContext);
        manager.setOrientation(manager.VERTICAL);
        distribution_info_rv.setLayoutManager(manager);
        // The adapter is given mData itself, so the clear and addAll calls in handleMessage change
        // what it shows once it is notified.
        mAdapter = new BaseQuickAdapter<CommissionUserListBean, BaseViewHolder>(R.layout.item_distribution_info_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CommissionUserListBean item) {
                helper.setText(R.id.name_tv,item.getNickname());
                // Adding "" turns the int into a String, so the CharSequence overload of setText
                // is used rather than the overload that takes a resource id.
                helper.setText(R.id.order_num_tv,item.getOrder_num()+"");
                helper.setText(R.id.phone_tv,item.getMobile());
                helper.setText(R.id.price_tv,item.getPrice());
                // Loads each row's head image into the circular icon view, using the fragment's
                // context.
                Glide.with(mContext).load(item.getHead()).into((CircleImageView) helper.getView(R.id.icon_iv));

            }

        };
        distribution_info_rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void getListData() {
        // Reads the id from the arguments on every request and sends the current page and limit
        // (10 rows) with it.
        mPresenter.commissionUserInfoList(Message.obtain(this,""),getArguments().getInt("id"),page,limit);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it, so a second load-more after the first page
        // asks for page 3.
        page++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1, which also tells handleMessage to clear the existing rows when the
        // reply arrives.
        page = 1;
        getListData();
    }
}
