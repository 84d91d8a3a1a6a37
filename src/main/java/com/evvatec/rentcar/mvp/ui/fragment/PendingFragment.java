package com.evvatec.rentcar.mvp.ui.fragment;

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
import com.evvatec.rentcar.mvp.model.api.bean.PendingBean;
import com.evvatec.rentcar.mvp.presenter.PendingPresenter;
import com.evvatec.rentcar.widget.CallPhoneDialog;
import com.evvatec.rentcar.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * A simple {@link Fragment} subclass.
 */
public class PendingFragment extends BaseFragment<PendingPresenter>
        implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener
{

    RecyclerView pending_rv;
    SmartRefreshLayout refresh_layout;

    private List<PendingBean> mData = new ArrayList<>();
    private BaseQuickAdapter<PendingBean, BaseViewHolder> mAdapter;


    /**
     * Page numbers start at 1. Refresh resets page to 1, and load-more increments it before
     * requesting, so case 0 in handleMessage can tell a reload from an append.
     */
    private int page = 1;
    private TipsDialog tipsDialog;

    public PendingFragment() {
        // Required empty public constructor
    }

    public static PendingFragment newInstance() {
        PendingFragment fragment = new PendingFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pending, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        refresh_layout.autoRefresh();
        refresh_layout.setOnRefreshLoadMoreListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pending_rv.setLayoutManager(linearLayoutManager);

        // The adapter wraps mData itself, so changing mData and calling notifyDataSetChanged is
        // how the list updates.
        mAdapter = new BaseQuickAdapter<PendingBean, BaseViewHolder>(R.layout.item_pending_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, PendingBean item) {
                // The avatar URL is the fixed host followed by getHead(). A null head becomes the
                // text "null" through string concatenation.
                Glide.with(mContext).load("https://www.app-host.example/" + item.getHead()).into((CircleImageView) helper.getView(R.id.head_iv));
                helper.setText(R.id.name_tv, item.getNickname());
                helper.setText(R.id.phone_tv, "联系方式：" + item.getMobile());
                helper.setText(R.id.car_num_tv, "预约车辆：" + item.getType_name() + "x" + item.getNum());
                helper.setText(R.id.make_time_tv, "预约取车时间：" + item.getMake_time());

                // Only these three child ids reach onItemChildClick. Any other view in the row is
                // ignored.
                helper
                        .addOnClickListener(R.id.refuse_tv)
                        .addOnClickListener(R.id.agree_tv)
                        .addOnClickListener(R.id.call_iv);
            }
        };

        pending_rv.setAdapter(mAdapter);
        // The adapter must be bound to the RecyclerView before setEmptyView(int), because that
        // overload inflates the layout into the bound RecyclerView.
        mAdapter.bindToRecyclerView(pending_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public PendingPresenter obtainPresenter() {
        return new PendingPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // what 0 carries one page of rows. what 1 reports a finished agree or refuse, and the list
        // then reloads from page 1.
        switch (message.what) {
            case 0:
                // A first page replaces the list and ends the refresh animation. Later pages are
                // appended.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                // obj must be a List<PendingBean>. A null obj makes addAll throw.
                mData.addAll((List<PendingBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                // This runs after both refresh and load-more, so the footer never stays spinning.
                refresh_layout.finishLoadMore();
                break;
            case 1:
                ToastUtils.show("操作成功");
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.carMake(Message.obtain(this, "1"), 0, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.carMake(Message.obtain(this, "1"), 0, page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.agree_tv://同意
                // The row id is read from mData when the user confirms, not when the row is
                // tapped.
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否同意该用户租车", view1 -> {
                    // "2" agrees and "1" refuses. These match the status codes that
                    // ProcessedFragment shows as passed and rejected.
                    mPresenter.operateMake(Message.obtain(this, "1"), "2", "" + mData.get(position).getId());
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.refuse_tv://拒绝
                tipsDialog = new TipsDialog(mContext, getActivity(), "是否拒绝该用户租车", view1 -> {
                    mPresenter.operateMake(Message.obtain(this, "1"), "1", "" + mData.get(position).getId());
                    tipsDialog.dismiss();
                });
                tipsDialog.show();
                break;
            case R.id.call_iv://打电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, getActivity(), mData.get(position).getMobile());
                callPhoneDialog.show();
                break;
            default:
                break;
        }
    }
}
