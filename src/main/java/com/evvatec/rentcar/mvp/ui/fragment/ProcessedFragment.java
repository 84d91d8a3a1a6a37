/*
 * Shows a paged, pull-to-refresh list of reservation records, each with a colored status label,
 * and lets the user call a record's contact or delete a record after confirming. initData builds
 * the adapter over mData and starts a refresh, and onRefresh and onLoadMore ask the presenter for
 * a page filtered by status. Replies come back through handleMessage: what 0 carries a page of
 * records, and what 1 reports a deletion and triggers a reload. The page and status fields are
 * shared between the request callbacks and handleMessage, which uses page to decide between
 * replacing and appending.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.PendingBean;
import com.evvatec.rentcar.mvp.presenter.ProcessedPresenter;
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
public class ProcessedFragment extends BaseFragment<ProcessedPresenter>
        implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener
{

    RecyclerView processed_rv;
    SmartRefreshLayout refresh_layout;

    private List<PendingBean> mData = new ArrayList<>();
    private BaseQuickAdapter<PendingBean, BaseViewHolder> mAdapter;

    /**
     * One-based page index, reset to 1 by onRefresh and incremented by onLoadMore before each
     * request.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request; it stays 0 until setData replaces it.
     */
    private int status = 0;
    private TipsDialog tipsDialog;

    public ProcessedFragment() {
        // Required empty public constructor
    }

    public static ProcessedFragment newInstance() {
        ProcessedFragment fragment = new ProcessedFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_processed, container, false);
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
        processed_rv.setLayoutManager(linearLayoutManager);

        // The adapter reads mData directly, so changes to the list show only after
        // notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<PendingBean, BaseViewHolder>(R.layout.item_processed_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, PendingBean item) {
                // The item's head value is appended to a fixed base address to form the avatar
                // image URL.
                Glide.with(mContext).load("https://www.app-host.example/" + item.getHead()).into((CircleImageView) helper.getView(R.id.head_iv));
                helper.setText(R.id.name_tv, item.getNickname());
                // Concatenating with an empty string turns the mobile value into text whatever its
                // declared type.
                helper.setText(R.id.phone_tv, "" + item.getMobile());
                helper.setText(R.id.car_num_tv, "预约车辆：" + item.getType_name() + "x" + item.getNum());
                helper.setText(R.id.make_time_tv, "预约取车时间：" + item.getMake_time());
                SuperTextView superTextView = helper.getView(R.id.rent_type_tv);
                // Statuses other than 1, 2 and 3 set nothing, so the label keeps whatever text and
                // colors its recycled view already had.
                switch (item.getStatus()) {
                    case 1://驳回
                        superTextView.setCenterString("已拒绝");
                        superTextView.setCenterTextColor(Color.parseColor("#ffffff"));
                        superTextView.setShapeSelectorNormalColor(Color.parseColor("#EB5E47"));
                        superTextView.setShapeSelectorPressedColor(Color.parseColor("#EB5E47"));
                        break;
                    case 2://通过
                        superTextView.setCenterString("已通过");
                        superTextView.setCenterTextColor(Color.parseColor("#ffffff"));
                        superTextView.setShapeSelectorNormalColor(Color.parseColor("#2FBAFF"));
                        superTextView.setShapeSelectorPressedColor(Color.parseColor("#2FBAFF"));
                        break;
                    case 3://过期
                        superTextView.setCenterString("已过期");
                        superTextView.setCenterTextColor(Color.parseColor("#999999"));
                        superTextView.setShapeSelectorNormalColor(Color.parseColor("#EDEDED"));
                        superTextView.setShapeSelectorPressedColor(Color.parseColor("#EDEDED"));
                        break;
                }
                // useShape applies the colors set above; without it the shape colors would not be
                // redrawn.
                superTextView.useShape();
                // Registering the phone view lets taps on it reach the child-click listener below.
                helper.addOnClickListener(R.id.phone_tv);
            }
        };


        processed_rv.setAdapter(mAdapter);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // happen first.
        mAdapter.bindToRecyclerView(processed_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                switch (view.getId()) {
                    case R.id.phone_tv: {
                        // pos indexes mData, the same list the adapter displays, to get the number
                        // to call.
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, getActivity(), mData.get(pos).getMobile());
                        callPhoneDialog.show();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public ProcessedPresenter obtainPresenter() {
        return new ProcessedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));

    }

    @Override
    public void setData(Object data) {
        // The data must be an Integer; any other type fails this cast with an exception before the
        // reload starts.
        status = (int)data;
        refresh_layout.autoRefresh();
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
            case 0:
                // Example: a refresh sets page to 1, so the reply clears the old rows and replaces
                // them, while a load-more reply for page 2 is appended after them.
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                mData.addAll((List<PendingBean>) message.obj);
                mAdapter.notifyDataSetChanged();
                // Called for every page reply, including first pages, so a pending load-more
                // footer is always stopped.
                refresh_layout.finishLoadMore();
                break;
            case 1:
                ToastUtils.show("删除成功");
                // Reloading from page 1 removes the deleted record from the visible list.
                refresh_layout.autoRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // The page is advanced before the request, so the call asks for the page after the last
        // one loaded.
        mPresenter.carMake(Message.obtain(this, "1"), 1, page, status);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.carMake(Message.obtain(this, "1"), 1, page, status);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog is kept in a field so the confirm lambda can dismiss it, and the id is read
        // from mData when confirm is pressed.
        tipsDialog = new TipsDialog(mContext, getActivity(), "确认删除该预约吗？", view1 -> {
            mPresenter.deleteMake(Message.obtain(this, "1"), "" + mData.get(position).getId() );
            tipsDialog.dismiss();
        });
        tipsDialog.show();
        // Returning true consumes the long press, so it is not also handled as an ordinary click.
        return true;
    }
}
