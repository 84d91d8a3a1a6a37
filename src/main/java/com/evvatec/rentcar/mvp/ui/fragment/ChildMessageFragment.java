/*
 * Shows a pageable list of messages filtered by the "type" and "role" arguments and routes a
 * tapped message elsewhere. onRefresh and onLoadMore request a page from ChildMessagePresenter,
 * and its what 0 reply in handleMessage replaces or extends mData, the adapter's list. The list
 * loads when created and again whenever the fragment becomes visible to the user. A tap marks the
 * message read through the presenter. It then posts a bus event and closes the host activity,
 * marks the row read locally, or opens a push record screen.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.MessageListBean;
import com.evvatec.rentcar.mvp.presenter.ChildMessagePresenter;
import com.evvatec.rentcar.mvp.ui.activity.EPushRecordActivity;
import com.evvatec.rentcar.mvp.ui.activity.HPushRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ChildMessageFragment extends BaseFragment<ChildMessagePresenter> implements IView, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Page number of the last request, starting at 1. onRefresh resets it and onLoadMore
     * increments it.
     */
    private int page = 1;
    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    private List<MessageListBean> mData = new ArrayList<>();
    private BaseQuickAdapter<MessageListBean, BaseViewHolder> mAdapter;

    /**
     * type and role are read back from the arguments for every request, and role also selects the
     * push record screen.
     */
    public static ChildMessageFragment newInstance(int type,int role) {
        ChildMessageFragment fragment = new ChildMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("role", role);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_message, container, false);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initRecyclerView();
        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.autoRefresh();
    }

    @Override
    public ChildMessagePresenter obtainPresenter() {
        return new ChildMessagePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        message_rv.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_message_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, MessageListBean item) {
                // add_time is in seconds, and multiplying by 1000L gives the milliseconds the
                // formatter needs, so 60 becomes 60000. The formatter uses the device's default
                // time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.content_tv, item.getContent());
                helper.setText(R.id.time_tv, format.format(Long.valueOf(item.getAdd_time() * 1000L)));
                // status 1 greys the text, and any other value draws it dark.
                helper.setTextColor(R.id.content_tv, Color.parseColor(item.getStatus()==1?"#cccccc":"#ff222222"));
            }
        };
        message_rv.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(message_rv);
        mAdapter.setEmptyView(R.layout.no_data_layout);
        mAdapter.setOnItemClickListener(this);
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
    public void handleMessage(@NonNull me.jessyan.art.mvp.Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            // Only what 0 is handled: page 1 clears the list and ends the refresh, while later
            // pages append. finishLoadMore runs either way, and other what values are ignored.
            case 0:
                if (page == 1) {
                    mData.clear();
                    refresh_layout.finishRefresh();
                }
                List<MessageListBean> data = (List<MessageListBean>) message.obj;
                mData.addAll(data);
                mAdapter.notifyDataSetChanged();
                refresh_layout.finishLoadMore();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that handleMessage appends the reply.
        page++;
        mPresenter.messageList(Message.obtain(ChildMessageFragment.this, "1"), getArguments().getInt("type"), getArguments().getInt("role"),page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.messageList(Message.obtain(ChildMessageFragment.this, "1"), getArguments().getInt("type"), getArguments().getInt("role"),page);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the views are bound, hence the null check. Each time
        // the fragment becomes visible it reloads page 1.
        if (refresh_layout != null && isVisibleToUser) {
            refresh_layout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sent for every tapped message before any branch below, so a model not listed stops after
        // this call. A null model makes the String switch throw NullPointerException.
        mPresenter.readMsg(Message.obtain(ChildMessageFragment.this, ""), mData.get(position).getId()+"",getArguments().getInt("role")+"");
        switch (mData.get(position).getModel()) {
            // Order models post a String value under "show_order_fragment" and finish the host
            // activity. finish only schedules closing, so the overdue and end cases still post
            // after calling it.
            case "order":
                EventBus.getDefault().post("1", "show_order_fragment");
                getActivity().finish();
                break;
            case "orderpay":
                EventBus.getDefault().post("0", "show_order_fragment");
                getActivity().finish();
                break;
            case "orderback":
                EventBus.getDefault().post("3", "show_order_fragment");
                getActivity().finish();
                break;
            case "orderoverdue":
                getActivity().finish();
                EventBus.getDefault().post("2", "show_order_fragment");
                break;
            case "orderend":
                getActivity().finish();
                EventBus.getDefault().post("4", "show_order_fragment");

                break;
            case "myjob":
            // These models keep the user on this screen: the row is marked read locally and
            // redrawn.
            case "mycar":
            case "system":
               mData.get(position).setStatus(1);
                mAdapter.notifyDataSetChanged();
                break;
            case "cars":
                EventBus.getDefault().post("show_car_fragment", "show_car_fragment");
                getActivity().finish();
                break;
            case "push_record":
                // role 3 opens HPushRecordActivity with employer_id, and any other role opens
                // EPushRecordActivity with id. Both parse model_id as an int, which throws
                // NumberFormatException if it is not numeric.
                if (getArguments().getInt("role")==3){
                    Intent intent = new Intent(mContext,HPushRecordActivity.class);
                    intent.putExtra("employer_id",Integer.parseInt(mData.get(position).getModel_id()));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext,EPushRecordActivity.class);
                    intent.putExtra("id",Integer.parseInt(mData.get(position).getModel_id()));
                    startActivity(intent);
                }

                break;

        }
    }
}
